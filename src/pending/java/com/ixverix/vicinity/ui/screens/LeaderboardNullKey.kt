package com.ixverix.vicinity.ui.screens

/**
 * Item key lambda that yields no key for any element.
 */
object LeaderboardNullKey : (Any?) -> Any? {
    /**
     * Every element maps to null, so no item gets its own key.
     */
    override fun invoke(item: Any?): Nothing? = null
}
