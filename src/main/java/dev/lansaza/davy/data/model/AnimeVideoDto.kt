package dev.lansaza.davy.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and iframeUrl are renamed; data and number must match their JSON keys exactly.
 */
@Serializable
data class AnimeVideoDto(
    @SerialName("video_id") val id: Int,
    @SerialName("iframe_url") val iframeUrl: String,
    val data: PlayerDataDto,
    val number: String
)
