package com.ixverix.vicinity.data

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * No call catches anything, so network and decoding errors reach the caller.
 */
class VicinityApi {
    // Request and response bodies are sent and read as JSON.
    private val client = HttpClient(OkHttp) {
        install(ContentNegotiation) {
            // Fields the server sends that the response classes do not declare are skipped instead
            // of failing decoding.
            json(Json { ignoreUnknownKeys = true })
        }
    }

    /**
     * The URL is built from Backend.baseUrl on every call.
     */
    suspend fun ping(): ServicePing =
        client.get(Backend.baseUrl + "/ping").body()

    suspend fun playMove(tableId: String, playerId: String, fromPosition: String, toPosition: String, moveKind: String): JsonObject {
        val response = client.post(Backend.baseUrl + "/games/move") {
            // This header lets ContentNegotiation choose its JSON converter to serialize the
            // request object.
            contentType(ContentType.Application.Json)
            setBody(
                GameMoveRequest(
                    tableId,
                    playerId,
                    fromPosition,
                    toPosition,
                    moveKind
                )
            )
        }.body<GameTableResponse>()
        // Only the table object is returned, and any other fields in the response are dropped.
        return response.table
    }

    suspend fun playRogueCard(tableId: String, playerId: String, cardIndex: Int, targetId: String): JsonObject {
        val response = client.post(Backend.baseUrl + "/rogue/play") {
            contentType(ContentType.Application.Json)
            setBody(
                RoguePlayRequest(
                    tableId,
                    playerId,
                    cardIndex,
                    targetId
                )
            )
        }.body<RogueTableResponse>()
        return response.table
    }

    suspend fun passRogueTurn(tableId: String, playerId: String): JsonObject {
        val response = client.post(Backend.baseUrl + "/rogue/pass") {
            contentType(ContentType.Application.Json)
            setBody(
                RogueActionRequest(
                    tableId,
                    playerId
                )
            )
        }.body<RogueTableResponse>()
        return response.table
    }
}
