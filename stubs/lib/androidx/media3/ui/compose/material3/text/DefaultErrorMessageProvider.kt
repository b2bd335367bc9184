// Stand-in for media3-ui-compose-material3 (not served): the provider's message names the error.
package androidx.media3.ui.compose.material3.text

import android.util.Pair
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.media3.common.ErrorMessageProvider
import androidx.media3.common.PlaybackException

@Composable
fun rememberDefaultErrorMessageProvider(): ErrorMessageProvider<PlaybackException?> = remember {
    ErrorMessageProvider { error -> Pair(error!!.errorCode, "Playback error: ${error.errorCodeName}") }
}
