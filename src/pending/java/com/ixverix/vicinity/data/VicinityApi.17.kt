package com.ixverix.vicinity.data

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

// Holds the HTTP client and the suspend calls that fetch nearby people, game draws and
// party tables, plus a helper that opens a notification session.
class VicinityApi {

    private val client = HttpClient(OkHttp) {
        // Unknown fields in responses are ignored, so extra server fields don't make decoding
        // throw.
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        install(WebSockets)
    }

    suspend fun nearby(userId: String, accessKey: String?): List<NearbyPart> {
        val r = client.get("${Backend.baseUrl}/nearby?userId=$userId") {
            // The header is sent only when the key is non-null and non-blank, so an empty or
            // whitespace key makes the same request as no key.
            if (!accessKey.isNullOrBlank()) header("X-Admin-Key", accessKey)
        }
        return r.body<NearbyResponse>().people
    }

    suspend fun notifySession(userId: String): DefaultClientWebSocketSession =
        openSocket("/notify/connect?userId=$userId")

    suspend fun offerDraw(userId: String, withUserId: String, female: Boolean): GameTable =
        client.post("${Backend.baseUrl}/games/draw") {
            // The JSON content type lets ContentNegotiation serialize the request object.
            contentType(ContentType.Application.Json)
            setBody(GameDrawRequest(userId, withUserId, female))
        }.body<GameTableResponse>().table

    suspend fun partyState(tableId: String, userId: String, since: Int): PartyTable =
        client.get("${Backend.baseUrl}/party/state?tableId=$tableId&userId=$userId&since=$since")
            .body<PartyTableResponse>().table

    /**
     * This returns the shared PartyTable type, not the one partyState returns.
     */
    suspend fun partyTables(userId: String, kind: String): List<com.ixverix.vicinity.shared.PartyTable> =
        client.get("${Backend.baseUrl}/party/tables?userId=$userId&kind=$kind")
            .body<PartyTablesResponse>().tables
}
