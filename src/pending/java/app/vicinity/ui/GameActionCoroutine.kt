/*
 * Sends ghost-mode and room-mute changes; runCatching discards every failure, so callers get no
 * result.
 */
package app.vicinity.ui

import kotlinx.coroutines.flow.update

internal suspend fun NearbyViewModel.setGhostMode(ghost: Boolean) {
    runCatching { api.setGhost(store.userId, ghost) }
}

internal suspend fun RoomViewModel.muteRoomAction(muted: Boolean) {
    runCatching { api.muteRoom(roomId, userId, muted) }
}
