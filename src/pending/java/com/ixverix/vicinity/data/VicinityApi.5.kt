package com.ixverix.vicinity.data

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import java.net.URLEncoder
import kotlinx.serialization.json.Json

class VicinityApi {
    private val client = HttpClient(OkHttp) {
        expectSuccess = true

        install(ContentNegotiation) {
            json(
                Json {
                    encodeDefaults = true
                    ignoreUnknownKeys = true
                },
            )
        }
    }

    // ---- Admin console API (requires X-Admin-Key header) ----

    suspend fun adminRooms(key: String): List<AdminRoom> =
        client.get("${Backend.baseUrl}/admin/rooms") {
            header("X-Admin-Key", key)
        }.body<AdminRoomsResponse>().rooms

    suspend fun adminStats(key: String): AdminStatsResponse =
        client.get("${Backend.baseUrl}/admin/stats") {
            header("X-Admin-Key", key)
        }.body()

    suspend fun adminUnban(key: String, userId: String) {
        client.post("${Backend.baseUrl}/admin/unban") {
            contentType(ContentType.Application.Json)
            header("X-Admin-Key", key)
            setBody(AdminUserIdRequest(userId))
        }
    }

    suspend fun adminUsers(key: String, query: String): List<AdminUser> =
        client.get("${Backend.baseUrl}/admin/users?q=${URLEncoder.encode(query, "UTF-8")}") {
            header("X-Admin-Key", key)
        }.body<AdminUsersResponse>().users

    suspend fun answerTrivia(sessionId: String, userId: String, questionIndex: Int): TriviaSession {
        val response = client.post("${Backend.baseUrl}/trivia/answer") {
            contentType(ContentType.Application.Json)
            setBody(
                TriviaAnswerRequest(
                    sessionId = sessionId,
                    userId = userId,
                    questionIndex = questionIndex,
                ),
            )
        }
        return response.body<TriviaStateResponse>().session
    }

    /**
     * Blocks [otherUserId] on behalf of [byUserId].
     */
    suspend fun block(byUserId: String, otherUserId: String) {
        client.post("${Backend.baseUrl}/block") {
            contentType(ContentType.Application.Json)
            setBody(BlockRequest(byUserId, otherUserId))
        }
    }

}
