/*
 * Drives a people search from typed text. setQuery debounces input into search, which queries the
 * API for the stored user and keeps only rows within the stored radius. All results and flags flow
 * out through one FinderUiState StateFlow. debounceJob holds the pending delayed trigger and
 * searchJob holds the running request, and each new call cancels the older job so a newer query
 * replaces an older one.
 */
package com.ixverix.vicinity.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixverix.vicinity.AppGraph
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.VicinityApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class FinderViewModel(
    private val api: VicinityApi,
    private val store: ProfileStore = AppGraph.profileStore
) : ViewModel() {

    private val _uiState = MutableStateFlow(FinderUiState())
    val uiState: StateFlow<FinderUiState> = _uiState.asStateFlow()

    private var debounceJob: Job? = null
    private var searchJob: Job? = null

    /** Type-as-you-go (debounced). Calling search() fires immediately. */
    fun setQuery(value: String) {
        _uiState.update { it.copy(query = value, error = null) }
        debounceJob?.cancel()
        // For example, "a " trims to one character, so the pending search is dropped and results
        // are wiped, while "ab" schedules a search 400 ms later.
        if (value.trim().length >= 2) {
            debounceJob = viewModelScope.launch {
                delay(400)
                // search() reads the query from state at this moment, so it always uses the latest
                // typed value.
                if (isActive) search()
            }
        } else {
            searchJob?.cancel()
            _uiState.update { it.copy(results = emptyList(), searched = false, loading = false) }
        }
    }

    fun clear() {
        debounceJob?.cancel()
        searchJob?.cancel()
        _uiState.update { FinderUiState() }
    }

    fun search() {
        val q = _uiState.value.query.trim()
        if (q.length < 2) { _uiState.update { it.copy(error = "Enter at least 2 characters") }; return }
        // A search already in flight is cancelled so the newest query wins.
        searchJob?.cancel()
        // Old rows are cleared up front so they never sit under the new query while it loads.
        _uiState.update { it.copy(loading = true, results = emptyList(), error = null, searched = true) }
        searchJob = viewModelScope.launch {
            try {
                // Drop anyone beyond the user's search radius.
                val rows = api.search(q, store.userId).filter { store.withinRadius(it.distanceMiles) }
                _uiState.update { it.copy(loading = false, results = rows, error = null) }
            } catch (e: CancellationException) {
                // Rethrown so a cancelled job ends quietly instead of showing the failure message.
                throw e
            } catch (e: Exception) {
                _uiState.update { it.copy(loading = false, results = emptyList(), error = "Couldn't search. Try again.") }
            }
        }
    }
}
