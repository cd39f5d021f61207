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
import io.ktor.http.encodeURLParameter
import io.ktor.serialization.kotlinx.json.json

class VicinityApi {
    private val client = HttpClient(OkHttp) {
        install(ContentNegotiation) { json(jsonConfig) }
        // A whole request may take at most 25 s, a connection attempt 10 s, and a socket may sit
        // idle for up to 25 s.
        install(HttpTimeout) {
            requestTimeoutMillis = 25_000
            connectTimeoutMillis = 10_000
            socketTimeoutMillis = 25_000
        }
    }

    suspend fun iceServers(): IceServersResponse = client.get("${Backend.baseUrl}/call/ice")
        .body<IceServersResponse>()

    /**
     * The user id is URL-encoded so that characters such as & or spaces cannot break the query
     * string.
     */
    suspend fun inbox(userId: String): List<InboxConversation> = client
        .get("${Backend.baseUrl}/inbox?userId=${userId.encodeURLParameter()}")
        .body<InboxResponse>().conversations

    suspend fun inviteToGroup(
        userId: String,
        groupId: String,
        invitedUserId: String,
    ) = client.post("${Backend.baseUrl}/rooms/invite") {
        // The JSON content type lets ContentNegotiation serialize the request object passed to
        // setBody.
        contentType(ContentType.Application.Json)
        setBody(GroupInviteRequest(userId, groupId, invitedUserId))
    }.body<GroupInviteResponse>().invite

    /**
     * Yields null when the response carries no table.
     */
    suspend fun joinHandTable(userId: String, roomId: String): HandTable? = client
        .post("${Backend.baseUrl}/hand/join") {
            contentType(ContentType.Application.Json)
            setBody(HandActionRequest(userId, roomId))
        }
        .body<HandTableResponse>().table

    suspend fun joinPartyTable(userId: String, roomId: String) = client
        .post("${Backend.baseUrl}/party/join") {
            contentType(ContentType.Application.Json)
            setBody(PartyActionRequest(userId, roomId))
        }
        .body<PartyTableResponse>().table
}
