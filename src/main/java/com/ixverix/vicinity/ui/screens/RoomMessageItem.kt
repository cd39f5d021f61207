/*
 * Draws one message row of a lazy chat list as a RoomMessageBubble. Sender and reaction data come
 * from the current RoomChatUiState, and reaction checks and toggles go through the view model. Two
 * mutable states are shared with the caller: reactingTo gets the id of a long-pressed message, and
 * sensitiveConsent records whether sensitive text may be shown unblurred.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.ixverix.vicinity.AppGraph
import com.ixverix.vicinity.data.SensitiveContent
import com.ixverix.vicinity.ui.components.RoomMessageBubble
import com.ixverix.vicinity.ui.viewmodels.RoomChatUiState
import com.ixverix.vicinity.ui.viewmodels.RoomChatViewModel
import com.ixverix.vicinity.ui.viewmodels.UiChatMessage

internal class RoomMessageItem(
    private val items: List<UiChatMessage>,
    private val viewModel: RoomChatViewModel,
    private val state: State<RoomChatUiState>,
    private val reactingTo: MutableState<String?>,
    private val sensitiveConsent: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be valid for items, so items must be the same list the lazy list was
        // sized from.
        val item = items[index]
        val mine = viewModel.isMine(item.message)
        // Only other people's text messages that SensitiveContent.isSexual flags are blurred, and
        // only until consent is given. Revealing one stores consent under "room:" plus the room id
        // and sets the shared state, so every blurred bubble unblurs at once. Pending messages
        // ignore long-press.
        RoomMessageBubble(
            item              = item,
            mine              = mine,
            sender            = state.value.senders[item.message.sender],
            reactions         = state.value.reactions[item.message.id] ?: emptyMap(),
            isReactedByMe     = { emoji -> viewModel.hasReacted(item.message.id, emoji) },
            onReact           = { emoji -> viewModel.toggleReaction(item.message.id, emoji) },
            onLongPress       = {
                if (!item.pending) reactingTo.value = item.message.id
            },
            sensitiveBlurred  = !mine && !sensitiveConsent.value &&
                item.message.type == "text" &&
                SensitiveContent.isSexual(item.message.text),
            onRevealSensitive = {
                AppGraph.profileStore.grantSensitiveConsent("room:${viewModel.roomId}")
                sensitiveConsent.value = true
            },
        )
    }
}
