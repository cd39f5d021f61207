/*
 * Builds a Ktor client on the OkHttp engine that converts request and response bodies using a
 * lenient JSON setup.
 */
package com.ixverix.vicinity.data

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

class VicinityApi {
    /**
     * Skips unknown response keys and still encodes properties left at their default values.
     */
    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true; isLenient = true }

    private val client = HttpClient(OkHttp) {
        install(ContentNegotiation) { json(json) }
    }
}
