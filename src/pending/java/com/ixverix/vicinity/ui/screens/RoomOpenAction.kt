/*
 * Binds one room to an open callback as a no-argument action that passes that room.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.RoomItem

private class RoomOpenAction(
    private val onRoomClick: (RoomItem) -> Unit,
    private val room: RoomItem,
) : () -> Unit {
    override fun invoke() {
        onRoomClick(room)
    }
}
