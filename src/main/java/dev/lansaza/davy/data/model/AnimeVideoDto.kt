package dev.lansaza.davy.data.model

import dev.lansaza.davy.domain.entity.AnimeEpisode
import dev.lansaza.davy.domain.entity.AnimePlayer
import dev.lansaza.davy.domain.entity.AnimeTranslation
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

/**
 * Преобразует плоский список [AnimeVideoDto] в иерархию entity.
 *
 * Уровень 1 — по дубляжу ([PlayerDataDto.dubbing]): каждый дубляж образует [AnimeTranslation] с названием = дубляж, без ID.
 * На всех уровнях вложенности порядок сохраняется: элементы в порядке первого появления, без сортировки.
 *
 * Уровень 2 — внутри дубляжа по плееру ([PlayerDataDto.player]): каждый плеер образует [AnimePlayer].
 *
 * Уровень 3 — внутри плеера по видео: каждое видео образует [AnimeEpisode] с ID и названием из [AnimeVideoDto.number].
 */
fun List<AnimeVideoDto>.toEntity(): List<AnimeTranslation>
{
    //Группировка по дубляжу (уровень 1) — сохраняем порядок первого появления
    val byDubbing = LinkedHashMap<String, MutableList<AnimeVideoDto>>()
    for (dto in this)
    {
        // LinkedHashMap keeps the order of first appearance. Videos sharing a dubbing are
        // appended, never merged.
        byDubbing.getOrPut(dto.data.dubbing) { mutableListOf() }.add(dto)
    }
    // Example: dubbing/player pairs A/p1, B/p1, A/p2 give A{p1,p2} and B{p1}. Empty input yields
    // an empty list, and every group holds at least one episode.
    return byDubbing.map { (dubbing, dtos) ->
        //Группировка по плееру (уровень 2) — сохраняем порядок первого появления
        val byPlayer = LinkedHashMap<String, MutableList<AnimeVideoDto>>()
        for (dto in dtos)
        {
            // Grouping is by player name alone, so equal names within one dubbing collapse into
            // one player.
            byPlayer.getOrPut(dto.data.player) { mutableListOf() }.add(dto)
        }
        val players = byPlayer.map { (player, playerDtos) ->
            val episodes = playerDtos.map { dto ->
                AnimeEpisode(
                    id = dto.id,
                    title = dto.number,
                    iframeUrl = dto.iframeUrl
                )
            }
            AnimePlayer(name = player, episodes = episodes)
        }
        AnimeTranslation(name = dubbing, players = players)
    }
}
