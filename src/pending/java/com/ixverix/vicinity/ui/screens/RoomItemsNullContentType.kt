package com.ixverix.vicinity.ui.screens

// Default content type for room items: every item has none.
private object RoomItemsNullContentType : (Any?) -> Any? {
    /**
     * Ignores its argument, so every room item shares the null content type.
     */
    override fun invoke(p1: Any?): Any? = null
}
