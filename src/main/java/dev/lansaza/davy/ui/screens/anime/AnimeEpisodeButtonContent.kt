/*
 * Shows an episode's title centered on its button, as a composable function object that gets the
 * button's RowScope but never uses it.
 */
package dev.lansaza.davy.ui.screens.anime

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import dev.lansaza.davy.domain.entity.AnimeEpisode

internal class AnimeEpisodeButtonContent(val episode: AnimeEpisode) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Filling the whole row lets Alignment.Center center the title on the button, not just
        // inside a box the size of the text.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // TextAlign.Center keeps each line of a wrapped title centered.
            Text(
                text = episode.title,
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center
            )
        }
    }
}
