package com.ixverix.vicinity.data

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.timeout
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.Json

class VicinityApi {
    /**
     * Extra server fields are ignored, and default-valued fields are still sent.
     */
    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }

    private val client = HttpClient(OkHttp) {
        // Non-2xx responses throw instead of being decoded as a body.
        expectSuccess = true
        install(ContentNegotiation) { json(json) }
        install(WebSockets)
        // Allow up to 2 minutes per request.
        install(HttpTimeout) {
            requestTimeoutMillis = 120_000
            connectTimeoutMillis = 15_000
        }
    }

    /** Opens a socket to [path] on the WebSocket host, retrying once after demoting a custom domain. */
    private suspend fun openSocket(path: String): DefaultClientWebSocketSession {
        return try {
            connectSocket(Backend.wsBaseUrl + path)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled coroutine never demotes the domain or
            // retries.
            throw e
        } catch (e: Exception) {
            // Only one retry: when demotion reports false, the first error surfaces unchanged.
            if (!Backend.demoteCustomDomain()) throw e
            // wsBaseUrl is read again so the retry uses the host in effect after demotion.
            connectSocket("${Backend.wsBaseUrl}$path")
        }
    }

    private suspend fun connectSocket(urlString: String): DefaultClientWebSocketSession =
        client.webSocketSession(urlString) {
            // Without a port in the URL, use the protocol's default one
            if (!hasExplicitPort(urlString)) {
                url.port = url.protocol.defaultPort
            }
            // Sockets stay open far beyond the client's 120-second request limit, so this session
            // lifts that limit.
            timeout { requestTimeoutMillis = Long.MAX_VALUE }
        }

    /** True if the host part of [urlString] carries a port. */
    private fun hasExplicitPort(urlString: String): Boolean =
        urlString.substringAfter("://", "").substringBefore('/').substringBefore('?').contains(':')

    suspend fun adminAnalytics(adminKey: String?): AdminAnalyticsResponse =
        client.get("${Backend.baseUrl}/admin/analytics") {
            // A null adminKey leaves the header out.
            header(ADMIN_HEADER, adminKey)
        }.body()

    /** Party-level actions (`/party/...`); returns the updated table. */
    suspend fun actInParty(req: PartyActRequest): PartyTable? =
        client.post("${Backend.baseUrl}/party/act") { contentType(ContentType.Application.Json); setBody(req) }.body<PartyTableResponse>().table

    private companion object {
        const val ADMIN_HEADER = "X-Admin-Key"
        const val MOD_HEADER = "X-Mod-Key"
    }
}
