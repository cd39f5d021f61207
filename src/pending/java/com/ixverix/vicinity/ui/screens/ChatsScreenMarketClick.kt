/*
 * Wraps a conversation callback and its conversation into a no-argument action that calls the
 * callback with it.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.ConversationItem

internal class ChatsScreenMarketClick(
    private val `$onConversationClick`: Function1<in ConversationItem, Unit>,
    private val `$convo`: ConversationItem,
) : Function0<Unit> {
    override fun invoke() {
        `$onConversationClick`.invoke(`$convo`)
    }
}
