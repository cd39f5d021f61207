/*
 * Holds a MyPostsUiState that starts loading with empty collections and no error, and on creation
 * launches one PostsLoader in viewModelScope.
 */
package app.vicinity.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.VicinityApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TableListViewModel(
    private val store: ProfileStore,
    private val api: VicinityApi,
) : ViewModel() {

    private val _state = MutableStateFlow(MyPostsUiState(true, emptyList(), emptyList(), emptySet(), null))
    val state: StateFlow<MyPostsUiState> = _state.asStateFlow()

    init {
        _state.update { it.copy(loading = true, error = null) }
        viewModelScope.launch { PostsLoader(this@TableListViewModel).run() }
    }

    fun toggleSelection(id: String, selected: Boolean) {
        // Set arithmetic makes this idempotent: adding an id already present or removing one that
        // is absent leaves busyIds unchanged.
        _state.update { it.copy(busyIds = if (selected) it.busyIds + id else it.busyIds - id) }
    }
}
