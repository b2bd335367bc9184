/*
 * Models the player screen's state as loading, an error carrying a message, or success holding
 * player data and a media DataSource factory.
 */
package dev.lansaza.davy.ui.screens.player

import androidx.media3.datasource.DataSource
import dev.lansaza.davyparsers.PlayerData

sealed interface PlayerScreenUiState {

    /**
     * A single shared instance, since the loading state carries no data.
     */
    object Loading : PlayerScreenUiState

    data class Error(
        val message: String
    ) : PlayerScreenUiState

    data class Success(
        val playerData: PlayerData,
        val dataSourceFactory: DataSource.Factory
    ) : PlayerScreenUiState
}
