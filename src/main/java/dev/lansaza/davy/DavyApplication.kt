package dev.lansaza.davy

import dagger.hilt.android.HiltAndroidApp

/**
 * @HiltAndroidApp initializes Hilt's code generation and dependency injection container. With no
 * Hilt Gradle plugin to swap the superclass, it extends the generated Hilt_DavyApplication itself.
 */
@HiltAndroidApp
class DavyApplication : Hilt_DavyApplication()
