package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.ui.viewmodels.UiChatMessage

/** Maps a list index to the content type of the message at that index. */
class ChatItemContentType(
    private val contentType: (UiChatMessage) -> Any?,
    private val items: List<UiChatMessage>,
) : (Int) -> Any? {
    /**
     * Reads the same way as ChatItemKey, so both should wrap the same list.
     */
    override fun invoke(i: Int): Any? = contentType(items[i])
}
