package dev.lansaza.davy.domain.usecase

import dev.lansaza.davy.data.repository.YummyRepository
import dev.lansaza.davy.domain.entity.Anime
import javax.inject.Inject

class YummyGetFeedUseCase @Inject constructor(private val repository: YummyRepository) {
    suspend operator fun invoke(): List<Anime> = repository.getFeed()
}

class YummySearchAnime @Inject constructor(private val repository: YummyRepository) {
    /** A blank query searches nothing. */
    suspend operator fun invoke(query: String): List<Anime> =
        if (query.isBlank()) emptyList() else repository.searchAnime(query.trim())
}

class YummyGetAnimeUseCase @Inject constructor(private val repository: YummyRepository) {
    suspend operator fun invoke(animeId: Int): Anime = repository.getAnime(animeId)
}
