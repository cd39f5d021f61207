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
import kotlinx.serialization.json.Json

class VicinityApi {

    val client = HttpClient(OkHttp) {
        install(ContentNegotiation) {
            json(
                Json {
                    // Fields the server adds that the DTOs lack are skipped instead of failing the
                    // decode.
                    ignoreUnknownKeys = true
                    // Null properties are left out of request bodies, and absent nullable fields
                    // decode as null.
                    explicitNulls = false
                    // A JSON null for a non-null field, or an unknown enum value, falls back to
                    // the property's default.
                    coerceInputValues = true
                },
            )
        }
        install(WebSockets) {
            pingIntervalMillis = 15_000
        }
        install(HttpTimeout) {
            // Caps each whole request at 15 s, on top of the 10 s connect limit.
            requestTimeoutMillis = 15_000
            connectTimeoutMillis = 10_000
        }
    }

    suspend fun drawRogueCard(roomCode: String, userId: String): String? {
        val resp: RogueTableResponse = client.post("${Backend.baseUrl}/rogue/draw") {
            contentType(ContentType.Application.Json)
            setBody(RogueActionRequest(roomCode, userId))
        }.body()
        // Null when the response carries no table.
        return resp.table
    }

    suspend fun gameCounts(): GameCounts =
        client.get("${Backend.baseUrl}/games/counts").body()

    suspend fun gameTables(userId: String, game: String, radius: Int): List<GameTableEntry> {
        val resp: GameTablesResponse =
            client.get("${Backend.baseUrl}/games/tables?userId=$userId&game=$game&radius=$radius").body()
        return resp.tables
    }

    suspend fun feed(userId: String): List<PostDto> {
        val resp: FeedResponse =
            client.get("${Backend.baseUrl}/feed?userId=$userId").body()
        return resp.posts
    }

    suspend fun deletePost(userId: String, postId: String) {
        client.post("${Backend.baseUrl}/feed/delete") {
            contentType(ContentType.Application.Json)
            setBody(DeletePostRequest(userId, postId))
        }
    }

    suspend fun groupInvites(userId: String): GroupInvitesResponse =
        client.get("${Backend.baseUrl}/rooms/invites?userId=$userId").body()

}
