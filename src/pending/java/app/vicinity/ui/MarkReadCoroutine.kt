package app.vicinity.ui

import kotlinx.coroutines.CoroutineScope

/** Call [run] (from a coroutine) to execute the selected private coroutine action. */
class MarkReadCoroutine(
    private val scope: CoroutineScope,
    private val chat: ChatViewModel,
) {
    suspend fun run() {
        // Best-effort; any failure is ignored.
        runCatching {
            // runCatching also catches CancellationException, so a cancelled caller does not get
            // it rethrown here.
            chat.api.markRead(chat.convoId, chat.myUserId)
        }
    }
}
