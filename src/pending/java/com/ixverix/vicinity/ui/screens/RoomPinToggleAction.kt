/*
 * Binds one room to the pin-toggle callback as a no-argument action that passes that room.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.RoomItem

private class RoomPinToggleAction(
    private val onTogglePin: (RoomItem) -> Unit,
    private val room: RoomItem,
) : () -> Unit {
    override fun invoke() {
        onTogglePin(room)
    }
}
