package app.vicinity.ui

import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.Frame
import kotlinx.serialization.json.JsonObject

// Send a small JSON frame over the live socket; if the send fails, hand the
// object to the view model instead.
internal suspend fun sendJsonFrame(s: DefaultClientWebSocketSession, obj: JsonObject, fallbackVm: ChatViewModel) {
    // Any exception from send, including a closed socket, hands the same object to
    // dispatchOutgoing instead.
    try { s.send(Frame.Text(obj.toString())) } catch (e: Exception) { fallbackVm.dispatchOutgoing(obj) }
}
