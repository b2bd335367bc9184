/*
 * Bridges ExoPlayer callbacks into Compose state. Most overrides write one of four caller-supplied
 * mutable states through the delegated properties, so composables reading those states see each
 * change. Reaching the end of playback is instead forwarded to the view model's playNextEpisode.
 */
package dev.lansaza.davy.ui.screens.player

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlayer

/**
 * Listener for ExoPlayer events.
 */
class PlayerListener(
    private val exoPlayer: ExoPlayer,
    private val playerScreenViewModel: PlayerScreenViewModel,
    private val videoDurationDelegate: MutableLongState,
    private val isPlayingDelegate: MutableState<Boolean>,
    private val subtitleTextDelegate: MutableState<String>,
    private val currentTracksDelegate: MutableState<Tracks>
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Other playback states, such as idle or buffering, are ignored.
        when (playbackState) {
            Player.STATE_READY -> {
                // Clamping keeps the stored duration at least 1, so a reading of 0 or a negative
                // value becomes 1.
                videoDuration = exoPlayer.contentDuration.coerceAtLeast(1)
            }

            Player.STATE_ENDED -> playerScreenViewModel.playNextEpisode()
        }
    }

    override fun onIsPlayingChanged(isPlayingState: Boolean) {
        isPlaying = isPlayingState
    }

    override fun onCues(cueGroup: CueGroup) {
        // Only the first cue's text is kept, and an empty cue group clears the text to an empty
        // string.
        subtitleText = cueGroup.cues.firstOrNull()?.text?.toString() ?: ""
    }

    override fun onTracksChanged(tracks: Tracks) {
        currentTracks = tracks
    }

    /**
     * Each assignment above writes straight into the state object passed to the constructor, which
     * the caller keeps and reads.
     */
    private var videoDuration by videoDurationDelegate
    private var isPlaying by isPlayingDelegate
    private var subtitleText by subtitleTextDelegate
    private var currentTracks by currentTracksDelegate
}
