/*
 * Maps a lazy-list index to a content type by applying contentType to the room at that index.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.RoomItem

private class RoomItemsContentTypeFn(
    private val contentType: (RoomItem) -> Any?,
    private val items: List<RoomItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
