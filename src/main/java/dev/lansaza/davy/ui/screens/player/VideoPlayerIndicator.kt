/*
 * Draws a focusable seek bar for a TV video player and turns D-pad keys into scrubbing. Left and
 * Right pause playback, move a local seekPosition by an accelerating step and report it through
 * onSeekPreview. Center either commits that position with onSeek and resumes, or starts seeking
 * from currentProgress and pauses. Losing focus drops the seek and previews the real progress
 * again.
 */
package dev.lansaza.davy.ui.screens.player

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import dev.lansaza.davy.utils.handleDPadKeyEvents

@Composable
fun RowScope.VideoPlayerControllerIndicator(
    isPlaying: Boolean,
    modifier: Modifier = Modifier,
    currentProgress: Long,
    totalDuration: Long,
    onSeek: (Long) -> Unit,
    onSeekPreview: (Long) -> Unit,
    onUserInteraction: () -> Unit,
    onPlayPause: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    var isSeeking by remember { mutableStateOf(false) }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val focusColor = if (isSeeking) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
    // The bar grows from 4 dp to 10 dp while focused.
    val animatedHeight: Dp by animateDpAsState(if (isFocused) 4.dp * 2.5f else 4.dp)
    var seekPosition by remember { mutableLongStateOf(0L) }
    // Keyed on totalDuration, so a new duration resets the held time and the step cap.
    val accelerationState = remember(totalDuration) {
        object {
            var lastEventTime = 0L
            var durationHeld = 0L

            // Seek step grows exponentially while the key is held, capped at a tenth of the duration
            fun calculateDelta(): Long {
                val now = System.currentTimeMillis()
                // A gap over 400 ms between key events restarts the hold, and each event adds at
                // most 500 ms. Example: repeats every 50 ms for one second give durationHeld of
                // about 1000, so acceleration is 50 and the delta is 15000 ms, capped at
                // totalDuration / 10. A single press gives 300 ms.
                durationHeld = if (now - lastEventTime > 400) 0 else durationHeld + (now - lastEventTime).coerceAtMost(500)
                lastEventTime = now
                val baseDelta = 300L
                val acceleration = Math.pow(50.0, durationHeld / 1000.0)
                val dynamicLimit = totalDuration / 10
                return (baseDelta * acceleration).toLong().coerceAtMost(dynamicLimit)
            }
        }
    }

    val indicatorModifier = modifier
        .weight(1f)
        .height(animatedHeight)
        .padding(horizontal = 4.dp)

    // The first Left after idle anchors seekPosition at currentProgress, so steps start from the
    // playing position. The result is clamped at 0.
    val onDpadLeft = {
        if (!isSeeking) {
            isSeeking = true
            seekPosition = currentProgress
        }
        if(isPlaying) onPlayPause()
        val delta = accelerationState.calculateDelta()
        seekPosition = (seekPosition - delta).coerceAtLeast(0L)
        onUserInteraction()
        onSeekPreview(seekPosition)
    }

    // Mirrors onDpadLeft, clamping at totalDuration instead of 0.
    val onDpadRight = {
        if (!isSeeking) {
            isSeeking = true
            seekPosition = currentProgress
        }
        if(isPlaying) onPlayPause()
        val delta = accelerationState.calculateDelta()
        seekPosition = (seekPosition + delta).coerceAtMost(totalDuration)
        onUserInteraction()
        onSeekPreview(seekPosition)
    }

    // Center toggles seeking. While seeking it commits and resumes if paused. Otherwise it anchors
    // at currentProgress and pauses.
    val onDpadCenter = {
        if (isSeeking) {
            onSeek(seekPosition)
            if (!isPlaying) onPlayPause()
        } else {
            seekPosition = currentProgress
            if (isPlaying) onPlayPause()
        }
        isSeeking = !isSeeking
        onUserInteraction()
    }

    // onFocusChanged comes before focusable so it sees that node's focus changes.
    val processedModifier = indicatorModifier.handleDPadKeyEvents(
        onLeft = onDpadLeft,
        onRight = onDpadRight,
        onEnter = onDpadCenter
    )
    .onFocusChanged { if (!it.hasFocus) { isSeeking = false; seekPosition = currentProgress; onSeekPreview(seekPosition) } }
    .focusable(interactionSource = interactionSource)

    Canvas(modifier = processedModifier) {
        val centerY = size.height / 2
        // A zero or negative duration becomes 1 to avoid dividing by zero.
        val safeTotal = totalDuration.coerceAtLeast(1L)
        val percentage = (if (isSeeking) seekPosition else currentProgress) / safeTotal.toFloat()
        // A full-width track at 24% alpha is drawn first, then the progress line over it, both as
        // thick as the canvas.
        drawLine(
            color = focusColor.copy(alpha = 0.24f),
            start = Offset(0f, centerY),
            end = Offset(size.width, centerY),
            strokeWidth = size.height,
            cap = StrokeCap.Round
        )
        drawLine(
            color = focusColor,
            start = Offset(0f, centerY),
            end = Offset(size.width * percentage, centerY),
            strokeWidth = size.height,
            cap = StrokeCap.Round
        )
    }
}
const val MAX_LIMIT = 1800000L
