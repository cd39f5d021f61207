/*
 * Leave, rematch and resign calls for a game table; results and errors land in uiState.
 */
package app.vicinity.ui

import kotlinx.coroutines.flow.update

/**
 * There is no try here, so a failed leave reaches the caller.
 */
internal suspend fun GameViewModel.leaveGame() {
    api.leaveTable(store.userId, roomId)
}

internal suspend fun GameViewModel.rematchGame() {
    try {
        val res = api.rematchTable(store.userId, roomId)
        uiState.update { it.copy(rematchTableId = res.id, rematching = false) }
    } catch (e: Exception) {
        // Clears rematching on failure too, so the flag never sticks.
        uiState.update { it.copy(error = "Couldn't start another game. Try again.", rematching = false) }
    }
}

internal suspend fun GameViewModel.resignGame() {
    try {
        val state = api.resignTable(store.userId, roomId)
        uiState.update { it.copy(table = state) }
    } catch (e: Exception) {
        uiState.update { it.copy(error = "Couldn't resign. Try again.") }
    }
}
