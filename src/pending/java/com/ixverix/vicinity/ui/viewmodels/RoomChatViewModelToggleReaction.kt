package com.ixverix.vicinity.ui.viewmodels

import android.util.Log
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.Frame
import kotlinx.serialization.json.JsonObject

/**
 * Sends a reaction toggle over the socket, falling back to HTTP when there
 * is no socket or the live send fails. If the HTTP call fails as well, the
 * optimistic change is rolled back.
 */
private suspend fun DefaultClientWebSocketSession?.toggleReaction(
    envelope: JsonObject,
    model: RoomChatViewModel,
    messageId: String,
    emoji: String,
    on: Boolean,
) {
    if (this != null) {
        try {
            send(Frame.Text(envelope.toString()))
            // A successful socket send ends here; HTTP runs only without a socket or after a
            // socket failure.
            return
        } catch (e: Exception) {
            Log.w("Tela/room", "reaction socket send failed: ${e.javaClass.simpleName}")
        }
    }
    // A socket failure alone never rolls back; only an HTTP failure undoes the optimistic change.
    try {
        model.api.reactToRoomMessage(
            model.roomId,
            model.myId,
            messageId,
            emoji,
            on,
        )
    } catch (e: Exception) {
        Log.w("Tela/room", "reaction http failed: ${e.javaClass.simpleName}")
        // Roll back: apply the exact inverse of the optimistic change.
        model.applyReaction(messageId, emoji, model.myId, !on)
    }
}
