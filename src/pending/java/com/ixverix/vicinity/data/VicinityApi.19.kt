/*
 * Builds one private Ktor client on the OkHttp engine, with JSON through VJson, WebSockets, fixed
 * timeouts and exceptions on non-2xx replies.
 */
package com.ixverix.vicinity.data

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.serialization.kotlinx.json.json

class VicinityApi {

    private val client = HttpClient(OkHttp) {
        install(ContentNegotiation) { json(VJson) }
        install(WebSockets)
        // Connection timeouts.
        install(HttpTimeout) {
            connectTimeoutMillis = 8_000
            socketTimeoutMillis = 10_000
            // This caps the whole call, so a request can fail at 15 seconds even if connecting and
            // each socket wait stay within their own limits.
            requestTimeoutMillis = 15_000
        }
        // Non-2xx responses throw instead of being parsed into a model.
        expectSuccess = true
    }
}
