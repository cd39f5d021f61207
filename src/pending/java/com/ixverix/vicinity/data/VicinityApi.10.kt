/*
 * Builds a Ktor client on the OkHttp engine that decodes JSON leniently, keeps WebSockets alive
 * with pings and bounds HTTP timing.
 */
package com.ixverix.vicinity.data

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

class VicinityApi {

    val client = HttpClient(OkHttp) {
        install(ContentNegotiation) {
            json(
                Json {
                    // Unknown keys are skipped, and a wrong-typed value for a property with a
                    // default falls back to that default.
                    ignoreUnknownKeys = true
                    explicitNulls = false
                    coerceInputValues = true
                },
            )
        }
        install(WebSockets) {
            pingIntervalMillis = 15_000
        }
        install(HttpTimeout) {
            // Covers the whole call; the 10-second connect limit falls within it.
            requestTimeoutMillis = 15_000
            connectTimeoutMillis = 10_000
        }
    }
}
