/*
 * Maps a list index to the content type of the item at that index; bad indexes throw.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.ConversationItem

class ChatsScreenItemsContentType3(
    private val `$contentType`: Function1<ConversationItem, Any?>,
    private val `$items`: List<ConversationItem>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = `$contentType`.invoke(`$items`.get(index))
}
