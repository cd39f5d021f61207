/*
 * Immutable snapshot of the Rooms screen, replaced wholesale via copy(); loading starts true,
 * while error, joinError and loadError each hold a separate message.
 */
package com.ixverix.vicinity.ui.viewmodels

import com.ixverix.vicinity.data.RoomItem

data class RoomsUiState(
    val rooms: List<RoomItem> = emptyList(),
    val pinnedRoomIds: Set<String> = emptySet(),
    val loading: Boolean = true,
    val refreshing: Boolean = false,
    val creating: Boolean = false,
    val error: String? = null,
    val joiningCode: Boolean = false,
    val joinError: String? = null,
    val loadError: String? = null,
)
