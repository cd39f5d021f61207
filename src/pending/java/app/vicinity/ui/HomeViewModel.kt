/*
 * Holds the home screen's state in one state flow. On creation it loads the table for the stored
 * user id, and it runs mutations one at a time behind a busy flag. A failed load keeps any table
 * already on screen.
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

class HomeViewModel(
    private val api: VicinityApi,
    private val profileStore: ProfileStore,
    private val rogueKey: String?
) : ViewModel() {
    /**
     * Starts in booting state with no table. Booting is cleared after the first load attempt,
     * whether it succeeds or fails.
     */
    private val _uiState = MutableStateFlow(RogueUiState(table = null, booting = true, busy = false, unreadCount = -1, openError = null, answerInFlight = false))
    val uiState: StateFlow<RogueUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch { refreshTable() }
    }

    private suspend fun refreshTable() {
        val flow = _uiState
        try {
            val loaded = api.rogueState(rogueKey, profileStore.getUserId())
            flow.update { it.copy(table = loaded, booting = false) }
        } catch (_: Exception) {
            // Keep a table already on screen; otherwise stop the spinner.
            if (flow.value.table == null) flow.update { it.copy(booting = false, answerInFlight = false) }
        }
    }

    // One mutation at a time: ignored while another one is still running.
    fun runWithLoading(block: suspend () -> Unit) {
        if (_uiState.value.busy) return
        // Busy is set before the coroutine starts, so a second call made right after this one
        // returns at the check above. Any previous open error is cleared here.
        _uiState.update { it.copy(busy = true, openError = null) }
        viewModelScope.launch {
            try {
                block()
            } finally {
                // This sits in finally so busy resets even when block throws or the coroutine is
                // cancelled.
                _uiState.update { it.copy(busy = false) }
            }
        }
    }

    private companion object
}
