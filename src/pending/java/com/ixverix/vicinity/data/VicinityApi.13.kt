/*
 * Wraps one Ktor HTTP client for the room and game endpoints under Backend.baseUrl. Each method
 * builds a GET with query parameters or a JSON POST, decodes the response into its wrapper type,
 * and returns the room, list or table inside it. The client created with the instance is the only
 * state shared, and the calls need no fixed order.
 */
package com.ixverix.vicinity.data

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json

import kotlinx.serialization.json.Json

class VicinityApi {
    /**
     * ignoreUnknownKeys lets responses carry fields the data classes lack without failing
     * decoding.
     */
    private val client = HttpClient(OkHttp) {
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        install(HttpTimeout) {
            // Values are milliseconds: 60 s for a whole request, 30 s to connect, 60 s of socket
            // inactivity.
            requestTimeoutMillis = 60_000
            connectTimeoutMillis = 30_000
            socketTimeoutMillis = 60_000
        }
    }

    suspend fun createRoom(token: String, name: String, displayName: String, hostAnonymousId: String): Room {
        val resp = client.post(Backend.baseUrl + "/rooms") {
            contentType(ContentType.Application.Json)
            setBody(CreateRoomRequest(token, name, displayName, hostAnonymousId))
        }.body<CreateRoomResponse>()
        return resp.room
    }

    /**
     * Uses the same endpoint and body type as createRoom, adding only joinCode.
     */
    suspend fun createRoomByCode(token: String, joinCode: String, name: String, displayName: String, hostAnonymousId: String): Room {
        val resp = client.post(Backend.baseUrl + "/rooms") {
            contentType(ContentType.Application.Json)
            setBody(CreateRoomRequest(token, name, displayName, hostAnonymousId, joinCode = joinCode))
        }.body<CreateRoomResponse>()
        return resp.room
    }

    suspend fun listRooms(anonymousId: String, lat: Double, lng: Double): List<Room> =
        client.get(Backend.baseUrl + "/rooms") {
            // Parameters are appended as a query string, e.g.
            // /rooms?anonymousId=a&lat=1.5&lng=2.0.
            parameter("anonymousId", anonymousId)
            parameter("lat", lat)
            parameter("lng", lng)
        }.body<ListRoomsResponse>().rooms

    suspend fun discoverRooms(anonymousId: String, lat: Double, lng: Double): List<Room> =
        client.get(Backend.baseUrl + "/rooms/discover") {
            parameter("anonymousId", anonymousId)
            parameter("lat", lat)
            parameter("lng", lng)
        }.body<ListRoomsResponse>().rooms

    suspend fun updateRoomLocation(anonymousId: String, roomId: String, lat: Double, lng: Double) {
        // The response body is never read, so the caller gets Unit.
        client.post(Backend.baseUrl + "/rooms/location") {
            contentType(ContentType.Application.Json)
            setBody(UpdateRoomLocationRequest(anonymousId, roomId, lat, lng))
        }
    }

    /**
     * Returns the decoded response's table field.
     */
    suspend fun startGame(anonymousId: String, roomId: String): GameTable =
        client.post(Backend.baseUrl + "/games/start") {
            contentType(ContentType.Application.Json)
            setBody(StartGameRequest(anonymousId, roomId))
        }.body<GameTableResponse>().table

}
