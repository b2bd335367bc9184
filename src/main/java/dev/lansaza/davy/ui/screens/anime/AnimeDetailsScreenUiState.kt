/*
 * Models the details screen's state: loading, an error with its message, or a loaded anime.
 */
package dev.lansaza.davy.ui.screens.anime

import dev.lansaza.davy.domain.entity.Anime

sealed interface AnimeDetailsScreenUiState {
    object Loading : AnimeDetailsScreenUiState
    data class Error(val message: String) : AnimeDetailsScreenUiState
    data class Success(val anime: Anime) : AnimeDetailsScreenUiState
}
