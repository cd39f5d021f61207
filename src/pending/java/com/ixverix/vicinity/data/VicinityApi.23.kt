package com.ixverix.vicinity.data

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json

// HTTP client for the backend: sends table chat, table reactions, ghost and
// location-mode updates, and starts hand, party and trivia sessions.
class VicinityApi {
    /**
     * Each call builds its URL from Backend.baseUrl at request time, so a changed base URL applies
     * to the next request.
     */
    private val client = HttpClient(OkHttp) {
        install(ContentNegotiation) { json(json) }
    }

    suspend fun sendTableChat(tableId: String, deviceId: String, name: String, text: String): List<TableChatMessage> =
        client.post("${Backend.baseUrl}/table/chat") {
            // Without the JSON content type, ContentNegotiation does not serialize the object
            // given to setBody, and the request fails.
            contentType(ContentType.Application.Json)
            setBody(TableChatSendRequest(tableId, deviceId, name, text))
        }.body<TableChatResponse>().messages

    suspend fun sendTableReaction(tableId: String, deviceId: String, name: String, emoji: String) {
        // The reply is discarded and expectSuccess keeps its default, so an error status does not
        // throw; only transport failures reach the caller.
        client.post("${Backend.baseUrl}/table/react") {
            contentType(ContentType.Application.Json)
            setBody(TableReactRequest(tableId, deviceId, name, emoji))
        }
    }

    suspend fun setGhost(deviceId: String, ghost: Boolean) {
        client.post("${Backend.baseUrl}/ghost") {
            contentType(ContentType.Application.Json)
            setBody(GhostUpdate(deviceId, ghost))
        }
    }

    suspend fun setLocationMode(deviceId: String, locationShared: Boolean) {
        client.post("${Backend.baseUrl}/location/mode") {
            contentType(ContentType.Application.Json)
            setBody(LocationModeUpdate(deviceId, locationShared))
        }
    }

    suspend fun startHandTable(tableId: String, deviceId: String): PublicHandTable =
        client.post("${Backend.baseUrl}/hand/start") {
            contentType(ContentType.Application.Json)
            setBody(HandActionRequest(tableId, deviceId))
        }.body<HandTableResponse>().table

    /**
     * Party rounds return the same PublicHandTable shape as hand tables, read from
     * PartyTableResponse.
     */
    suspend fun startPartyRound(tableId: String, deviceId: String): PublicHandTable =
        client.post("${Backend.baseUrl}/party/start") {
            contentType(ContentType.Application.Json)
            setBody(PartyActionRequest(tableId, deviceId))
        }.body<PartyTableResponse>().table

    suspend fun startTrivia(tableId: String, deviceId: String): TriviaSessionPublic =
        client.post("${Backend.baseUrl}/trivia/start") {
            contentType(ContentType.Application.Json)
            setBody(TriviaActionRequest(tableId, deviceId))
        }.body<TriviaStateResponse>().session

}
