package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.ui.viewmodels.UiChatMessage

/** Maps a list index to the key of the message at that index. */
class ChatItemKey(
    private val key: (UiChatMessage) -> Any?,
    private val items: List<UiChatMessage>,
) : (Int) -> Any? {
    /**
     * Index into the captured list; an index outside it throws, so it must be the list being
     * displayed.
     */
    override fun invoke(i: Int): Any? = key(items[i])
}
