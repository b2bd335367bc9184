package dev.lansaza.davy.ui.screens.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import dagger.hilt.android.lifecycle.HiltViewModel
import dev.lansaza.davy.domain.entity.Anime
import dev.lansaza.davy.domain.usecase.YummySearchAnime
import dev.lansaza.davy.ui.screens.home.AnimeRow
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable

@Serializable
object SearchScreenDestination

sealed interface SearchScreenUiState {
    object Loading : SearchScreenUiState
    data class Error(val message: String) : SearchScreenUiState
    data class Success(val results: List<Anime>) : SearchScreenUiState
}

@HiltViewModel
class SearchScreenViewModel @Inject constructor(
    private val yummySearchAnime: YummySearchAnime,
) : ViewModel() {

    private val _uiState = MutableStateFlow<SearchScreenUiState>(SearchScreenUiState.Success(emptyList()))

    val uiState: StateFlow<SearchScreenUiState> = _uiState.asStateFlow()

    private var searchJob: Job? = null

    /** Searches [query], dropping the search of an earlier query that is still running. */
    fun search(query: String) {
        searchJob?.cancel()
        _uiState.value = SearchScreenUiState.Loading
        searchJob = viewModelScope.launch {
            _uiState.value = try {
                SearchScreenUiState.Success(yummySearchAnime(query))
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                SearchScreenUiState.Error(e.message ?: "Unknown error")
            }
        }
    }
}

@Composable
fun SearchScreen(
    onAnimeClick: (Anime) -> Unit,
    viewModel: SearchScreenViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    var query by rememberSaveable { mutableStateOf("") }
    Column(Modifier.fillMaxSize().padding(32.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        OutlinedTextField(
            value = query,
            onValueChange = { query = it; viewModel.search(it) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Search") },
            singleLine = true,
        )
        when (val state = uiState) {
            SearchScreenUiState.Loading -> Text("Loading…")
            is SearchScreenUiState.Error -> Text(state.message, color = MaterialTheme.colorScheme.error)
            is SearchScreenUiState.Success -> AnimeRow(state.results, onAnimeClick)
        }
    }
}
