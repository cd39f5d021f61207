package com.ixverix.vicinity.ui.viewmodels

import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.Frame
import kotlinx.serialization.json.JsonObject

/**
 * Sends a pre-built event envelope over the live socket, or - if the send
 * fails - hands it to the view model's delivery path that does not use the
 * socket.
 */
private suspend fun DefaultClientWebSocketSession.sendEnvelope(
    payload: JsonObject,
    model: RoomChatViewModel,
) {
    try {
        send(Frame.Text(payload.toString()))
    } catch (_: Exception) {
        // A failed send does not drop the event; the same payload goes out by the non-socket path.
        model.deliverWithoutSocket(payload)
    }
}
