/*
 * Writes the JSON payload as one text frame on the open socket. On any exception it logs only the
 * exception's class name and puts the offline message, in the app's language, into the room
 * state's error.
 */
package app.vicinity.ui

import android.util.Log
import com.ixverix.vicinity.data.Strings
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.Frame
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonObject

/** Sends one whisper frame; a failure shows the offline notice. */
class WhisperSendJob(
    private val session: DefaultClientWebSocketSession,
    private val payload: JsonObject,
    val owner: RoomViewModel,
) {
    suspend fun run() {
        try {
            session.send(Frame.Text(payload.toString()))
        } catch (e: Exception) {
            Log.w("Tela/room", "whisper send failed: ${e.javaClass.simpleName}")
            owner._state.update {
                it.copy(error = Strings.get(owner.store.appLanguage, "whisper.failOffline"))
            }
        }
    }
}
