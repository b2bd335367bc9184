package dev.lansaza.davy.data.repository

import dev.lansaza.davy.data.api.YummyApi
import dev.lansaza.davy.domain.entity.Anime
import javax.inject.Inject

class YummyRepository @Inject constructor(private val yummyApi: YummyApi) {

    suspend fun getFeed(): List<Anime> = yummyApi.getFeed().map { it.toEntity() }

    suspend fun searchAnime(query: String): List<Anime> = yummyApi.searchAnime(query).map { it.toEntity() }

    /** The anime with its videos grouped into translations, players and episodes. */
    suspend fun getAnime(animeId: Int): Anime = yummyApi.getAnime(animeId).toEntity(yummyApi.getVideos(animeId))
}
