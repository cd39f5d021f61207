package com.ixverix.vicinity.data

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class VicinityApi {

    private val client = HttpClient(OkHttp) {
        install(ContentNegotiation) { json(VJson) }
        install(WebSockets)
        // Connection timeouts.
        install(HttpTimeout) {
            connectTimeoutMillis = 8_000
            socketTimeoutMillis = 10_000
            // The whole call, connect through body, is capped at 15 s; the 8 s connect and 10 s
            // idle-socket limits fire earlier for stalled phases.
            requestTimeoutMillis = 15_000
        }
        // Non-2xx responses throw instead of being parsed into a model.
        expectSuccess = true
    }

    // ── Social games (poker) ──────────────────────────────────────────

    suspend fun pokerState(tableId: String, userId: String): PokerTable? {
        val url = "${Backend.baseUrl}/poker/state?tableId=$tableId&userId=$userId"
        // A response without a table yields null; non-2xx statuses throw before parsing.
        return client.get(url).body<PokerTableResponse>().table
    }

    suspend fun pokerAct(
        tableId: String, userId: String, action: String, amount: Int,
    ): PokerTable? {
        val url = "${Backend.baseUrl}/poker/act"
        return client.post(url) {
            contentType(ContentType.Application.Json)
            setBody(PokerActRequest(tableId, userId, action, amount))
        }.body<PokerTableResponse>().table
    }

    suspend fun pokerRebuy(tableId: String, userId: String): PokerTable? {
        val url = "${Backend.baseUrl}/poker/rebuy"
        return client.post(url) {
            contentType(ContentType.Application.Json)
            // Rebuy sends only table and user, with no action or amount.
            setBody(PokerActionRequest(tableId, userId))
        }.body<PokerTableResponse>().table
    }

    /** Poker tables for the user within the given radius. */
    suspend fun pokerTables(userId: String, radius: Int): List<PokerTable> {
        val url = "${Backend.baseUrl}/poker/tables?userId=$userId&radius=$radius"
        return client.get(url).body<PokerTablesResponse>().tables
    }

    /** Toggle an emoji reaction on a room message. */
    suspend fun reactToRoomMessage(
        room: String,
        userId: String,
        messageId: String,
        emoji: String,
        on: Boolean,
    ) {
        val url = "${Backend.baseUrl}/room/react?room=$room&userId=$userId"
        client.post(url) {
            contentType(ContentType.Application.Json)
            // The JSON object is turned into text here, so the body is sent as a string with the
            // JSON content type.
            setBody(buildJsonObject {
                // Room and user travel in the query string; message, emoji and on/off flag travel
                // in the body.
                put("action", "react"); put("messageId", messageId)
                put("emoji", emoji); put("on", on)
            }.toString())
        }
    }

}
