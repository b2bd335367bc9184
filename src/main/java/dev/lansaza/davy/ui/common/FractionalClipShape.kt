package dev.lansaza.davy.ui.common

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** The leading [fraction] (0 to 1) of the bounds' width, at full height. */
class FractionalClipShape(private val fraction: Float) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val width = size.width * fraction.coerceIn(0f, 1f)
        return Outline.Rectangle(
            if (layoutDirection == LayoutDirection.Ltr) Rect(0f, 0f, width, size.height)
            else Rect(size.width - width, 0f, size.width, size.height)
        )
    }
}
