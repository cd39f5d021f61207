package com.ixverix.vicinity.data

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.timeout
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json

class VicinityApi {

    /**
     * These timeouts apply to every request unless the request sets its own.
     */
    private val client = HttpClient(OkHttp) {
        install(ContentNegotiation) {
            json(Backend.json)
        }
        install(HttpTimeout) {
            requestTimeoutMillis = 30_000
            connectTimeoutMillis = 15_000
            socketTimeoutMillis = 30_000
        }
    }

    /**
     * Latest Android release reported by the backend, or null when the request fails.
     */
    suspend fun latestAppVersion(): LatestAppRelease? = try {
        val response: AppLatestResponse = client.get("${Backend.baseUrl}/app/latest") {
            // These per-request limits replace the 30-second client defaults, so a slow version
            // check gives up within about 8 seconds.
            timeout {
                requestTimeoutMillis = 8_000
                connectTimeoutMillis = 4_000
                socketTimeoutMillis = 8_000
            }
        }.body()
        response.android
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }

    /**
     * Network or decoding failures are thrown to the caller.
     */
    suspend fun joinTrivia(lobbyId: String, userId: String): TriviaSession {
        val response: TriviaStateResponse = client.post("${Backend.baseUrl}/trivia/join") {
            contentType(ContentType.Application.Json)
            setBody(TriviaActionRequest(lobbyId, userId))
        }.body()
        return response.session
    }

    suspend fun leavePokerTable(lobbyId: String, userId: String) {
        // Any failure is swallowed, so the caller never learns whether the leave reached the
        // backend.
        try {
            client.post("${Backend.baseUrl}/poker/leave") {
                contentType(ContentType.Application.Json)
                setBody(PokerActionRequest(lobbyId = lobbyId, userId = userId))
            }
        } catch (e: Exception) {
            // Best-effort.
        }
    }

    suspend fun leavePartyTable(lobbyId: String, userId: String) {
        try {
            client.post("${Backend.baseUrl}/party/leave") {
                contentType(ContentType.Application.Json)
                setBody(PartyActionRequest(lobbyId = lobbyId, userId = userId))
            }
        } catch (e: Exception) { }
    }

    suspend fun leaveHandTable(lobbyId: String, userId: String) {
        // Unlike the other leave calls, a failed request here reaches the caller.
        client.post("${Backend.baseUrl}/hand/leave") {
            contentType(ContentType.Application.Json)
            setBody(HandActionRequest(lobbyId, userId))
        }
    }

    suspend fun leaveRogueTable(lobbyId: String, userId: String) {
        try {
            client.post("${Backend.baseUrl}/rogue/leave") {
                contentType(ContentType.Application.Json)
                setBody(RogueActionRequest(lobbyId = lobbyId, userId = userId))
            }
        } catch (e: Exception) {
            // Best-effort.
        }
    }
}
