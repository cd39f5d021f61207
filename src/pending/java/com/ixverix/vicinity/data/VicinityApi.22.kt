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
import kotlinx.serialization.json.JsonObject

class VicinityApi {
    private val client = HttpClient(OkHttp) {
        // Response bodies are decoded with AppJson.
        install(ContentNegotiation) { json(AppJson) }
    }

    suspend fun rooms(userId: String, adminKey: String?): List<Room> {
        val response: RoomsResponse = client.get("${Backend.baseUrl}/rooms?userId=$userId") {
            // The admin header is attached only when a non-blank key is given, so a null or blank
            // key sends the plain user request.
            if (!adminKey.isNullOrBlank()) header("X-Admin-Key", adminKey)
        }.body()
        return response.rooms
    }

    // Any failure yields an empty result instead of an error.
    suspend fun search(query: String, userId: String): List<Person> = try {
        val response: SearchResponse = client
            .get("${Backend.baseUrl}/search?q=${URLEncoder.encode(query, "UTF-8")}&userId=${userId}")
            .body()
        response.people
    } catch (_: Exception) {
        emptyList()
    }

    suspend fun sendChatMessage(convo: String, userId: String, body: JsonObject): Message =
        client.post("${Backend.baseUrl}/chat/send?convo=$convo&userId=$userId") {
            contentType(ContentType.Application.Json)
            // The body goes out as already-serialized JSON text under an explicit JSON content
            // type.
            setBody(body.toString())
        }.body<SendMessageResponse>().message

    suspend fun sendRoomMessage(room: String, userId: String, body: JsonObject): Message =
        client.post("${Backend.baseUrl}/room/send?room=$room&userId=$userId") {
            contentType(ContentType.Application.Json)
            setBody(body.toString())
        }.body<SendMessageResponse>().message

}
