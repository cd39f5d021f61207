/*
 * Sends a JSON payload over a websocket session as one text frame. If the send throws, the payload
 * is passed to the RoomViewModel's handleAction instead.
 */
package app.vicinity.ui

import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.Frame
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject

private class SocketSendFallbackLambda(
    private val owner: RoomViewModel,
    private val socket: DefaultClientWebSocketSession,
    private val payload: JsonObject,
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            socket.send(Frame.Text(payload.toString()))
        } catch (_: Exception) {
            owner.handleAction(payload)
        }
    }
}
