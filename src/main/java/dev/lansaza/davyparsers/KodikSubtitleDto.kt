/*
 * Serializable subtitle entry; src is required, language is null when absent.
 */
package dev.lansaza.davyparsers

import kotlinx.serialization.Serializable

@Serializable
internal data class KodikSubtitleDto(
    val language: String? = null,
    val src: String,
)
