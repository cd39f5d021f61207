package com.ixverix.vicinity.ui.viewmodels

import kotlinx.coroutines.flow.update

internal suspend fun AdminViewModel.bulkActBody(block: suspend () -> Unit) {
    try {
        block()
        if (isGod()) {
            runCatching { api.adminOverview(key) }.onSuccess { o -> _uiState.update { s -> s.copy(overview = o) } }
        }
    } catch (_: Exception) {
        _uiState.update { s -> s.copy(error = "Bulk action failed. Try again.") }
    } finally {
        // Runs on success and failure alike, so the bulk spinner always clears.
        _uiState.update { s -> s.copy(bulkBusy = false) }
    }
}
