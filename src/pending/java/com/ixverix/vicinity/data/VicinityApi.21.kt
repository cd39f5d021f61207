/*
 * Holds one private Ktor HTTP client per instance, running on OkHttp, set up to decode JSON bodies
 * and open WebSocket sessions.
 */
package com.ixverix.vicinity.data

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

class VicinityApi {

    private val client = HttpClient(OkHttp) {
        install(ContentNegotiation) {
            // Response keys with no matching property are skipped instead of making decoding
            // throw.
            json(Json { ignoreUnknownKeys = true })
        }
        install(WebSockets)
    }
}
