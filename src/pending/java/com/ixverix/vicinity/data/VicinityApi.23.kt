package com.ixverix.vicinity.data

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json

// HTTP client for the backend: sends table chat, table reactions, ghost and
// location-mode updates, and starts hand, party and trivia sessions.
class VicinityApi {
    /**
     * Each call builds its URL from Backend.baseUrl at request time, so a changed base URL applies
     * to the next request.
     */
    private val client = HttpClient(OkHttp) {
        install(ContentNegotiation) { json(json) }
    }
}
