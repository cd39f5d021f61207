/*
 * Declares the JSON shapes exchanged with the server for posts, listings, moderation views and
 * mute requests, plus one shared HTTP client. Private response wrappers give each list a default
 * empty value, so a reply without the list key decodes to an empty list. VicinityApi builds one
 * OkHttp-backed Ktor client when it is constructed. It installs JSON negotiation that ignores
 * unknown keys, header logging, WebSockets and identifying default headers. Its validators send
 * auth rejections, 5xx replies and network-like exceptions to the injected DiagnosticsLog.
 */
package com.ixverix.vicinity.data

import com.ixverix.vicinity.BuildConfig
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.request.header
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * id, roomName, text and ts have no defaults, so decoding fails if any is absent. imageBase64 and
 * deleted fall back to null and false.
 */
@Serializable
data class MyPostDto(
    val id: String,
    val roomName: String,
    val text: String,
    @kotlinx.serialization.SerialName("image_base64") val imageBase64: String? = null,
    val deleted: Boolean = false,
    val ts: Long,
)

@Serializable
data class ListingDeviceDto(val clientId: String, val nickname: String? = null)

/**
 * The three image slots map to snake_case keys. latitude, longitude and ts are required. unseen is
 * nullable, so an absent key stays distinct from false.
 */
@Serializable
data class ListingDto(
    val id: String,
    val device: ListingDeviceDto? = null,
    val kind: String,
    val category: String? = null,
    val title: String? = null,
    val description: String? = null,
    @kotlinx.serialization.SerialName("image_base64") val imageBase64: String? = null,
    @kotlinx.serialization.SerialName("image_base64_2") val imageBase64_2: String? = null,
    @kotlinx.serialization.SerialName("image_base64_3") val imageBase64_3: String? = null,
    val price: String? = null,
    val naicsCode: String? = null,
    val latitude: Double,
    val longitude: Double,
    val ts: Long,
    val clientTs: Long? = null,
    /** true = item mai visto dal viewer. */
    val unseen: Boolean? = null,
)

/**
 * A reply lacking "listings" decodes to an empty list instead of throwing.
 */
@Serializable
private data class ListingsResponse(val listings: List<ListingDto> = emptyList())

@Serializable
data class AdminListingDeviceDto(val clientId: String, val nickname: String? = null)

/**
 * reports becomes 0 when the server omits it, so callers never see a missing count.
 */
@Serializable
data class AdminListingDto(
    val id: String,
    val device: AdminListingDeviceDto? = null,
    val kind: String,
    val category: String? = null,
    val title: String? = null,
    val description: String? = null,
    val price: String? = null,
    val latitude: Double,
    val longitude: Double,
    val ts: Long,
    /** img1 base64 — l'admin lo mostra come preview. */
    val img1: String? = null,
    val reports: Int = 0,
)

@Serializable
private data class AdminListingsResponse(
    val listings: List<AdminListingDto> = emptyList(),
)

/**
 * room, text and ts are required. deleted, img and reports default to false, null and 0.
 */
@Serializable
data class AdminPostDto(
    val id: String,
    val device: AdminListingDeviceDto? = null,
    val room: String,
    val text: String,
    val deleted: Boolean = false,
    val ts: Long,
    val img: String? = null,
    val reports: Int = 0,
)

/**
 * A reply without "posts" becomes an empty list.
 */
@Serializable
private data class AdminPostsResponse(val posts: List<AdminPostDto> = emptyList())

/** Post segnalato, restituito da /mod/reports. */
@Serializable
data class AdminReportDto(
    val id: String,
    val room: String,
    val text: String,
    val ts: Long,
    val reason: String,
    val reportedByNickname: String? = null,
)

/**
 * A reply without "reports" becomes an empty list.
 */
@Serializable
private data class AdminReportsResponse(val reports: List<AdminReportDto> = emptyList())

/** Dettaglio di un device nei risultati di /mod/users (incluso i suoi post delle ultime 6h). */
@Serializable
data class ModDevicePostDto(
    val room: String,
    val text: String,
    val ts: Long,
    val deleted: Boolean = false,
)

/**
 * present and lastSeenTs have no defaults, so a device entry without them fails to decode. The
 * post count and post list default to zero and empty.
 */
