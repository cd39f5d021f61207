/*
 * Wraps a Ktor HTTP client that runs on the OkHttp engine and is set up for JSON.
 */
package com.ixverix.vicinity.data

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json

class VicinityApi {

  private val client = HttpClient(OkHttp) {
    // Lets responses decode from JSON into serializable Kotlin types.
    install(ContentNegotiation) { json() }
  }
}
