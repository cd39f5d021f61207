package com.ixverix.vicinity.ui.viewmodels

import com.ixverix.vicinity.data.ConversationItem

/**
 * UI state for the Chats (inbox) list.
 */
data class ChatsUiState(val conversations: List<ConversationItem> = emptyList(), val loading: Boolean = true)
