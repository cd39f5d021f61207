package com.ixverix.vicinity.data

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

// Holds the HTTP client and the suspend calls that fetch nearby people, game draws and
// party tables, plus a helper that opens a notification session.
class VicinityApi {

    private val client = HttpClient(OkHttp) {
        // Unknown fields in responses are ignored, so extra server fields don't make decoding
        // throw.
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        install(WebSockets)
    }
}
