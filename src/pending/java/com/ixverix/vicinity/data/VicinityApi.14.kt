/*
 * Builds an OkHttp-backed Ktor client whose JSON bodies go through the shared Backend.json and
 * which puts default time limits on each request.
 */
package com.ixverix.vicinity.data

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json

class VicinityApi {

    /**
     * These timeouts apply to every request unless the request sets its own.
     */
    private val client = HttpClient(OkHttp) {
        install(ContentNegotiation) {
            // Decoding follows whatever Backend.json is configured with.
            json(Backend.json)
        }
        install(HttpTimeout) {
            // A call that connects within 15 s can still fail once 30 s pass in total.
            requestTimeoutMillis = 30_000
            connectTimeoutMillis = 15_000
            socketTimeoutMillis = 30_000
        }
    }
}
