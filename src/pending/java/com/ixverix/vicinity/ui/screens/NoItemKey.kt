package com.ixverix.vicinity.ui.screens

/**
 * Default content type for message list items: none.
 */
private object NoItemKey : (Any?) -> Any? {
    /**
     * Every item maps to null, so all message items share one content type.
     */
    override fun invoke(item: Any?): Any? = null
}
