// Stand-in for androidx.tv:tv-material3, which no registry here serves: only the members the app
// calls, drawn with androidx.compose.material3 and Compose focus states.
package androidx.tv.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Button as M3Button
import androidx.compose.material3.ButtonDefaults as M3ButtonDefaults
import androidx.compose.material3.Icon as M3Icon
import androidx.compose.material3.MaterialTheme as M3Theme
import androidx.compose.material3.Text as M3Text

/**
 * Both members give androidx.compose.material3 types, whereas tv-material3 has its own ColorScheme
 * and Typography classes.
 */
object MaterialTheme {
    val colorScheme: ColorScheme @Composable get() = M3Theme.colorScheme
    val typography: Typography @Composable get() = M3Theme.typography
}

/** The TV theme is dark. */
@Composable
fun MaterialTheme(content: @Composable () -> Unit) = M3Theme(colorScheme = darkColorScheme(), content = content)

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = TextStyle.Default,
) = M3Text(text, modifier, color = color, textAlign = textAlign, maxLines = maxLines, style = style)

@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    M3Icon(imageVector, contentDescription, modifier, tint)

@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    M3Icon(painter, contentDescription, modifier, tint)

/**
 * This holds a single shape, while tv-material3's ButtonShape also carries focused, pressed and
 * disabled shapes.
 */
class ButtonShape(val shape: Shape)

class ButtonColors(val containerColor: Color, val contentColor: Color, val focusedContainerColor: Color, val focusedContentColor: Color)

object ButtonDefaults {
    fun shape(shape: Shape = RoundedCornerShape(50)) = ButtonShape(shape)

    @Composable
    fun colors(
        containerColor: Color = MaterialTheme.colorScheme.surfaceVariant,
        contentColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
        focusedContainerColor: Color = MaterialTheme.colorScheme.onSurface,
        focusedContentColor: Color = MaterialTheme.colorScheme.inverseOnSurface,
    ) = ButtonColors(containerColor, contentColor, focusedContainerColor, focusedContentColor)

    val ContentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp)
}

/** A button that takes its focused colours while it has focus, as TV buttons do. */
@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: ButtonShape = ButtonDefaults.shape(),
    colors: ButtonColors = ButtonDefaults.colors(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    // Only the colours follow focus here. The tv-material3 Button also scales up on focus and has
    // border, glow, pressed and disabled styling, which this stub leaves out.
    M3Button(
        onClick = onClick,
        modifier = modifier,
        shape = shape.shape,
        colors = M3ButtonDefaults.buttonColors(
            containerColor = if (focused) colors.focusedContainerColor else colors.containerColor,
            contentColor = if (focused) colors.focusedContentColor else colors.contentColor,
        ),
        contentPadding = contentPadding,
        interactionSource = interactionSource,
        content = content,
    )
}
