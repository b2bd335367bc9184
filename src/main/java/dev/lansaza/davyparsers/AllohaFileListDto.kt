/*
 * Serializable wrapper that requires a single active AllohaFileListEntityDto entry.
 */
package dev.lansaza.davyparsers

import kotlinx.serialization.Serializable

@Serializable
internal data class AllohaFileListDto(
    val active: AllohaFileListEntityDto
)
