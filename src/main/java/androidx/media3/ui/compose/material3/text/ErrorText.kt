/*
 * Shows the player's current playback error as centered text in the Material player style. The
 * base ErrorText composable supplies a state whose error field drives the lambda, and the lambda
 * resolves that error to a message before drawing.
 */
package androidx.media3.ui.compose.material3.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.media3.common.ErrorMessageProvider
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.ui.compose.material3.PlayerTokens
import androidx.media3.ui.compose.text.ErrorText

@Composable
public fun ErrorText(
  player: Player,
  modifier: Modifier = Modifier,
  color: Color = Color.Unspecified,
  customErrorMessage: CharSequence? = null,
  errorMessageProvider: ErrorMessageProvider<PlaybackException?> = rememberDefaultErrorMessageProvider(),
) {
  ErrorText(player = player) { state ->
    val error = state.error
    // The custom message wins; otherwise the provider's message for the current error is used
    val message = remember(error, customErrorMessage, errorMessageProvider) {
      // Only the second element of the provider's returned pair is shown; a null error or a null
      // pair yields no message.
      customErrorMessage ?: (error?.let { errorMessageProvider.getErrorMessage(it)?.second })
    }
    
    // With no message nothing is composed, so the text takes no space in the layout.
    if (message != null) {
      Text(
        text = message.toString(),
        modifier = modifier,
        color = color,
        textAlign = TextAlign.Center,
        style = PlayerTokens.errorTextStyle,
      )
    }
  }
}
