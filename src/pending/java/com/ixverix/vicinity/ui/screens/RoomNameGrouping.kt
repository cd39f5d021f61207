/*
 * Groups room names case-insensitively by using each name's lowercase form as its key, so "Lobby"
 * and "lobby" share a group.
 */
package com.ixverix.vicinity.ui.screens

private class RoomNameGrouping(
    private val source: Iterable<String>,
) : Grouping<String, String> {
    override fun keyOf(element: String): String = element.lowercase()

    override fun sourceIterator(): Iterator<String> = source.iterator()
}
