/*
 * Each VicinityApi holds its own private Ktor client on the OkHttp engine, converting JSON bodies
 * through jsonConfig and bounding how long calls may wait.
 */
package com.ixverix.vicinity.data

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json

class VicinityApi {
    private val client = HttpClient(OkHttp) {
        install(ContentNegotiation) { json(jsonConfig) }
        install(HttpTimeout) {
            // A whole call may take 25 seconds, opening a connection 10, and a socket may sit idle
            // between packets up to 25.
            requestTimeoutMillis = 25_000
            connectTimeoutMillis = 10_000
            socketTimeoutMillis = 25_000
        }
    }
}
