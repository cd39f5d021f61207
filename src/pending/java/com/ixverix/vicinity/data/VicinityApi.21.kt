package com.ixverix.vicinity.data

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.encodeURLParameter
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

class VicinityApi {

    private val client = HttpClient(OkHttp) {
        install(ContentNegotiation) {
            // Unknown fields in server responses are skipped instead of failing decoding, so the
            // server can add fields without breaking these calls.
            json(Json { ignoreUnknownKeys = true })
        }
        // Required for WebSocket sessions; without it the client cannot open sockets.
        install(WebSockets)
    }

    // Accept / decline a group-room invite.
    suspend fun respondToGroupInvite(inviteId: String, userId: String, accept: Boolean): GroupRespondResponse =
        client.post(Backend.baseUrl + "/rooms/invite/respond") {
            // Without the JSON content type, ContentNegotiation does not serialize the request
            // object and the post fails.
            contentType(ContentType.Application.Json)
            setBody(GroupRespondRequest(inviteId, userId, accept))
        }.body()

    // The state of one Rogue Table.
    suspend fun rogueState(tableId: String, userId: String): RogueTable =
        client.get("${Backend.baseUrl}/rogue/state") {
            // parameter() URL-encodes each value, so ids containing '&' or spaces stay intact.
            parameter("tableId", tableId)
            parameter("userId", userId)
        }.body<RogueTableResponse>().table

    // The Rogue Tables this user can see.
    suspend fun rogueTables(userId: String): List<RogueTable> =
        client.get(Backend.baseUrl + "/rogue/tables") {
            parameter("userId", userId)
        }.body<RogueTablesResponse>().tables

    // Message history for a room.
    suspend fun roomHistory(room: String, userId: String): HistoryResponse =
        client.get("${Backend.baseUrl}/room/history") {
            parameter("room", room)
            parameter("userId", userId)
        }.body()

    // Presence entries for the members of a room.
    suspend fun roomPresence(room: String, userId: String): List<RoomPresence> =
        client.get("${Backend.baseUrl}/room/presence") {
            parameter("room", room)
            parameter("userId", userId)
        }.body<RoomPresenceResponse>().presence

    // Opens the room's socket, passing the room and user id in the query.
    suspend fun roomSession(room: String, userId: String): RoomSession =
        openSocket("/room/connect?room=${room.encodeURLParameter()}&userId=${userId.encodeURLParameter()}")

}
