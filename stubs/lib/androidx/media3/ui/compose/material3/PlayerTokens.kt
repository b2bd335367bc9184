// Stand-in for media3-ui-compose-material3 (not served): the error text style and the default
// error message provider that the checked-in material3 ErrorText uses.
package androidx.media3.ui.compose.material3

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

object PlayerTokens {
    val errorTextStyle: TextStyle @Composable get() = MaterialTheme.typography.titleMedium
}
