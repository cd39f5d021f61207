package com.ixverix.vicinity.ui.screens

// Default lambda for the feed list: every item maps to null.
internal object FeedScreenItemsNullKey : (Any?) -> Nothing? {
    /**
     * Returns null for every input, including null; the argument is never read.
     */
    override fun invoke(it: Any?): Nothing? = null
}
