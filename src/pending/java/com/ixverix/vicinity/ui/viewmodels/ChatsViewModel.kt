package com.ixverix.vicinity.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.VicinityApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Builds the Chats inbox, polling [VicinityApi.inbox] every four seconds while the
 * view model is alive.
 */
class ChatsViewModel(private val api: VicinityApi, private val store: ProfileStore) : ViewModel() {
  private val _uiState = MutableStateFlow(ChatsUiState())
  val uiState: StateFlow<ChatsUiState> = _uiState.asStateFlow()

  init {
    viewModelScope.launch {
      // The loop ends when viewModelScope is cancelled as the view model is cleared.
      while (isActive) {
        load()
        // The pause starts after load returns, so slow responses stretch the polling interval.
        delay(4000L)
      }
    }
  }

  /** fetch + publish the inbox; on failure only clear the loading flag. */
  private suspend fun load() {
    try {
      val snapshot = api.inbox(store.userId)
      _uiState.update { it.copy(conversations = snapshot, loading = false) }
    } catch (_: Exception) {
      _uiState.update { it.copy(loading = false) }
    }
  }
}
