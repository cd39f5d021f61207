/*
 * Wraps a room comparator and, only when it reports a tie, orders the two rooms by lastActive
 * descending, so the larger value comes first.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.RoomItem

private class LastActiveTieBreaker(
    private val base: Comparator<RoomItem>,
) : Comparator<RoomItem> {
    override fun compare(
        a: RoomItem,
        b: RoomItem,
    ): Int {
        val primary = base.compare(a, b)
        if (primary != 0) return primary
        return compareValues(b.lastActive, a.lastActive)
    }
}
