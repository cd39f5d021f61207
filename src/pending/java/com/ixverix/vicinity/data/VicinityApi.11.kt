package com.ixverix.vicinity.data

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

class VicinityApi {
    /**
     * Unknown response fields are ignored so extra server fields don't break parsing; defaults are
     * encoded so requests always carry every field.
     */
    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true; isLenient = true }

    private val client = HttpClient(OkHttp) {
        install(ContentNegotiation) { json(json) }
    }

    /**
     * Unwraps the response and returns only its table.
     */
    suspend fun handAct(request: HandActRequest) =
        client.post("${Backend.baseUrl}/hand/act") {
            // ContentNegotiation picks the JSON serializer from this content type when encoding
            // the request body.
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body<HandTableResponse>().table

    suspend fun handSeat(tableId: String, userId: String, seat: Int) =
        client.post("${Backend.baseUrl}/hand/seat") {
            contentType(ContentType.Application.Json)
            setBody(HandSeatRequest(tableId, userId, seat))
        }.body<HandTableResponse>().table

    suspend fun handState(tableId: String, userId: String) =
        client.get("${Backend.baseUrl}/hand/state?tableId=$tableId&userId=$userId")
            .body<HandTableResponse>().table

    /**
     * Returns only the tables list from the wrapper.
     */
    suspend fun handTables(userId: String, kind: String) =
        client.get("${Backend.baseUrl}/hand/tables?userId=$userId&kind=$kind")
            .body<HandTablesResponse>().tables

    suspend fun history(convoId: String, userId: String): HistoryResponse =
        client.get("${Backend.baseUrl}/chat/history?convo=$convoId&userId=$userId").body()
}
