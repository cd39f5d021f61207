/*
 * Three coroutine bodies for a GameViewModel. They load the targets for a selected table, open a
 * chat with a target, and send a chat message. A send that returns false writes an error into
 * uiState.
 */
package app.vicinity.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

private class TableLoadLambda(
    private val owner: GameViewModel,
    private val selectedId: String,
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // selectedId is captured at launch. For example, if the selection moves from A to B before
        // A's targets arrive, A's result is discarded.
        val fresh = owner.api.tableTargets(owner.roomId, owner.store.userId, selectedId)
        // Only apply the targets while the same table is still selected.
        if (owner.uiState.value.selected == selectedId) {
            owner.uiState.update { it.copy(targets = fresh) }
        }
    }
}

private class ChatOpenLambda(
    private val owner: GameViewModel,
    private val targetId: String,
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        owner.chat.open(targetId)
    }
}

private class ChatSendLambda(
    private val owner: GameViewModel,
    private val text: String,
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (!owner.chat.sendMessage(text)) {
            owner.uiState.update { it.copy(error = "Message not sent") }
        }
    }
}
