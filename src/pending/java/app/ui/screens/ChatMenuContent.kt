/*
 * Emits the entries of a chat's dropdown menu into a column, choosing which items appear from the
 * view model's listing and conversation id, the owner and report flags, and a collected set of
 * allowed callers. Each click handler is built inside remember and receives menuExpanded, so all
 * items share the menu's open state; the dialog item also receives dialogState.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.di.AppContainer
import app.navigation.ChatTopBarRenderer
import app.ui.compose.AppIcons
import app.vicinity.ui.ChatViewModel

class ChatMenuContent(
    private val chatState: ChatViewModel,
    private val onLeave: () -> Unit,
    private val showReport: Boolean,
    private val onReport: () -> Unit,
    private val isOwner: Boolean,
    private val onBlock: () -> Unit,
    private val onMute: () -> Unit,
    private val onShare: () -> Unit,
    private val menuExpanded: MutableState<Boolean>,
    private val title: String,
    private val dialogState: MutableState<Boolean>,
    private val menuVariant: Int
) {
    @Composable
    operator fun invoke(p1: ColumnScope) {
        // Collected as Compose state, so when the conversation id enters or leaves this
        // collection, the item keyed on chatState below appears or disappears on the next
        // recomposition.
        val allowed by AppIcons.collectAsState(AppContainer.profileStore.allowedCallersFlow)
        // The first two items appear only while listing is null, and the second additionally needs
        // showReport.
        if (chatState.listing == null) DropdownMenuItem(text = ChatMenuLambdas.contentLambda19, onClick = remember(onLeave) { ChatMenuCallback(onLeave, menuExpanded, 1) }, leadingIcon = ChatMenuLambdas.contentLambda20)
        if (chatState.listing == null && showReport) DropdownMenuItem(text = { LabelText(title, 3)() }, onClick = remember(onReport) { ChatMenuCallback(onReport, menuExpanded, 2) }, leadingIcon = ChatMenuLambdas.contentLambda21)
        // Always shown, and remembered without a key, so the first handler instance is kept across
        // recompositions even if the states passed in change.
        DropdownMenuItem(text = ChatMenuLambdas.contentLambda22, onClick = remember { DialogMenuCallback(dialogState, menuExpanded, 1) }, leadingIcon = { ChatTopBarRenderer(menuVariant, 3)() }, trailingIcon = { ChatTopBarRenderer(menuVariant, 4)() })
        // Keyed on chatState, so a different view model instance gets a fresh handler.
        if (chatState.convoId in allowed) DropdownMenuItem(text = ChatMenuLambdas.contentLambda23, onClick = remember(chatState) { RevokeOrRequestAction(0, menuExpanded, chatState) }, leadingIcon = ChatMenuLambdas.contentLambda24)
        // Shown only when isOwner is true; the last two items are unconditional.
        if (isOwner) DropdownMenuItem(text = ChatMenuLambdas.contentLambda25, onClick = remember(onBlock) { ChatMenuCallback(onBlock, menuExpanded, 3) }, leadingIcon = ChatMenuLambdas.contentLambda26)
        DropdownMenuItem(text = ChatMenuLambdas.contentLambda27, onClick = remember(onMute) { ChatMenuCallback(onMute, menuExpanded, 4) }, leadingIcon = ChatMenuLambdas.contentLambda28)
        DropdownMenuItem(text = ChatMenuLambdas.contentLambda29, onClick = remember(onShare) { ChatMenuCallback(onShare, menuExpanded, 5) }, leadingIcon = ChatMenuLambdas.contentLambda30)
    }
}
