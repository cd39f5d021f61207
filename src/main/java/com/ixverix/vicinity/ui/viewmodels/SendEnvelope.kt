package com.ixverix.vicinity.ui.viewmodels

import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.Frame
import kotlinx.serialization.json.JsonObject

/** Frame the envelope onto the live socket. If sending fails, the envelope is handed
 * to [ChatViewModel.dispatchOutgoing] instead. */
internal suspend fun sendEnvelope(session: DefaultClientWebSocketSession, json: JsonObject, viewModel: ChatViewModel) {
  // A failed send reroutes the same JSON object, so the envelope is not dropped with the socket.
  try { session.send(Frame.Text(json.toString())) } catch (e: Exception) { viewModel.dispatchOutgoing(json) }}
