/*
 * Renders one chat row of a lazy list and picks its bubble by message type. "call" rows become a
 * call-invite bubble, "system" rows become a screenshot notice, and every other type becomes a
 * full message bubble. The reveal, selection, hold and recall holders are MutableState objects
 * handed in from outside, so each row reads and writes the same shared state.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.vicinity.ui.ChatViewModel
import app.vicinity.ui.UiChatMessage
import com.ixverix.vicinity.data.SensitiveContent
import com.ixverix.vicinity.data.t

class ChatMessageItem(val messages: List<UiChatMessage>, val chat: ChatViewModel, val onMessageClick: ()->Unit, val revealSensitive: MutableState<Boolean>, val selectedIds: MutableState<Set<String>>, val onSelect: MutableState<String?>, val onHold: MutableState<String?>, val onRecall: MutableState<UiChatMessage?>) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        val uiMessage = messages[index]
        val msg = uiMessage.message
        if (msg.type == "call") {
            val isOut = chat.isMine(msg)
            val duration = msg.createdAt
            callInviteBubble(isOut, chat.displayName, duration, onMessageClick, false, null)
        } else if (msg.type == "system") {
            val mine2 = chat.isMine(msg)
            // The notice says that the user took a screenshot when the message is their own;
            // otherwise it formats the peer's display name into the peer text.
            val short2 = if (mine2) "📸 ${t("chat.youScreenshot")}" else "📸 " + t("chat.peerScreenshot").format(chat.displayName)
            systemNotice(short2, null)
        } else {
            val mine = chat.isMine(msg)
            val peerSeenAt = chat.uiState.value.peerReadAt
            // True for each own, non-pending message created at or before the peer's read time.
            // With peerReadAt 100, a message created at 90 is marked and one created at 120 is
            // not. A peerReadAt of 0 marks nothing.
            val isNewestSeen = peerSeenAt > 0 && msg.sender == chat.myUserId && msg.createdAt <= peerSeenAt && !msg.id.startsWith("pending-")
            // Blurring applies only to incoming text messages that SensitiveContent flags, and
            // only until revealSensitive becomes true.
            val sexualBlurred = !mine && !revealSensitive.value && msg.type == "text" && SensitiveContent.isSexual(msg.text)
            // Own messages always count as selected, whatever selectedIds holds.
            val selected = mine || selectedIds.value.contains(msg.id)
            // The recall handler is passed only for incoming messages that are not pending;
            // otherwise the bubble gets null.
            messageBubble(
                uiMessage,
                mine,
                isNewestSeen,
                sexualBlurred,
                ActionThunk(6, chat, revealSensitive),
                selected,
                RevealThunk2(uiMessage, selectedIds, 0),
                StateStringSetter(onSelect, 0),
                StateStringSetter(onHold, 1),
                if (!mine && !uiMessage.pending) RevealThunk2(uiMessage, onRecall, 1) else null,
                ActionThunk(7, chat, uiMessage),
                with(item) { Modifier.animateItem() },
            )
        }
    }
}
