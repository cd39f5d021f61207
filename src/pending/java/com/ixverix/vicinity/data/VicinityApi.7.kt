/*
 * Builds a Ktor OkHttp client that sends and parses JSON.
 */
package com.ixverix.vicinity.data

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

class VicinityApi {
    private val client = HttpClient(OkHttp) {
        // Tolerates unknown fields and relaxed syntax, and still sends properties left at their
        // default values.
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true; isLenient = true; encodeDefaults = true }) }
        install(HttpTimeout) {
            // This 15 s whole-request limit ends a call before the 60 s connect and socket limits
            // can be reached.
            requestTimeoutMillis = 15000
            connectTimeoutMillis = 60000
            socketTimeoutMillis = 60000
        }
        defaultRequest { contentType(ContentType.Application.Json) }
        // Error statuses come back as normal responses instead of throwing, so callers must check
        // the status.
        expectSuccess = false
    }
}
