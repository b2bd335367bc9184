// Stand-in for media3-ui-compose 1.11's ErrorText (the build keeps all media3 at 1.10.1): hands
// its content the player's current error, kept up to date by a listener.
package androidx.media3.ui.compose.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

class ErrorState(player: Player) {
    var error: PlaybackException? by mutableStateOf(player.playerError)
        internal set
}

@Composable
fun ErrorText(player: Player, content: @Composable (ErrorState) -> Unit) {
    val state = remember(player) { ErrorState(player) }
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onPlayerErrorChanged(error: PlaybackException?) {
                state.error = error
            }
        }
        player.addListener(listener)
        onDispose { player.removeListener(listener) }
    }
    content(state)
}
