package com.ixverix.vicinity.ui.viewmodels

import com.ixverix.vicinity.data.ConversationItem
import com.ixverix.vicinity.data.GroupInvite

/**
 * UI state for the Chats (inbox) list, with the pending group invites: those to vote on, those to
 * accept, and the ids of invites that have a request in flight.
 */
data class ChatsUiState(
    val conversations: List<ConversationItem> = emptyList(),
    val loading: Boolean = true,
    val groupInvitesToVote: List<GroupInvite> = emptyList(),
    val groupInvitesToAccept: List<GroupInvite> = emptyList(),
    val busyInvites: Set<String> = emptySet(),
)
