package dev.lansaza.davy.ui.screens.anime

import dev.lansaza.davy.domain.entity.AnimeEpisode

internal class AnimeEpisodeSelectAction(
    private val onEpisodeSelected: (Int) -> Unit,
    val episode: AnimeEpisode
) : () -> Unit {
    /**
     * Passes the episode's id, not its position in the list or its title.
     */
    override fun invoke() {
        onEpisodeSelected(episode.id)
    }
}
