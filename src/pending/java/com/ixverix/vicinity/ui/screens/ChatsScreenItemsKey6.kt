/*
 * Looks up the item at the given index in `$items` and returns its key from `$key`.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.ConversationItem

class ChatsScreenItemsKey6(
    private val `$key`: Function1<ConversationItem, Any>,
    private val `$items`: List<ConversationItem>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = `$key`.invoke(`$items`.get(index))
}
