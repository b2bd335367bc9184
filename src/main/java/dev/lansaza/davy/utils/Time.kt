/*
 * Formats a millisecond duration as mm:ss or hh:mm:ss, dropping leftover milliseconds. Negative
 * input gives 00:00.
 */
package dev.lansaza.davy.utils

fun formatTime(ms: Long, needHours: Boolean = false): String {
    if (ms < 0) {
        return "00:00"
    }

    val totalSeconds = ms / 1000
    val totalMinutes = totalSeconds / 60
    val totalHours = totalMinutes / 60
    val minutes = totalMinutes % 60
    val seconds = totalSeconds % 60

    return if (needHours) {
        String.format("%02d:%02d:%02d", totalHours, minutes, seconds)
    } else {
        // Without hours, minutes wrap at 60, so 3,725,000 ms shows 02:05.
        String.format("%02d:%02d", minutes, seconds)
    }
}
