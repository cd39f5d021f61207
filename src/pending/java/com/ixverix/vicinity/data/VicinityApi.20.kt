package com.ixverix.vicinity.data

import app.AppContainer

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor

/**
 * One client serves every call, so the JSON codec, timeouts and encoding rule apply to all
 * endpoints.
 */
class VicinityApi {
    private val client = HttpClient(OkHttp) {
        install(ContentNegotiation) { json(JsonCodec.json) }
        install(DefaultRequest) { contentType(ContentType.Application.Json) }
        // Sends a WebSocket ping every 20,000 ms (20 s) to keep idle sessions open.
        install(WebSockets) { pingInterval = 20_000 }
        engine {
            config {
                // Each phase fails after 15 s, so a slow backend surfaces as an exception thrown
                // from the suspending call.
                connectTimeout(15, TimeUnit.SECONDS)
                readTimeout(15, TimeUnit.SECONDS)
                writeTimeout(15, TimeUnit.SECONDS)
            }
            // Overrides OkHttp's automatic gzip request, so every response arrives uncompressed
            // and needs no decoding step.
            addInterceptor(Interceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("Accept-Encoding", "identity")
                        .build()
                )
            })
        }
    }

    suspend fun register(profile: LocalProfile, adminKey: String?): RegisterResponse =
        client.post("${Backend.baseUrl}/profile/register") {
            contentType(ContentType.Application.Json)
            // A null, empty or whitespace-only key sends no header at all.
            if (!adminKey.isNullOrBlank()) header("X-Admin-Key", adminKey)
            // The body is the profile combined with the app-wide device from AppContainer, not the
            // bare profile.
            setBody(profile.withDevice(AppContainer.device))
        }.body()

    suspend fun rematchTable(tableId: String, playerId: String): GameTable? {
        val resp: GameTableResponse = client.post("${Backend.baseUrl}/games/rematch") {
            contentType(ContentType.Application.Json)
            setBody(TableActionRequest(tableId, playerId))
        }.body()
        // Null when the response carries no table.
        return resp.table
    }

    /** Files a report against [reportedId]; the response body is ignored. */
    suspend fun report(
        reportedId: String,
        reporterId: String,
        reason: String,
        details: String,
        category: String,
        contact: String,
        source: String,
    ) {
        client.post("${Backend.baseUrl}/report") {
            contentType(ContentType.Application.Json)
            setBody(
                ReportRequest(
                    reportedId,
                    reporterId,
                    reason,
                    details,
                    category,
                    contact,
                    source,
                )
            )
        }
    }

    /** Sends a location update with zeroed coordinates that is flagged as mocked. */
    suspend fun reportMockedLocation(deviceId: String) {
        client.post("${Backend.baseUrl}/location") {
            contentType(ContentType.Application.Json)
            setBody(LocationUpdate(deviceId, 0.0, 0.0, false, true))
        }
    }

    suspend fun repostListing(listingId: String, ownerId: String): ClassifiedListing {
        val resp: CreateListingResponse = client.post("${Backend.baseUrl}/classifieds/repost") {
            contentType(ContentType.Application.Json)
            setBody(RepostListingRequest(listingId, ownerId))
        }.body()
        return resp.listing
    }

    suspend fun resignTable(tableId: String, playerId: String): GameTable? {
        val resp: GameTableResponse = client.post("${Backend.baseUrl}/games/resign") {
            contentType(ContentType.Application.Json)
            setBody(TableActionRequest(tableId, playerId))
        }.body()
        return resp.table
    }

}
