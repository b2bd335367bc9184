package dev.lansaza.davy.data.model

import dev.lansaza.davy.domain.entity.Anime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One anime as the API answers it; feed, search and related entries carry the same fields.
 */
@Serializable
data class AnimeDto(
    @SerialName("anime_id") val id: Int,
    val title: String,
    val description: String = "",
    val genres: List<String> = emptyList(),
    val rating: AnimeRatingDto? = null,
    val related: List<AnimeDto> = emptyList()
) {
    fun toEntity(videos: List<AnimeVideoDto> = emptyList()): Anime = Anime(
        id = id,
        title = title,
        description = description,
        genres = genres,
        rating = rating?.toEntity(),
        translations = videos.toEntity(),
        related = related.map { it.toEntity() }
    )
}

/** Which dubbing and which player one video belongs to. */
@Serializable
data class PlayerDataDto(val dubbing: String, val player: String)
