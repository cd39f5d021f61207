/*
 * Maps a lazy-list index to an item key by applying key to the room at that index.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.RoomItem

private class RoomItemsKeyFn(
    private val key: (RoomItem) -> Any?,
    private val items: List<RoomItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
