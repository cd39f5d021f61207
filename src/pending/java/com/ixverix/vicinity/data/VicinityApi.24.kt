package com.ixverix.vicinity.data

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

object VicinityApi {
    /**
     * Unknown response fields are skipped instead of failing, default-valued properties are left
     * out of request bodies, and null properties are omitted, while missing nullable fields decode
     * as null.
     */
    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = false; explicitNulls = false }

    private val client = HttpClient(OkHttp) {
        install(ContentNegotiation) { json(json) }
        // No default limits are set here; a request may set its own through this plugin.
        install(HttpTimeout)
    }

    // ── Tables ──────────────────────────────────────────────────────────────
    suspend fun tableChat(scope: String, tableId: String, since: Long, sinceReact: Long): TableChatResponse =
        client.get(
            "${Backend.baseUrl}/table/chat?scope=$scope&tableId=$tableId&since=$since&sinceReact=$sinceReact"
        ).body()

    /** Latest state of one game table. */
    suspend fun tableState(tableId: String, userId: String): Games =
        client.get("${Backend.baseUrl}/games/state?tableId=$tableId&userId=$userId")
            .body<GameTableResponse>().table

    /** Targets of a game table for one map square; an empty list if the request fails. */
    suspend fun tableTargets(tableId: String, userId: String, square: String): List<EventTarget> = try {
        client.get("${Backend.baseUrl}/games/targets?tableId=$tableId&userId=$userId&square=$square")
            .body<GameTargetsResponse>().targets
    } catch (e: Exception) {
        // Any failure, whether network, status or parsing, yields an empty list, so callers cannot
        // tell a failed request from a square with no targets.
        emptyList()
    }

    /** Toggles following of a post through the feed endpoint. */
    suspend fun togglePostFollow(userId: String, postId: String): FollowPostResponse =
        client.post("${Backend.baseUrl}/feed/follow") {
            // ContentNegotiation serializes the body as JSON only when this content type is set.
            contentType(ContentType.Application.Json)
            setBody<FollowPostRequest>(FollowPostRequest(userId, postId))
        }.body()

}
