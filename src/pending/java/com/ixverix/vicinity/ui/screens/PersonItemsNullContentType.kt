package com.ixverix.vicinity.ui.screens

// Default content type for person items: every item has none.
private object PersonItemsNullContentType : (Any?) -> Any? {
    /**
     * Ignores its argument, so all person items share one null content type.
     */
    override fun invoke(p1: Any?): Any? = null
}
