/*
 * Exposes the home feed's loading state as a read-only StateFlow. Construction starts one fetch
 * through the injected use case in viewModelScope. The state then moves from Loading to either
 * Success holding the feed or Error holding a message.
 */
package dev.lansaza.davy.ui.screens.home

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dev.lansaza.davy.domain.usecase.YummyGetFeedUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HomeScreenViewModel @Inject constructor(
    private val yummyGetFeedUseCase: YummyGetFeedUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow<HomeScreenUiState>(HomeScreenUiState.Loading)

    val uiState: StateFlow<HomeScreenUiState> = _uiState.asStateFlow()

    /**
     * loadFeed is private and called only here, so the fetch runs once per ViewModel instance and
     * the state keeps its last value afterwards.
     */
    init {
        loadFeed()
    }

    private fun loadFeed() {
        viewModelScope.launch {
            try {
                val feed = yummyGetFeedUseCase()
                _uiState.value = HomeScreenUiState.Success(feed)
            } catch (e: Exception) {
                // An exception whose message is null still produces an Error state, carrying the
                // fixed fallback text.
                _uiState.value = HomeScreenUiState.Error(e.message ?: "Unknown error")

                Log.e(TAG, "Error loading feed: ${e.message}", e)
            }
        }
    }

    companion object {
        private const val TAG = "HomeScreenViewModel"
    }

}
