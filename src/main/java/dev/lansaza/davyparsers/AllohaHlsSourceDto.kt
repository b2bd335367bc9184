/*
 * Serializable description of one labelled source, with a string-to-string quality map.
 */
package dev.lansaza.davyparsers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class AllohaHlsSourceDto(
    val label: String,
    val quality: Map<String, String>,
    val audioId: String,
    @SerialName("default")
    val isDefault: Boolean = false,
)
