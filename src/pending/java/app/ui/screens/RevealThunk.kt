package app.ui.screens

import androidx.compose.runtime.MutableState
import app.core.AppContainer
import app.vicinity.ui.UiChatMessage

/**
 * Kind 0 adds the message id to a Set in state. Kind 1 stores the whole message. Any other kind
 * stores the id, but only for messages that are not pending.
 */
class RevealThunk(
    val message: UiChatMessage,
    val state: MutableState<Any?>,
    val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // Add the message to the revealed set and remember the reveal in the profile store.
            0 -> {
                // state must already hold a Set<String>. Adding an id that is already present
                // leaves the set unchanged.
                val id = (state.value as Set<String>)
                state.value = id + message.message.id
                AppContainer.profileStore.markMediaRevealed(message.message.id)
            }
            1 -> state.value = message.message
            // Pending messages are skipped.
            else -> if (!message.pending) state.value = message.message.id
        }
    }
}
