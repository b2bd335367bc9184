/*
 * Shows one grid episode as a square, rounded TV button that passes its episode to a callback when
 * clicked. The class keeps the episode list and the callback. Each call to invoke looks up its
 * cell's episode by index, builds a remembered click handler, and fills the button with
 * AnimeEpisodeButtonContent for that episode.
 */
package dev.lansaza.davy.ui.screens.anime

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.MaterialTheme
import dev.lansaza.davy.domain.entity.AnimeEpisode

/**
 * Implements the grid item-content function type as (scope, index); Compose runs a composable
 * invoke only when called directly, so the grid's per-index content calls it.
 */
internal class AnimeDetailsScreenPlaySelectionItem(
    private val items: List<AnimeEpisode>,
    private val onEpisodeSelected: (AnimeEpisode) -> Unit,
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // index must lie within items, so the grid's item count must not exceed items.size.
        val item = items[index]
        // Keyed on both callback and episode so a reused cell does not keep reporting an earlier
        // episode.
        val onClick = remember(onEpisodeSelected, item) { { onEpisodeSelected(item) } }

        Button(
            onClick = onClick,
            modifier = Modifier.aspectRatio(1f),
            shape = ButtonDefaults.shape(RoundedCornerShape(8.dp)),
            colors = ButtonDefaults.colors(
                containerColor = MaterialTheme.colorScheme.surfaceVariant,
                focusedContainerColor = MaterialTheme.colorScheme.primary,
            ),
            contentPadding = PaddingValues(0.dp),
            content = { AnimeEpisodeButtonContent(item)(this) },
        )
    }
}
