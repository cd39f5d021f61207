/*
 * Acts as a text-change callback, since the class implements `(String) -> Unit`. It either updates
 * the message field or saves a private name for the current peer, depending on `mode`.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.vicinity.ui.ChatViewModel
import di.AppContainer
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

// mode 0 handles message input (with a throttled typing notice), any other mode saves a private name
class RealmsInputHandler(
    private val mode: Int,
    private val textState: MutableState<String>,
    private val chat: ChatViewModel,
) : (String) -> Unit {
    override operator fun invoke(value: String) {
        when (mode) {
            0 -> {
                textState.value = value
                if (value.trim().isNotEmpty()) {
                    val now = System.currentTimeMillis()
                    // `chat.sessionDelay` holds the time of the last typing frame. For example,
                    // after a send at 1000 ms, input at 3000 ms is skipped (2000 < 2500) and input
                    // at 3600 ms sends again. Blank input never sends.
                    if (now - chat.sessionDelay >= 2500) {
                        chat.sessionDelay = now
                        chat.sendFrame(buildJsonObject {
                            put("action", "typing")
                        })
                    }
                }
            }
            else -> {
                AppContainer.profileStore.setPrivateName(chat.peer.id, value)
                // The name is read back after saving, so the field shows whatever the store kept,
                // or empty text if it returns null.
                textState.value = AppContainer.profileStore.privateName(chat.peer.id) ?: ""
            }
        }
    }
}
