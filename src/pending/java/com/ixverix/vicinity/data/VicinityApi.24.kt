/*
 * Holds one shared Ktor HTTP client, backed by OkHttp, that reads and writes JSON bodies with a
 * lenient kotlinx serializer.
 */
package com.ixverix.vicinity.data

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

object VicinityApi {
    /**
     * Unknown response fields are skipped, and properties left at their defaults or null are left
     * out of encoded bodies.
     */
    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = false; explicitNulls = false }

    private val client = HttpClient(OkHttp) {
        install(ContentNegotiation) { json(json) }
        install(HttpTimeout)
    }
}
