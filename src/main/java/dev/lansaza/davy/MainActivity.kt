package dev.lansaza.davy

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.tv.material3.MaterialTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * The single activity: shows the navigation host inside the theme. It extends the generated
 * Hilt_MainActivity itself, as there is no Hilt Gradle plugin to swap the superclass.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                    App(onBackPressed = { finish() })
                }
            }
        }
    }
}
