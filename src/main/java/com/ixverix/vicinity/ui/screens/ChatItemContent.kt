/*
 * Draws one chat-list row chosen by index: a call invite, a screenshot notice or a full message
 * bubble, depending on the message type. The caller owns the MutableState holders passed in. The
 * bubble's callbacks write consent, revealed media ids, the image or video to view and the report
 * target back into them. Consent and reveals are also saved through AppGraph.profileStore.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.ixverix.vicinity.AppGraph
import com.ixverix.vicinity.data.ChatMessage
import com.ixverix.vicinity.data.SensitiveContent
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.components.CallInviteBubble
import com.ixverix.vicinity.ui.components.MessageBubble
import com.ixverix.vicinity.ui.components.SystemNotice
import com.ixverix.vicinity.ui.viewmodels.ChatViewModel
import com.ixverix.vicinity.ui.viewmodels.UiChatMessage

/** Renders one message row of the chat list: a call invite, a system notice or a message bubble. */
class ChatItemContent(
    private val items: List<UiChatMessage>,
    private val viewModel: ChatViewModel,
    private val onOpenCall: () -> Unit,
    private val sensitiveConsent: MutableState<Boolean>,
    private val revealedMedia: MutableState<Set<String>>,
    private val viewerImage: MutableState<String?>,
    private val viewerVideo: MutableState<String?>,
    private val reportTarget: MutableState<ChatMessage?>,
) {
    /**
     * Reads items[i] directly, so i must be a valid index into the list this instance was built
     * with.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        val vm = items[i]
        val m = vm.message
        // The branches are checked in order: only the exact types "call" and "system" get special
        // rows, and every other type falls through to a bubble.
        when {
            m.type == "call" -> CallInviteBubble(
                mine = viewModel.isMine(m),
                peerName = viewModel.displayName,
                timestamp = m.createdAt,
                onJoin = onOpenCall,
            )
            // Your own screenshot uses a fixed string, while the peer's string is formatted with
            // the display name.
            m.type == "system" -> SystemNotice(
                if (viewModel.isMine(m)) "📸 ${t("chat.youScreenshot")}"
                else "📸 ${t("chat.peerScreenshot").format(viewModel.displayName)}",
            )
            else -> {
                val mine = viewModel.isMine(m)
                val read = viewModel.isReadByPeer(m)
                // The consent gate applies only to text from the other person.
                val blur = !mine && !sensitiveConsent.value &&
                    m.type == "text" && SensitiveContent.isSexual(m.text)
                // A bubble is blurred only when all conditions hold, e.g. an incoming "text" that
                // isSexual flags while consent is still false. Others' media stays hidden until
                // its id is in revealedMedia.
                MessageBubble(
                    vm = vm,
                    mine = mine,
                    readByPeer = read,
                    sensitiveBlur = blur,
                    onSensitiveUnblur = remember(viewModel) {
                        {
                            // Saves consent for this conversation, then flips the shared state so
                            // every blurred bubble recomposes unblurred.
                            AppGraph.profileStore.grantSensitiveConsent(viewModel.convoId)
                            sensitiveConsent.value = true
                        }
                    },
                    mediaRevealed = mine || m.id in revealedMedia.value,
                    onRevealMedia = remember(vm) {
                        {
                            // Adding an id yields a new set, so the state changes and rows
                            // recompose. An id already present gives an equal set and no change.
                            revealedMedia.value = revealedMedia.value + m.id
                            AppGraph.profileStore.markMediaRevealed(m.id)
                        }
                    },
                    onOpenImage = remember { { it: String -> viewerImage.value = it } },
                    onOpenVideo = remember { { it: String -> viewerVideo.value = it } },
                    onReport = if (mine || vm.pending) null else remember(vm) { { reportTarget.value = m } },
                    onToggleOriginal = remember(viewModel, vm) { { viewModel.toggleOriginal(m.id) } },
                )
            }
        }
    }
}
