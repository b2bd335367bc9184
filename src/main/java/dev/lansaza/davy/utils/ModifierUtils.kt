/*
 * Adds Compose modifier extensions: one routes D-pad, navigation and enter keys to optional
 * callbacks during the preview pass, before child handlers see them; the other chains one of two
 * modifiers after the receiver, chosen by a condition.
 */
package dev.lansaza.davy.utils

import android.view.KeyEvent as AndroidKeyEvent
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.onPreviewKeyEvent

fun Modifier.handleDPadKeyEvents(
    onLeft: (() -> Unit)? = null,
    onRight: (() -> Unit)? = null,
    onEnter: (() -> Unit)? = null
) = onPreviewKeyEvent { event ->
    val nativeKeyEvent = event.nativeKeyEvent
    // Returning true consumes the event. Returning false lets it travel on, which also happens
    // when the matching callback is null.
    when (nativeKeyEvent.keyCode) {
        // Enter fires on key release, while left and right fire on key press. The opposite action
        // of each key is not consumed.
        AndroidKeyEvent.KEYCODE_DPAD_CENTER,
        AndroidKeyEvent.KEYCODE_NUMPAD_ENTER,
        AndroidKeyEvent.KEYCODE_ENTER -> if (onEnter != null && nativeKeyEvent.action == AndroidKeyEvent.ACTION_UP) {
            onEnter()
            true
        } else {
            false
        }

        AndroidKeyEvent.KEYCODE_DPAD_LEFT,
        AndroidKeyEvent.KEYCODE_SYSTEM_NAVIGATION_LEFT -> if (onLeft != null && nativeKeyEvent.action == AndroidKeyEvent.ACTION_DOWN) {
            onLeft()
            true
        } else {
            false
        }

        AndroidKeyEvent.KEYCODE_DPAD_RIGHT,
        AndroidKeyEvent.KEYCODE_SYSTEM_NAVIGATION_RIGHT -> if (onRight != null && nativeKeyEvent.action == AndroidKeyEvent.ACTION_DOWN) {
            onRight()
            true
        } else {
            false
        }

        else -> false
    }
}

fun Modifier.ifElse(
    condition: () -> Boolean,
    ifTrueModifier: Modifier, // Modifier to apply if true
    ifFalseModifier: Modifier = Modifier // Modifier to apply if false (defaults to none)
): Modifier {
    // The condition lambda runs once, when the modifier chain is built, not on each recomposition
    // of the chain's consumers.
    return this.then(if (condition()) ifTrueModifier else ifFalseModifier)
}

fun Modifier.ifElse(
    condition: Boolean,
    ifTrueModifier: Modifier, // Modifier to apply if true
    ifFalseModifier: Modifier = Modifier // Modifier to apply if false (defaults to none)
) = ifElse({ condition }, ifTrueModifier, ifFalseModifier)
