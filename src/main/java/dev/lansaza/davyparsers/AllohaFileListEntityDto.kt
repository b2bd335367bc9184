/*
 * Serializable record holding one integer id, decoded with kotlinx.serialization.
 */
package dev.lansaza.davyparsers

import kotlinx.serialization.Serializable

@Serializable
internal data class AllohaFileListEntityDto(
    val id: Int
)
