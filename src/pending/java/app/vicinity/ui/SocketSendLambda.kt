/*
 * Sends a JSON payload over a websocket session as one text frame. Any exception from the send is
 * caught and dropped, so the caller gets no failure signal.
 */
package app.vicinity.ui

import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.Frame
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject

private class SocketSendLambda(
    private val socket: DefaultClientWebSocketSession,
    private val payload: JsonObject,
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            socket.send(Frame.Text(payload.toString()))
        } catch (_: Exception) {
        }
    }
}
