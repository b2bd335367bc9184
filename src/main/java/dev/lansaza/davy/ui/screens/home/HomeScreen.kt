package dev.lansaza.davy.ui.screens.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import dev.lansaza.davy.domain.entity.Anime
import kotlinx.serialization.Serializable

@Serializable
object HomeScreenDestination

sealed interface HomeScreenUiState {
    object Loading : HomeScreenUiState
    data class Error(val message: String) : HomeScreenUiState
    data class Success(val feed: List<Anime>) : HomeScreenUiState
}

@Composable
fun HomeScreen(
    onAnimeClick: (Anime) -> Unit,
    onSearchClick: () -> Unit,
    viewModel: HomeScreenViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    Column(Modifier.fillMaxSize().padding(32.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Button(onClick = onSearchClick) { Text("Search") }
        when (val state = uiState) {
            HomeScreenUiState.Loading -> Text("Loading…")
            is HomeScreenUiState.Error -> Text(state.message, color = MaterialTheme.colorScheme.error)
            is HomeScreenUiState.Success -> AnimeRow(state.feed, onAnimeClick)
        }
    }
}

/** A row of anime, each a button with its title. */
@Composable
internal fun AnimeRow(anime: List<Anime>, onAnimeClick: (Anime) -> Unit) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp), contentPadding = PaddingValues(vertical = 8.dp)) {
        items(anime, key = { it.id }) { item ->
            Button(onClick = { onAnimeClick(item) }) { Text(item.title) }
        }
    }
}
