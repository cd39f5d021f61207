package com.ixverix.vicinity.ui.screens

/**
 * Adapter instance for a `key =` item-key lambda.
 */
class LeaderboardItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Index must be within items; an out-of-range index throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
