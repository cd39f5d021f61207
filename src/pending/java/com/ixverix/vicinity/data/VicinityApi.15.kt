/*
 * Holds one shared Ktor client on the OkHttp engine that decodes JSON bodies with Backend.json and
 * bounds request, connect and socket times.
 */
package com.ixverix.vicinity.data

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json

object VicinityApi {
    private val client: HttpClient = HttpClient(OkHttp) {
        install(ContentNegotiation) { json(Backend.json) }
        install(HttpTimeout) {
            // The request timeout covers the whole call, from sending through reading the
            // response, in milliseconds.
            requestTimeoutMillis = 30_000
            connectTimeoutMillis = 30_000
            socketTimeoutMillis = 60_000
        }
    }
}
