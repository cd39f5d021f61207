package com.ixverix.vicinity.data

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

class VicinityApi {
    private val client = HttpClient(OkHttp) {
        // Extra server fields are ignored, and request fields left at their defaults are still
        // sent.
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true; isLenient = true; encodeDefaults = true }) }
        install(HttpTimeout) {
            // This 15-second cap covers the whole call, so it ends a request before the 60-second
            // connect and socket limits can be reached.
            requestTimeoutMillis = 15000
            connectTimeoutMillis = 60000
            socketTimeoutMillis = 60000
        }
        defaultRequest { contentType(ContentType.Application.Json) }
        // Non-2xx responses do not throw here; their bodies are still decoded as the success type,
        // so a failing call surfaces as a decoding error or a missing field.
        expectSuccess = false
    }

    suspend fun hand(id: String, userId: String?): HandTable? {
        val url = buildString {
            append("${Backend.baseUrl}/hand/table?tableId=$id")
            // The userId parameter is left out entirely when there is no user.
            if (userId != null) append("&userId=$userId")
        }
        return client.get(url).body<HandTableResponse>().table
    }

    suspend fun comments(postId: String, userId: String?): List<FeedComment> {
        return client.get("${Backend.baseUrl}/feed/comments?postId=$postId&userId=$userId").body<CommentsResponse>().comments
    }

    suspend fun createComment(postId: String, userId: String, text: String): FeedComment {
        return client.post("${Backend.baseUrl}/feed/comment") {
            contentType(ContentType.Application.Json)
            setBody(CreateCommentRequest(postId = postId, userId = userId, text = text))
        }.body<CreateCommentResponse>().comment
    }

    suspend fun createHandTable(name: String, description: String, isPrivate: Boolean): HandTable? {
        return client.post("${Backend.baseUrl}/hand/create") {
            contentType(ContentType.Application.Json)
            setBody(HandCreateRequest(name = name, description = description, isPrivate = isPrivate))
        }.body<HandTableResponse>().table
    }

    suspend fun createListing(request: CreateListingRequest): Listing {
        return client.post("${Backend.baseUrl}/classifieds/post") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body<CreateListingResponse>().listing
    }
}
