/*
 * Sends a whisper envelope as one JSON text frame over the session; a failed send is logged and
 * turned into the chat state's error text, looked up for the app language, instead of being
 * thrown.
 */
package com.ixverix.vicinity.ui.viewmodels

import android.util.Log
import com.ixverix.vicinity.data.Strings
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.Frame
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonObject

private suspend fun DefaultClientWebSocketSession.sendWhisper(
    envelope: JsonObject,
    model: RoomChatViewModel,
) {
    try {
        send(Frame.Text(envelope.toString()))
    } catch (e: Exception) {
        // Only the exception's class name is logged, not its message or the envelope.
        Log.w("Tela/room", "whisper send failed: ${e.javaClass.simpleName}")
        model._uiState.update {
            it.copy(error = Strings.get(model.store.appLanguage, "whisper.failOffline"))
        }
    }
}
