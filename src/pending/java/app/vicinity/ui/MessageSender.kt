package app.vicinity.ui

import kotlinx.coroutines.flow.update

/** Sends [text] as a reaction when [mode] is set, otherwise as a message; a message that fails sets the error. */
internal suspend fun suspendSend(text: String, viewModel: HandTableController, mode: Boolean) {
    val msg = text
    // Only a false result from sendMessage sets the error; reactions are never checked.
    if (mode) viewModel.chat.sendReaction(msg) else if (!viewModel.chat.sendMessage(msg)) {
        viewModel.state.update { s ->
            s.copy(error = "Message not sent")
        }
    }
}
