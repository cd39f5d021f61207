package app.vicinity.ui

import com.ixverix.vicinity.data.PartyTable
import kotlinx.coroutines.flow.update

internal suspend fun NearbyViewModel.setGhostMode(ghost: Boolean) {
    // Failures are swallowed and nothing in the state changes.
    runCatching { api.setGhost(store.userId, ghost) }
}

/** Runs a party move and applies the returned table; `draw` doesn't touch the busy flag. */
internal suspend fun PartyViewModel.runPartyAction(action: suspend () -> PartyTable, isDraw: Boolean) {
    try {
        val state = action()
        _uiState.update { it.copy(table = state, loading = false) }
        if (!isDraw) _uiState.update { it.copy(busy = false) }
    } catch (e: Exception) {
        // busy is cleared before refreshParty, so the buttons unlock even if the refresh is slow.
        if (!isDraw) _uiState.update { it.copy(busy = false) }
        refreshParty()
    }
}

internal suspend fun RoomViewModel.muteRoomAction(muted: Boolean) {
    // Errors are ignored.
    runCatching { api.muteRoom(roomId, userId, muted) }
}
