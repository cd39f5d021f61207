/*
 * Builds one OkHttp-backed Ktor client for each VicinityApi instance, with JSON bodies read and
 * written through the shared AppJson codec.
 */
package com.ixverix.vicinity.data

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json

class VicinityApi {
    private val client = HttpClient(OkHttp) {
        // Response bodies are decoded with AppJson.
        install(ContentNegotiation) { json(AppJson) }
    }
}
