package dev.lansaza.davy.domain.entity

data class Anime(
    val id: Int,
    val title: String,
    val description: String = "",
    val genres: List<String> = emptyList(),
    val rating: AnimeRating? = null,
    val translations: List<AnimeTranslation> = emptyList(),
    val related: List<Anime> = emptyList()
)

data class AnimeRating(val average: Double, val counters: Int)

data class AnimeTranslation(val name: String, val players: List<AnimePlayer>)

data class AnimePlayer(val name: String, val episodes: List<AnimeEpisode>)

data class AnimeEpisode(val id: Int, val title: String, val iframeUrl: String)
