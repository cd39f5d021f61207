package com.ixverix.vicinity.ui.viewmodels

import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.close

/**
 * Best-effort close used on clear; any failure is swallowed.
 */
private suspend fun DefaultClientWebSocketSession.closeSocket() {
    // Catches Throwable, not just Exception, so no close failure escapes clearing.
    try {
        close()
    } catch (_: Throwable) {
    }
}
