package com.ixverix.vicinity.ui.viewmodels

import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.Frame
import kotlinx.serialization.json.JsonObject

/**
 * Unlike event envelopes, a failed typing send has no fallback delivery path.
 */
private suspend fun DefaultClientWebSocketSession.sendTyping(payload: JsonObject) {
    try {
        send(Frame.Text(payload.toString()))
    } catch (_: Exception) {
        // Typing events are best-effort; send failures are ignored.
    }
}
