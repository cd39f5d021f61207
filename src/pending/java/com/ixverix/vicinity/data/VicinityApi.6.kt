package com.ixverix.vicinity.data

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import io.ktor.websocket.close
import kotlinx.serialization.json.Json
import java.net.URLEncoder
import java.util.concurrent.CancellationException

class VicinityApi {

    private val client = HttpClient(OkHttp) {
        // Unknown response fields are ignored, so extra server fields don't break decoding.
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        install(WebSockets)
    }

    /**
     * callId is URL-encoded so characters like & cannot split the query.
     */
    suspend fun callSession(callId: String, userId: String) =
        openSocket("/call/connect?call=${URLEncoder.encode(callId, "UTF-8")}&userId=$userId")

    // Opens a notify socket and closes it right away to probe reachability.
    suspend fun canOpenSocket(namespace: String, userId: String): Boolean = try {
        // Coroutine cancellation is rethrown so a cancelled caller stops instead of reading false;
        // any other failure counts as unreachable.
        val session: DefaultClientWebSocketSession = connectSocket("$namespace/notify/connect?userId=$userId")
        // A failing close still returns true, because the socket did open.
        runCatching { session.close() }
        true
    } catch (e: CancellationException) { throw e } catch (e: Exception) { false }

    suspend fun chatSession(convoId: String, userId: String) =
        openSocket("/chat/connect?convo=$convoId&userId=$userId")

    /**
     * Only the room of the response is returned.
     */
    suspend fun chatToGroup(conversationId: String, userId: String, members: List<String>) =
        client.post("${Backend.baseUrl}/chats/to-group") {
            contentType(ContentType.Application.Json)
            setBody(ChatToGroupRequest(conversationId, userId, members))
        }.body<ChatToGroupResponse>().room

    suspend fun classifieds(userId: String): ClassifiedsResponse =
        client.get("${Backend.baseUrl}/classifieds?userId=$userId").body()

    suspend fun clearLocation(userId: String) {
        client.post("${Backend.baseUrl}/location") {
            contentType(ContentType.Application.Json)
            // Clearing posts zero coordinates with the last field false to the same location
            // endpoint.
            setBody(LocationUpdate(userId, 0.0, 0.0, false))
        }
    }

    suspend fun callPeers(callId: String): CallPeersResponse =
        client.get("${Backend.baseUrl}/call/peers?call=${URLEncoder.encode(callId, "UTF-8")}").body()
}
