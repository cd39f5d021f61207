package com.ixverix.vicinity.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixverix.vicinity.data.ConversationItem
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.VicinityApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * App-wide inbox state for the navigation shell: the unread badge, who has a chat with us, and an
 * incoming call, which arrives as an unread "call" message from the peer. Polls
 * [VicinityApi.inbox] every four seconds, as the Chats screen does.
 */
class InboxViewModel(private val api: VicinityApi, private val store: ProfileStore) : ViewModel() {
    private val _unreadCount = MutableStateFlow(0)
    val unreadCount: StateFlow<Int> = _unreadCount.asStateFlow()

    private val _pendingCall = MutableStateFlow<IncomingCallAlert?>(null)
    val pendingCall: StateFlow<IncomingCallAlert?> = _pendingCall.asStateFlow()

    /** Ids of the people we have a conversation with. */
    var chatPersonIds: Set<String> = emptySet()
        private set

    /** Alerts already answered or declined, so a later poll doesn't raise them again. */
    private val handled = mutableSetOf<String>()

    init {
        viewModelScope.launch {
            while (isActive) {
                refresh()
                delay(4000L)
            }
        }
    }

    suspend fun refresh() {
        if (store.loadProfile() == null) return
        val conversations = try {
            api.inbox(store.userId)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (_: Exception) {
            return
        }
        _unreadCount.value = conversations.sumOf { it.unread }
        chatPersonIds = conversations.map { it.peer.id }.toSet()
        val call = conversations.firstOrNull { it.isRinging() }
        val alert = call?.let { IncomingCallAlert(it.convoId, it.peer.nickname, it.lastAt) }
        if (alert == null || alert.key !in handled) _pendingCall.value = alert
    }

    /** A call rings while its invite is the peer's newest, unread message of the last minute. */
    private fun ConversationItem.isRinging(): Boolean =
        lastType == "call" && unread > 0 && lastSender != store.userId &&
            System.currentTimeMillis() - lastAt < RING_WINDOW_MS

    fun acceptIncomingCall(call: IncomingCallAlert) {
        handled += call.key
        _pendingCall.value = null
    }

    fun declineIncomingCall() = dismissPendingCall()

    fun dismissPendingCall() {
        _pendingCall.value?.let { handled += it.key }
        _pendingCall.value = null
    }

    private companion object {
        const val RING_WINDOW_MS = 60_000L
    }
}
