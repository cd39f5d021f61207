package app.vicinity.ui

import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.close

/** Best-effort close; failures are ignored. */
internal suspend fun DefaultClientWebSocketSession.closeSession() {
    // Catches every Throwable, including CancellationException, so closing never throws to
    // callers.
    runCatching { close() }
}
