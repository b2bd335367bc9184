/*
 * Undoes a Compose DisposableEffect's player setup: on disposal it detaches the lifecycle observer
 * from its owner, then releases the ExoPlayer.
 */
package dev.lansaza.davy.ui.screens.player

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

/**
 * Player Lifecycle Disposable to be used with Compose DisposableEffect
 */
class PlayerLifecycleDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val exoPlayer: ExoPlayer
) : DisposableEffectResult {
    /**
     * The observer is removed first, so it receives no lifecycle event after the player is
     * released.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)

        exoPlayer.release()
    }
}
