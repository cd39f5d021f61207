package com.ixverix.vicinity.data

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

class VicinityApi {
    private val client = HttpClient(OkHttp) {
        // Unknown response fields are skipped so added server fields don't break decoding;
        // default-valued fields are still written into request bodies.
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true; encodeDefaults = true }) }
        install(HttpTimeout) {
            // This limit covers the whole call including the body, while connecting alone gets 10
            // seconds.
            requestTimeoutMillis = 20_000
            connectTimeoutMillis = 10_000
        }
    }

    // Admin console. Every call below sends the admin key passed in here
    // in the X-Admin-Key header.
    suspend fun adminOverview(adminKey: String): AdminOverview =
        client.get("${Backend.baseUrl}/admin/overview") {
            header("X-Admin-Key", adminKey)
        }.body()

    /**
     * The server wraps the list in an object, so it is decoded as the wrapper and unwrapped here.
     */
    suspend fun adminPosts(adminKey: String): List<AdminPost> =
        client.get("${Backend.baseUrl}/admin/posts") {
            header("X-Admin-Key", adminKey)
        }.body<AdminPostsResponse>().posts

    suspend fun adminReports(adminKey: String): List<AdminReport> =
        client.get("${Backend.baseUrl}/admin/reports") {
            header("X-Admin-Key", adminKey)
        }.body<AdminReportsResponse>().reports

    suspend fun adminRoomHistory(adminKey: String, room: String): List<AdminMessage> =
        client.get("${Backend.baseUrl}/admin/room/history?room=$room") {
            header("X-Admin-Key", adminKey)
        }.body<AdminRoomHistoryResponse>().messages

    suspend fun adminResetRoom(adminKey: String, room: String) {
        client.post("${Backend.baseUrl}/admin/room/reset?room=$room") {
            header("X-Admin-Key", adminKey)
        }
    }

    suspend fun adminRevokeMod(adminKey: String, clientUserId: String) {
        client.post("${Backend.baseUrl}/admin/mod/revoke") {
            // Without this JSON content type, ContentNegotiation won't serialize the request
            // object passed to setBody.
            contentType(ContentType.Application.Json)
            header("X-Admin-Key", adminKey)
            setBody(AdminUserIdRequest(clientUserId))
        }
    }
}
