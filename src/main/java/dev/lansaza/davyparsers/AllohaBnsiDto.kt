/*
 * Serializable response shape: skipTime may be absent, but hlsSource and tracks have no defaults.
 */
package dev.lansaza.davyparsers

import kotlinx.serialization.Serializable

@Serializable
internal data class AllohaBnsiDto(
    val skipTime: String? = null,
    val hlsSource: List<AllohaHlsSourceDto>,
    val tracks: List<AllohaTrackDto>?
)
