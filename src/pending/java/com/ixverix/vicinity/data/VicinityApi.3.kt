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

class VicinityApi {

  private val client = HttpClient(OkHttp) {
    // The JSON content negotiation is what lets setBody serialize the requests and body() decode
    // the responses.
    install(ContentNegotiation) { json() }
  }

  suspend fun adminGrantMod(adminKey: String, userId: String): AdminModGrantResponse =
    client.post("${Backend.baseUrl}/admin/mod/grant") {
      contentType(ContentType.Application.Json)
      header("X-Admin-Key", adminKey)
      setBody(AdminUserIdRequest(userId))
    }.body()

  suspend fun adminListings(adminKey: String): List<ListingDto> =
    client.get("${Backend.baseUrl}/admin/listings") {
      header("X-Admin-Key", adminKey)
    }.body<AdminListingsResponse>().listings

  suspend fun adminLookup(adminKey: String, userIds: List<String>): List<UserDto> =
    client.get("${Backend.baseUrl}/admin/lookup?ids=${URLEncoder.encode(userIds.joinToString(","), "UTF-8")}") {
      header("X-Admin-Key", adminKey)
    }.body<AdminLookupResponse>().users

  suspend fun adminMonthlyReport(adminKey: String, month: String): AdminMonthlyReport =
    client.get("${Backend.baseUrl}/admin/report?month=$month") {
      header("X-Admin-Key", adminKey)
    }.body()

}
