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
import kotlinx.serialization.json.JsonObject

class VicinityApi {
    private val client = HttpClient(OkHttp) {
        install(ContentNegotiation) {
            json(Json {
                // Fields the server adds beyond the response classes are skipped, not rejected.
                ignoreUnknownKeys = true
                // Null or unknown enum values for fields that have defaults decode to those
                // defaults instead of failing the call.
                coerceInputValues = true
            })
        }
        install(HttpTimeout) {
            // A whole call is limited to 30 s, and connecting alone to 15 s.
            requestTimeoutMillis = 30_000
            connectTimeoutMillis = 15_000
            socketTimeoutMillis = 30_000
        }
        engine {
            config {
                // OkHttp may resend a request after a connection failure, so these endpoints can
                // see the same call twice.
                retryOnConnectionFailure(true)
            }
        }
    }

    suspend fun triviaSessions(userId: String): List<JsonObject> {
        val response = client.get("${Backend.baseUrl}/trivia/sessions?userId=$userId").body<TriviaSessionsResponse>()
        return response.sessions
    }

    suspend fun triviaState(sessionId: String, userId: String): JsonObject {
        val response = client.get("${Backend.baseUrl}/trivia/state?sessionId=$sessionId&userId=$userId").body<TriviaStateResponse>()
        return response.session
    }

    suspend fun uploadMedia(data: ByteArray, mimeType: String): String {
        val response = client.post("${Backend.baseUrl}/media") {
            // A malformed mimeType throws here, before anything is sent.
            contentType(ContentType.parse(mimeType))
            setBody(data)
        }.body<MediaUploadResponse>()
        return response.mediaId
    }

    suspend fun updateLocation(profileId: String, latitude: Double, longitude: Double) {
        // The response is discarded, and with Ktor's default settings a non-2xx status does not
        // throw.
        client.post("${Backend.baseUrl}/location") {
            contentType(ContentType.Application.Json)
            setBody(LocationUpdate(profileId, latitude, longitude, true))
        }
    }

    suspend fun updateListing(req: UpdateListingRequest): JsonObject {
        val response = client.post("${Backend.baseUrl}/classifieds/update") {
            contentType(ContentType.Application.Json)
            setBody(req)
        }.body<CreateListingResponse>()
        return response.listing
    }

    suspend fun voteOnGroupInvite(requestId: String, userId: String, approve: Boolean) {
        client.post("${Backend.baseUrl}/rooms/invite/vote") {
            contentType(ContentType.Application.Json)
            setBody(GroupVoteRequest(requestId, userId, approve))
        }
    }

    private companion object
}
