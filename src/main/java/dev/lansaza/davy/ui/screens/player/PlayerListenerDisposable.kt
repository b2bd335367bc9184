package dev.lansaza.davy.ui.screens.player

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

/**
 * Player Listener Disposable to be used with Compose DisposableEffect
 */
class PlayerListenerDisposable(private val exoPlayer: ExoPlayer, private val listener: PlayerListener) :
    DisposableEffectResult {

    override fun dispose() {
        // Detaches only this listener, so the player stops writing into state of a composition
        // that has left.
        exoPlayer.removeListener(listener)
    }
}
