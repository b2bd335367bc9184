package dev.lansaza.davy

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/**
 * @HiltAndroidApp initializes Hilt's code generation and dependency injection container.
 */
@HiltAndroidApp
class DavyApplication : Application()