@Serializable
data class ModDeviceDto(
    val clientId: String,
    val publicKey: String,
    val nickname: String? = null,
    val indexes: ModIndexesDto? = null,
    val present: Boolean,
    val lastSeenTs: Long,
    val postsLast6h: Int = 0,
    val posts: List<ModDevicePostDto> = emptyList(),
)

@Serializable
data class ModIndexesDto(
    val device: String? = null,
    val nick: String? = null,
)

/**
 * A reply without "users" becomes an empty list.
 */
@Serializable
private data class AdminUsersResponse(
    val users: List<ModDeviceDto> = emptyList(),
)

/**
 * ok defaults to false, so a body that omits it reads as failure.
 */
@Serializable
private data class AdminOkResponse(val ok: Boolean = false, val error: String? = null)

/**
 * All three fields are required, so each is always written when encoded.
 */
@Serializable
private data class MuteRoomRequest(
    val roomId: String,
    val kind: String,
    val muted: Boolean,
)

/**
 * Holds a single client for its whole lifetime and passes HTTP diagnostics to logger.
 */
class VicinityApi(
    private val logger: DiagnosticsLog,
) {
    // Built eagerly when the class is constructed, with every plugin from configure applied.
    private val client: HttpClient = HttpClient(OkHttp) { configure() }

    // Written as an extension on the config, so install and defaultRequest resolve against the
    // client being built.
    private fun io.ktor.client.HttpClientConfig<*>.configure() {
            // Extra server fields are skipped rather than failing decoding of the DTOs above.
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
            install(Logging) {
                // Logs request and response headers without bodies. The X-Mod-Key value is masked
                // in that output.
                level = LogLevel.HEADERS
                sanitizeHeader { it == "X-Mod-Key" }
            }
            install(WebSockets)

            // Default headers su tutte le request.
            defaultRequest {
                // With VERSION_NAME "1.2" this sends "vicinity-app/1.2 (Android)".
                header(HttpHeaders.UserAgent, "vicinity-app/${BuildConfig.VERSION_NAME} (Android)")
                header("X-Vicinity-App", "vicinity")
                header("X-Vicinity-Version", BuildConfig.VERSION_NAME)
            }

            // This validator only logs and throws nothing, so the response still reaches the
            // caller.
            HttpResponseValidator {
                validateResponse { response ->
                    val status = response.status.value
                    when {
                        status == 401 || status == 403 -> {
                            // Only the first 200 characters are kept. If reading the body fails,
                            // an empty string is logged instead, so logging cannot throw here.
                            val body = runCatching { response.bodyAsText().take(200) }.getOrElse { "" }
                            logger.high(
                                "AdminKeyRejected",
                                mapOf(
                                    "status" to status.toString(),
                                    "url" to response.call.request.url.toString(),
                                    "body" to body,
                                ),
                            )
                        }
                        // Covers every 5xx status, inclusive of both ends.
                        status in 500..599 -> {
                            logger.medium(
                                "ServerError",
                                mapOf(
                                    "status" to status.toString(),
                                    "url" to response.call.request.url.toString(),
                                ),
                            )
                        }
                    }
                }
                // Runs when a request throws. It only records the cause and leaves the exception
                // to reach the caller.
                handleResponseExceptionWithRequest { cause, request ->
                    val klass = cause::class.simpleName.orEmpty()
                    // A null message becomes an empty string. Longer messages are cut to 120
                    // characters.
                    val msg = cause.message?.take(120).orEmpty()
                    // The check is a case-insensitive text match. A SocketTimeoutException matches
                    // on "Socket", and a message containing "Network is unreachable" matches on
                    // "network". A serialization error matches neither and is not logged.
                    val isNetwork = klass.contains("Connect", ignoreCase = true) ||
                        klass.contains("Socket", ignoreCase = true) ||
                        klass.contains("Timeout", ignoreCase = true) ||
                        klass.contains("NoRoute", ignoreCase = true) ||
                        msg.contains("network", ignoreCase = true) ||
                        msg.contains("offline", ignoreCase = true) ||
                        msg.contains("unreachable", ignoreCase = true)
                    if (isNetwork) {
                        logger.medium(
                            "ServerUnreachable",
                            mapOf(
                                "ex" to klass,
                                "msg" to msg,
                                "url" to request.url.toString(),
                            ),
                        )
                    }
                }
            }
    }
}
