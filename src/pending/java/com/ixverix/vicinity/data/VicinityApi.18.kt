package com.ixverix.vicinity.data

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * No call catches anything, so network and decoding errors reach the caller.
 */
class VicinityApi {
    // Request and response bodies are sent and read as JSON.
    private val client = HttpClient(OkHttp) {
        install(ContentNegotiation) {
            // Fields the server sends that the response classes do not declare are skipped instead
            // of failing decoding.
            json(Json { ignoreUnknownKeys = true })
        }
    }
}
