/*
 * JSON track entry for kotlinx.serialization; the "default" key becomes isDefault, false when
 * missing.
 */
package dev.lansaza.davyparsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class AllohaTrackDto(
    val kind: String,
    val label: String,
    val src: String,
    val language: String,
    @SerialName("default") val isDefault: Boolean = false,
)
