/*
 * Builds a Ktor client on OkHttp that handles JSON bodies, keeps WebSocket sessions alive, bounds
 * network waits and asks servers for uncompressed responses.
 */
package com.ixverix.vicinity.data

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor

class VicinityApi {
    private val client = HttpClient(OkHttp) {
        install(ContentNegotiation) { json(JsonCodec.json) }
        install(DefaultRequest) { contentType(ContentType.Application.Json) }
        // Ping interval is in milliseconds, so 20_000 sends a ping every 20 seconds.
        install(WebSockets) { pingInterval = 20_000 }
        engine {
            config {
                connectTimeout(15, TimeUnit.SECONDS)
                readTimeout(15, TimeUnit.SECONDS)
                writeTimeout(15, TimeUnit.SECONDS)
            }
            // Sets Accept-Encoding to identity on every request, overriding any earlier value, so
            // servers are asked for uncompressed bodies.
            addInterceptor(Interceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("Accept-Encoding", "identity")
                        .build()
                )
            })
        }
    }
}
