package com.ixverix.vicinity.ui.screens

/** Default content type for the message list: none. */
object ChatItemNoType : (Any?) -> Nothing? {
    /**
     * Null for every item puts all message rows under one content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
