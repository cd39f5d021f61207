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
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json

/**
 * Thin wrapper around the Vicinity Ktor backend.
 */
class VicinityApi {
    private val client = HttpClient(OkHttp) {
        // Non-2xx replies do not throw here, so an error body is still decoded into the response
        // type below and shows up as a null result or a decoding exception.
        expectSuccess = false
        install(ContentNegotiation) {
            // Unknown keys are ignored, so fields the backend adds later do not break decoding.
            json(Json { ignoreUnknownKeys = true; isLenient = true; prettyPrint = false })
        }
        // Connect and read are limited separately, 4 s and 5 s. A slow reply that keeps sending
        // data can run longer than both.
        engine { config { connectTimeout(4, TimeUnit.SECONDS); readTimeout(5, TimeUnit.SECONDS) } }
    }

    suspend fun createRoom(
        name: String, description: String, category: String, location: String, tags: List<String>,
        maxPlayers: Int, region: String, isPrivate: Boolean,
    ): Room? {
        val resp: CreateRoomResponse = client.post("${Backend.baseUrl}/rooms/create") {
            contentType(ContentType.Application.Json)
            setBody(CreateRoomRequest(name, description, category, location, tags, maxPlayers, region, isPrivate))
        }.body()
        // Null when the reply carries no room.
        return resp.room
    }

    suspend fun createTable(name: String, description: String, location: String, isPublic: Boolean): GameTable? {
        val resp: GameTableResponse = client.post("${Backend.baseUrl}/games/create") {
            contentType(ContentType.Application.Json)
            setBody(CreateTableRequest(name, description, location, isPublic))
        }.body()
        return resp.table
    }

    suspend fun createTrivia(categoryAndNote: String, category: String): TriviaSession? {
        val resp: TriviaStateResponse = client.post("${Backend.baseUrl}/trivia/create") {
            contentType(ContentType.Application.Json)
            setBody(CreateTriviaRequest(categoryAndNote, category))
        }.body()
        return resp.session
    }

    suspend fun dealRogueRound(sessionId: String, action: String): RogueTable? {
        val resp: RogueTableResponse = client.post("${Backend.baseUrl}/rogue/start") {
            contentType(ContentType.Application.Json)
            setBody(RogueActionRequest(sessionId, action))
        }.body()
        return resp.table
    }

    /**
     * The reply is not read, so a rejected delete still returns normally.
     */
    suspend fun deleteAccount(accountId: String) {
        client.post("${Backend.baseUrl}/account/delete") {
            contentType(ContentType.Application.Json)
            setBody(DeleteAccountRequest(accountId))
        }
    }

    suspend fun deleteListing(listingId: String, ownerId: String) {
        client.post("${Backend.baseUrl}/classifieds/delete") {
            contentType(ContentType.Application.Json)
            setBody(DeleteListingRequest(listingId, ownerId))
        }
    }
}
