/*
 * Sets up a private Ktor HTTP client on the OkHttp engine that decodes JSON bodies through
 * kotlinx.serialization.
 */
package com.ixverix.vicinity.data

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

class VicinityApi {

    private val client = HttpClient(OkHttp) {
        // Unknown keys are skipped, so response fields with no matching property don't make
        // decoding fail.
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
    }
}
