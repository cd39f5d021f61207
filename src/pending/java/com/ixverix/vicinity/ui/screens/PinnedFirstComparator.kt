/*
 * Sorts rooms by pin state, testing whether each room's id is in a fixed set of pinned ids.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.RoomItem

// Orders pinned rooms before unpinned ones.
private class PinnedFirstComparator(
    private val pinnedIds: Set<String>,
) : Comparator<RoomItem> {
    override fun compare(
        a: RoomItem,
        b: RoomItem,
    ): Int {
        val aPinned = pinnedIds.contains(a.id)
        val bPinned = pinnedIds.contains(b.id)
        // false sorts before true, so swapping the arguments puts a pinned a ahead of an unpinned
        // b: compareValues(false, true) is -1.
        return compareValues(bPinned, aPinned)
    }
}
