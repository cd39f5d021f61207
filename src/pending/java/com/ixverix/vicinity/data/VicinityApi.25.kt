/*
 * Holds one Ktor client on the OkHttp engine that parses JSON leniently, caps how long requests
 * wait, and retries failed connections.
 */
package com.ixverix.vicinity.data

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

class VicinityApi {
    private val client = HttpClient(OkHttp) {
        install(ContentNegotiation) {
            json(Json {
                ignoreUnknownKeys = true
                // A null or unknown enum value for a non-nullable field with a default becomes
                // that default instead of failing decoding.
                coerceInputValues = true
            })
        }
        install(HttpTimeout) {
            // Caps the whole request at 30 s and the connection attempt at 15 s.
            requestTimeoutMillis = 30_000
            connectTimeoutMillis = 15_000
            socketTimeoutMillis = 30_000
        }
        engine {
            config {
                retryOnConnectionFailure(true)
            }
        }
    }

    private companion object
}
