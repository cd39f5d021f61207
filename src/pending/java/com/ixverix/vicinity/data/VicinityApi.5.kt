/*
 * Builds one Ktor client on the OkHttp engine that throws on failed statuses and reads and writes
 * JSON bodies.
 */
package com.ixverix.vicinity.data

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

class VicinityApi {
    private val client = HttpClient(OkHttp) {
        // Any 4xx or 5xx status throws a response exception before a body is decoded.
        expectSuccess = true

        install(ContentNegotiation) {
            json(
                Json {
                    // Properties left at their defaults are still written into request bodies.
                    encodeDefaults = true
                    ignoreUnknownKeys = true
                },
            )
        }
    }
}
