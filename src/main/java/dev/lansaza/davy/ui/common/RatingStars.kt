/*
 * Draws a rating as a row of star icons. Each star is a gray icon with a yellow copy stacked on
 * top, and the yellow copy is clipped by FractionalClipShape according to how much of that star
 * the rating covers.
 */
package dev.lansaza.davy.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon

@Composable
fun RatingStars(
    modifier: Modifier = Modifier,
    rating: Double,
    maxStars: Int = 10
) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically) {
        // Stars are indexed from 0, so a rating of 3.4 gives stars 0 to 2 a fill of 1, star 3 a
        // fill of 0.4, and later stars 0.
        repeat(maxStars) { index ->
            // Portion of this star covered by the rating, from 0 (empty) to 1 (full)
            val fill = (rating - index).coerceIn(0.0, 1.0).toFloat()
            Box(Modifier.size(16.dp)) {
                // The gray star is always drawn, so it stays visible wherever the yellow layer is
                // clipped away or absent.
                Icon(Icons.Filled.Star, null, Modifier.fillMaxSize(), tint = Color.Gray)
                // The yellow layer is skipped when fill is 0.
                if (fill > 0f) {
                    Icon(
                        Icons.Filled.Star,
                        null,
                        Modifier
                            .fillMaxSize()
                            .clip(FractionalClipShape(fill)),
                        tint = Color.Yellow
                    )
                }
            }
        }
    }
}
