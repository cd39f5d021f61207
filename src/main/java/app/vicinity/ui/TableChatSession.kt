/*
 * Holds the group chat messages and floating quick reactions for one scope and scopeId as
 * observable state flows. Polling calls fetchChat, which passes the last seen message and reaction
 * ids to the API, merges the returned messages and queues other users' reactions. sendMessage and
 * sendReaction push the user's own input and show it locally at once. removeReaction drops a shown
 * reaction by id, and toggleOpen flips the panel and clears unread.
 */
package app.vicinity.ui

import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.Reactions
import com.ixverix.vicinity.data.TableChatMessage
import com.ixverix.vicinity.data.TableChatResponse
import com.ixverix.vicinity.data.VicinityApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.math.max

/** In-table group chat & quick-reaction session state. Owns only chat/reaction data and mutators. */
internal class TableChatSession(
    private val api: VicinityApi,
    private val store: ProfileStore,
    private val scope: String,
    private val scopeId: String,
) {
    private val _chatState = MutableStateFlow(TableChatState(emptyList(), false, 0))
    val chatState: StateFlow<TableChatState> = _chatState.asStateFlow()
    private val _reactions = MutableStateFlow<List<FlyingReaction>>(emptyList())
    val reactions: StateFlow<List<FlyingReaction>> = _reactions.asStateFlow()
    /**
     * These cursors are passed to tableChat and only grow, because each update takes max with the
     * new highest id.
     */
    private var lastMessageId = 0L
    private var lastReactionId = 0L
    private var lastReactionTime = 0L
    /**
     * Local reactions get ids -1, -2, -3 and so on, so repeated taps stay distinct in the list.
     */
    private var pendingReactionId = -1L

    suspend fun fetchChat() {
        try {
            val res = api.tableChat(scope, scopeId, lastMessageId, lastReactionId)
            mergeMessages(res.messages, fromSelf = false)
            applyReactions(res)
        } catch (e: Exception) {
            // Errors are ignored; the next poll retries.
        }
    }

    private fun mergeMessages(incoming: List<TableChatMessage>, fromSelf: Boolean) {
        if (incoming.isEmpty()) return
        _chatState.update { s ->
            val byId = s.messages.associateBy { it.id }.toMutableMap()
            incoming.forEach { byId[it.id] = it }
            // Only the 80 highest ids are kept: with 78 held and 5 new, the 3 lowest are dropped.
            val merged = byId.values.sortedBy { it.id }.takeLast(80)
            // Unread grows only for other users' messages that arrive while the panel is closed.
            val unreadAdd = if (fromSelf || s.open) 0 else incoming.count { it.userId != store.userId }
            s.copy(messages = merged, unread = s.unread + unreadAdd)
        }
        lastMessageId = max(lastMessageId, incoming.maxOf { it.id })
    }

    private fun applyReactions(res: TableChatResponse) {
        if (res.reactions.isEmpty()) return
        // The cursor advances before filtering, so reactions that are skipped still move it
        // forward.
        lastReactionId = max(lastReactionId, res.reactions.maxOf { it.id })
        // Own reactions are skipped because sendReaction has already shown them.
        val fresh = res.reactions.filter { it.userId != store.userId && it.emoji in Reactions.PALETTE }
        if (fresh.isEmpty()) return
        // Each reaction is appended singly, and the list is capped at the newest 8.
        fresh.forEach { r ->
            _reactions.update {
                (it + FlyingReaction(r.id, r.emoji, r.nickname, r.userId, false)).takeLast(8)
            }
        }
    }

    fun removeReaction(id: Long) {
        _reactions.update { list -> list.filterNot { it.id == id } }
    }

    /** Returns false when the send failed. */
    suspend fun sendMessage(text: String): Boolean {
        val t = text.trim()
        // Blank input does nothing but still reports success.
        if (t.isEmpty()) return true
        return try {
            val res = api.sendTableChat(store.userId, scope, scopeId, t)
            mergeMessages(res, fromSelf = true)
            true
        } catch (e: Exception) {
            false
        }
    }

    /** Throttled quick reaction. Shown locally at once, then sent to the server. */
    suspend fun sendReaction(emoji: String) {
        if (emoji !in Reactions.PALETTE) return
        val now = System.currentTimeMillis()
        // Taps within 700 ms of the last accepted one are dropped: with taps at 1000 and 1500, the
        // second is ignored.
        if (now - lastReactionTime < 700L) return
        lastReactionTime = now
        val tempId = pendingReactionId--
        _reactions.update {
            (it + FlyingReaction(tempId, emoji, "", store.userId, true)).takeLast(8)
        }
        try {
            api.sendTableReaction(store.userId, scope, scopeId, emoji)
        } catch (e: Exception) {
            // Ignore send errors; local playback is best-effort.
        }
    }

    /**
     * Unread is reset on every toggle, whether the panel opens or closes.
     */
    fun toggleOpen() = _chatState.update { it.copy(open = !it.open, unread = 0) }
}
