package com.ixverix.vicinity.ui.viewmodels

import kotlinx.coroutines.flow.update

internal suspend fun AdminViewModel.actBody(id: String, block: suspend () -> Unit) {
    try {
        block()
        if (isGod()) {
            // A failed overview refresh is swallowed, so it never marks the action failed.
            runCatching { api.adminOverview(key) }.onSuccess { o -> _uiState.update { s -> s.copy(overview = o) } }
        }
    } catch (_: Exception) {
        _uiState.update { s -> s.copy(error = "Action failed. Try again.") }
    } finally {
        _uiState.update { s -> s.copy(busyIds = s.busyIds - id) }
    }
}
