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
import io.ktor.http.encodeURLQueryComponent
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Every admin call sends the key in the X-Admin-Key header. None of them set expectSuccess, so a
 * non-2xx status does not throw. The Unit-returning calls never read the response.
 */
class VicinityApi {

    private val client = HttpClient(OkHttp) {
        // Unknown fields in responses are skipped rather than failing deserialization, so the
        // server can add fields without breaking these calls.
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
    }

    // === Admin ===
    suspend fun adminFlagged(adminKey: String): AdminFlaggedResponse =
        client.get("${Backend.baseUrl}/admin/flagged") { header("X-Admin-Key", adminKey) }.body()
    suspend fun adminDismissReport(adminKey: String, reportId: String) {
        client.post("${Backend.baseUrl}/admin/report/dismiss") {
            header("X-Admin-Key", adminKey); contentType(ContentType.Application.Json)
            setBody(AdminReportIdRequest(reportId))
        }
    }
    /**
     * The whole list goes in one request. An empty list is still posted.
     */
    suspend fun adminDismissReports(adminKey: String, reportIds: List<String>) {
        client.post("${Backend.baseUrl}/admin/report/dismiss-bulk") {
            header("X-Admin-Key", adminKey); contentType(ContentType.Application.Json)
            setBody(AdminReportIdsRequest(reportIds))
        }
    }
    suspend fun adminDeletePost(adminKey: String, postId: String) {
        client.post("${Backend.baseUrl}/admin/post/delete") {
            header("X-Admin-Key", adminKey); contentType(ContentType.Application.Json)
            setBody(AdminPostIdRequest(postId))
        }
    }
    suspend fun adminDeletePosts(adminKey: String, postIds: List<String>) {
        client.post("${Backend.baseUrl}/admin/post/delete-bulk") {
            header("X-Admin-Key", adminKey); contentType(ContentType.Application.Json)
            setBody(AdminPostIdsRequest(postIds))
        }
    }
    suspend fun adminDeleteListing(adminKey: String, listingId: String) {
        client.post("${Backend.baseUrl}/admin/listing/delete") {
            header("X-Admin-Key", adminKey); contentType(ContentType.Application.Json)
            setBody(AdminListingIdRequest(listingId))
        }
    }
    suspend fun adminDeleteListings(adminKey: String, listingIds: List<String>) {
        client.post("${Backend.baseUrl}/admin/listing/delete-bulk") {
            header("X-Admin-Key", adminKey); contentType(ContentType.Application.Json)
            setBody(AdminListingIdsRequest(listingIds))
        }
    }
    suspend fun adminDeleteRoom(adminKey: String, roomId: String) {
        // The room id travels in the query string, encoded so characters such as & or spaces
        // cannot split the query. No body is sent, so no content type is set.
        client.post("${Backend.baseUrl}/admin/room/delete?room=${roomId.encodeURLQueryComponent()}") {
            header("X-Admin-Key", adminKey)
        }
    }
    /**
     * All four fields are sent exactly as given.
     */
    suspend fun adminBan(adminKey: String, userId: String, reason: String, permanent: Boolean, days: Int) {
        client.post("${Backend.baseUrl}/admin/ban") {
            header("X-Admin-Key", adminKey); contentType(ContentType.Application.Json)
            setBody(AdminBanRequest(userId, reason, permanent, days))
        }
    }
    suspend fun adminDeleteRoomMessages(adminKey: String, roomId: String, messageIds: List<String>) {
        // The room goes in the query and the message ids go in the JSON body.
        client.post("${Backend.baseUrl}/admin/room/messages/delete?room=${roomId.encodeURLQueryComponent()}") {
            header("X-Admin-Key", adminKey); contentType(ContentType.Application.Json)
            setBody(AdminMessageIdsRequest(messageIds))
        }
    }
    suspend fun adminDevices(adminKey: String): AdminDevicesResponse =
        client.get("${Backend.baseUrl}/admin/devices") { header("X-Admin-Key", adminKey) }.body()

}
