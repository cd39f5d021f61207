package com.ixverix.vicinity.ui.viewmodels

import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.close

/** Close the socket without propagating any failure. */
internal suspend fun closeWebSocket(session: DefaultClientWebSocketSession) { try { session.close() } catch (e: Throwable) { } }
