/*
 * Renders one room row of a lazy list. The room at index, which must lie within items, is shown in
 * a RoomCard marked pinned when its id is in pinnedIds, with open and pin-toggle callbacks bound
 * to that room.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ixverix.vicinity.data.RoomItem

private class RoomItemContent(
    private val items: List<RoomItem>,
    private val pinnedIds: Set<String>,
    private val onRoomClick: (RoomItem) -> Unit,
    private val onTogglePin: (RoomItem) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        val item = items[index]
        val isPinned = pinnedIds.contains(item.id)
        // Each remembered lambda is keyed on its callback and the room, keeping the same instance
        // across recompositions until either of them changes.
        val openAction =
            remember(onRoomClick, item) {
                {
                    onRoomClick(item)
                }
            }
        val pinAction =
            remember(onTogglePin, item) {
                {
                    onTogglePin(item)
                }
            }
        RoomCard(
            room = item,
            isPinned = isPinned,
            onClick = openAction,
            onTogglePin = pinAction,
        )
    }
}
