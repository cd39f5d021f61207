/*
 * Exposes a SavedUiState that starts with an empty list and its flag set to true. On creation it
 * launches one SuspendBlock in viewModelScope, which is cancelled when the ViewModel is cleared.
 */
package app.vicinity.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.vicinity.flows.SuspendBlock
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.VicinityApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class HomeViewModel2(
    private val store: ProfileStore,
    private val api: VicinityApi,
) : ViewModel() {

    private val _state = MutableStateFlow(SavedUiState(emptyList(), true))
    val state: StateFlow<SavedUiState> = _state.asStateFlow()

    init {
        viewModelScope.launch { SuspendBlock(this@HomeViewModel2).run() }
    }

}
