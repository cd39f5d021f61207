package com.ixverix.vicinity.ui.screens

/**
 * Adapter instance for a `contentType =` lambda.
 */
class LeaderboardItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Same index rule as the key adapter: an out-of-range index throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
