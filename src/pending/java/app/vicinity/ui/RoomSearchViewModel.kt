/*
 * Runs room searches for the finder screen and holds the query, results, loading flag and error in
 * a StateFlow. search checks the trimmed query, marks the state as loading, then calls previewAt
 * in viewModelScope and writes back the results or an error.
 */
package app.vicinity.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.VicinityApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RoomSearchViewModel(private val api: VicinityApi, private val store: ProfileStore) : ViewModel() {
    private val _ui = MutableStateFlow(FinderUiState())
    val ui: StateFlow<FinderUiState> = _ui.asStateFlow()
    private var searchJob: Job? = null

    fun search() {
        val q = _ui.value.query.trim()
        // A query such as " a " trims to one character and stops here with an error, making no
        // request.
        if (q.length < 2) { _ui.update { it.copy(error = "Enter at least 2 characters") }; return }
        // Calls made while a search is still loading are ignored, so at most one request is in
        // flight.
        if (_ui.value.loading) return
        _ui.update { it.copy(loading = true, error = null, results = emptyList(), searched = true) }
        viewModelScope.launch {
            runCatching { api.previewAt(q, 5.0, store.loadProfile()?.id ?: "", 20) }
                .onSuccess { r -> _ui.update { it.copy(loading = false, results = r.rooms) } }
                .onFailure { e -> _ui.update { it.copy(loading = false, error = e.message ?: "Search failed") } }
        }
    }
}
