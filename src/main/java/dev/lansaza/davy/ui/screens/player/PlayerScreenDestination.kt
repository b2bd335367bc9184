/*
 * Identifies which episode of which anime the player opens, as a serializable value.
 */
package dev.lansaza.davy.ui.screens.player

import kotlinx.serialization.Serializable

@Serializable
data class PlayerScreenDestination(val animeId: Int, val episodeId: Int)
