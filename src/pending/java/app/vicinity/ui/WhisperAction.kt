/*
 * Performs one chat action for a ConversationViewModel: kind 0 sends the text as a reaction, and
 * any other kind sends it as a message, reporting failure.
 */
package app.vicinity.ui

import kotlinx.coroutines.flow.update

class WhisperAction(
    val owner: ConversationViewModel,
    private val kind: Int,    // 0 = reaction, 1 = message
    private val text: String,
) {
    suspend fun run() {
        when (kind) {
            0 -> owner.chat.react(text)
            else -> {
                if (!owner.chat.send(text)) {
                    owner._state.update { it.copy(error = "Message not sent") }
                }
            }
        }
    }
}
