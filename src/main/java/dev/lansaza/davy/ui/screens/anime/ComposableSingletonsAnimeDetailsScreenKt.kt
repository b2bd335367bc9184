/*
 * Holds the play button's row content as one shared composable lambda: a 20 dp play icon, an 8 dp
 * gap, then the label.
 */
package dev.lansaza.davy.ui.screens.anime

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.Text

internal object ComposableSingletonsAnimeDetailsScreenKt {
    /**
     * As a val, this one lambda instance is handed to each caller rather than being rebuilt on
     * each composition, and its RowScope receiver fits a Button's content slot.
     */
    val playButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.PlayArrow,
            contentDescription = "Play",
            modifier = Modifier.size(20.dp),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = "Play")
    }
}
