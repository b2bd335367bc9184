package dev.lansaza.davy.ui.screens.player

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import dev.lansaza.davy.domain.entity.AnimeEpisode
import dev.lansaza.davy.domain.usecase.YummyGetAnimeUseCase
import dev.lansaza.davyparsers.Parser
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

@HiltViewModel
class PlayerScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val yummyGetAnimeUseCase: YummyGetAnimeUseCase,
    private val parsers: List<@JvmSuppressWildcards Parser>,
    private val okHttpClient: OkHttpClient,
) : ViewModel() {

    private val route = savedStateHandle.toRoute<PlayerScreenDestination>()

    /** The anime's page, sent to the player sites as the origin of their pages. */
    private val origin = "$ANIME_PAGE${route.animeId}"

    private val _uiState = MutableStateFlow<PlayerScreenUiState>(PlayerScreenUiState.Loading)

    val uiState: StateFlow<PlayerScreenUiState> = _uiState.asStateFlow()

    private val _episode = MutableStateFlow<AnimeEpisode?>(null)

    /** The episode playing, once found. */
    val episode: StateFlow<AnimeEpisode?> = _episode.asStateFlow()

    /** The episodes of the player that the episode belongs to. */
    private var episodes: List<AnimeEpisode> = emptyList()

    private var loadJob: Job? = null

    init {
        loadJob = viewModelScope.launch {
            try {
                val anime = yummyGetAnimeUseCase(route.animeId)
                episodes = anime.translations.flatMap { it.players }.map { it.episodes }
                    .firstOrNull { list -> list.any { it.id == route.episodeId } }
                    ?: throw NoSuchElementException("Episode ${route.episodeId} not found")
                play(episodes.first { it.id == route.episodeId })
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                _uiState.value = PlayerScreenUiState.Error(e.message ?: "Unknown error")
            }
        }
    }

    fun playNextEpisode() = playNeighbour(1)

    fun playPreviousEpisode() = playNeighbour(-1)

    /** Moves within the same player's episodes; nothing happens past either end. */
    private fun playNeighbour(step: Int) {
        val index = episodes.indexOf(_episode.value ?: return) + step
        val next = episodes.getOrNull(index) ?: return
        loadJob?.cancel()
        loadJob = viewModelScope.launch { play(next) }
    }

    private suspend fun play(episode: AnimeEpisode) {
        _episode.value = episode
        _uiState.value = PlayerScreenUiState.Loading
        _uiState.value = try {
            val parser = Parser.getParserForUrl(episode.iframeUrl, parsers)
                ?: throw IllegalArgumentException("No parser for ${episode.iframeUrl}")
            PlayerScreenUiState.Success(
                playerData = parser.parse(episode.iframeUrl, origin),
                dataSourceFactory = OkHttpDataSource.Factory(okHttpClient)
                    .setDefaultRequestProperties(mapOf("Referer" to origin))
            )
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            PlayerScreenUiState.Error(e.message ?: "Unknown error")
        }
    }

    companion object {
        const val ANIME_PAGE = "https://old.yummyani.me/catalog/item/"
    }
}
