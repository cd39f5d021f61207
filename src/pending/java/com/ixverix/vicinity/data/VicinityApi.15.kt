package com.ixverix.vicinity.data

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json

object VicinityApi {
    /**
     * One client is shared by every call. Request and response bodies go through Backend.json, so
     * every body class must be serializable by it.
     */
    private val client: HttpClient = HttpClient(OkHttp) {
        install(ContentNegotiation) { json(Backend.json) }
        install(HttpTimeout) {
            // requestTimeoutMillis caps the whole exchange at 30 s, including reading the body.
            requestTimeoutMillis = 30_000
            connectTimeoutMillis = 30_000
            socketTimeoutMillis = 60_000
        }
    }

    // ----- Tables -----

    /** Best-effort; failures are ignored. */
    suspend fun leaveTable(gameId: String, userId: String) {
        // Any exception is swallowed, so this returns normally whether or not the server recorded
        // the leave.
        try {
            client.post("${Backend.baseUrl}/games/leave") {
                contentType(ContentType.Application.Json)
                setBody(TableActionRequest(gameId, userId))
            }
        } catch (_: Exception) { }
    }

    // ----- Trivia -----

    /** Best-effort; failures are ignored. */
    suspend fun leaveTrivia(gameId: String, userId: String) {
        try {
            client.post("${Backend.baseUrl}/trivia/leave") {
                contentType(ContentType.Application.Json)
                setBody(TriviaActionRequest(gameId, userId))
            }
        } catch (_: Exception) { }
    }

    // ----- Users -----

    /** Look up another user's profile by id; null on any failure. */
    suspend fun lookup(id: String): Person? {
        // A missing user, an error status whose body doesn't decode, and a timeout all become
        // null, so callers can't tell them apart.
        return try {
            client.get("${Backend.baseUrl}/user") {
                parameter("id", id)
            }.body<UserResponse>().user
        } catch (_: Exception) {
            null
        }
    }

    // ----- Read receipts -----

    suspend fun markRead(messageId: String, userId: String) {
        // Connection and timeout errors reach the caller. An HTTP error status does not throw
        // because expectSuccess is left at its default, so a rejected request returns normally.
        client.post("${Backend.baseUrl}/read") {
            contentType(ContentType.Application.Json)
            setBody(ReadReceipt(messageId, userId))
        }
    }

    // ----- Mod tools -----

    suspend fun modBan(modKey: String, id: String, reason: String, durationSeconds: Int) {
        client.post("${Backend.baseUrl}/mod/ban") {
            contentType(ContentType.Application.Json)
            // The mod key is sent only in this header, never in the body. Failures behave as in
            // markRead.
            header("X-Mod-Key", modKey)
            setBody(ModBanRequest(id, reason, durationSeconds))
        }
    }

    suspend fun modDeleteListing(modKey: String, listingId: String) {
        client.post("${Backend.baseUrl}/mod/listing/delete") {
            contentType(ContentType.Application.Json)
            header("X-Mod-Key", modKey)
            setBody(AdminListingIdRequest(listingId))
        }
    }

    suspend fun modDeleteListings(modKey: String, listingIds: List<String>) {
        // All ids go in one request, and an empty list is still sent.
        client.post("${Backend.baseUrl}/mod/listing/delete-bulk") {
            contentType(ContentType.Application.Json)
            header("X-Mod-Key", modKey)
            setBody(AdminListingIdsRequest(listingIds))
        }
    }

    suspend fun modDeletePost(modKey: String, postId: String) {
        client.post("${Backend.baseUrl}/mod/post/delete") {
            contentType(ContentType.Application.Json)
            header("X-Mod-Key", modKey)
            setBody(AdminPostIdRequest(postId))
        }
    }

    suspend fun modDeletePosts(modKey: String, postIds: List<String>) {
        client.post("${Backend.baseUrl}/mod/post/delete-bulk") {
            contentType(ContentType.Application.Json)
            header("X-Mod-Key", modKey)
            setBody(AdminPostIdsRequest(postIds))
        }
    }

    suspend fun modDismissReport(modKey: String, reportId: String) {
        client.post("${Backend.baseUrl}/mod/report/dismiss") {
            contentType(ContentType.Application.Json)
            header("X-Mod-Key", modKey)
            setBody(AdminReportIdRequest(reportId))
        }
    }

    suspend fun modDismissReports(modKey: String, reportIds: List<String>) {
        client.post("${Backend.baseUrl}/mod/report/dismiss-bulk") {
            contentType(ContentType.Application.Json)
            header("X-Mod-Key", modKey)
            setBody(AdminReportIdsRequest(reportIds))
        }
    }

}
