/*
 * Sets up one OkHttp-backed Ktor client per instance that decodes JSON leniently and returns error
 * responses without throwing.
 */
package com.ixverix.vicinity.data

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json

/**
 * Thin wrapper around the Vicinity Ktor backend.
 */
class VicinityApi {
    private val client = HttpClient(OkHttp) {
        // Callers must check status codes themselves, since non-2xx responses raise no exception.
        expectSuccess = false
        install(ContentNegotiation) {
            json(Json { ignoreUnknownKeys = true; isLenient = true; prettyPrint = false })
        }
        // A connection attempt fails after 4 seconds, and a stalled read after 5.
        engine { config { connectTimeout(4, TimeUnit.SECONDS); readTimeout(5, TimeUnit.SECONDS) } }
    }
}
