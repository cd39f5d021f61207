// Stand-in for the app's backend, for tests and local runs: an in-memory server on 127.0.0.1 that
// answers the REST endpoints and the four WebSockets the app calls, with the app's field names.
package stubs.backend

import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation
import io.ktor.server.request.contentType
import io.ktor.server.request.receive
import io.ktor.server.request.receiveText
import io.ktor.server.response.respond
import io.ktor.server.response.respondBytes
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.route
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * The backend stand-in. [adminKey] is what `X-Admin-Key` must carry (blank: no admin access);
 * [modKey] is what `X-Mod-Key` must carry and what a granted moderator receives (blank: one is
 * made up at start).
 */
class Backend(adminKey: String = "", modKey: String = "") {
    internal val store = Store(adminKey, modKey.ifBlank { "mod-" + randomToken(16) })
    private var server: EmbeddedServer<*, *>? = null

    /** Starts on 127.0.0.1 at [port] (0 picks a free one) and returns the bound port. */
    fun start(port: Int = 0): Int {
        val s = embeddedServer(CIO, host = "127.0.0.1", port = port) {
            install(ContentNegotiation) { json(Json { encodeDefaults = true }) }
            install(WebSockets)
            routing {
                peopleRoutes(store)
                roomRoutes(store)
                adminRoutes(store)
                gameRoutes(store)
                socketRoutes(store)
                mediaRoutes(store)
            }
        }
        s.start(wait = false)
        server = s
        return runBlocking { s.engine.resolvedConnectors().first().port }
    }

    fun stop() {
        server?.stop(100, 1_000)
        server = null
    }

    /** What `/app/latest` offers from now on; until then, and after [clearLatestApp], nothing newer. */
    fun setLatestApp(versionCode: Int, versionName: String, url: String) = synchronized(store) {
        store.latestApp = obj("versionCode" to versionCode, "versionName" to versionName, "url" to url)
    }

    fun clearLatestApp() = synchronized(store) { store.latestApp = null }

    /** Whether [userId] has its notify socket open, so pushes to it are delivered. */
    fun notifyConnected(userId: String): Boolean = synchronized(store) { store.notifySockets[userId].orEmpty().isNotEmpty() }
}

fun main(args: Array<String>) {
    // Optional: args[1] is the admin key, args[2] the moderator key, args[3] the latest release that
    // `/app/latest` offers, as "versionCode,versionName,url" (the url may be left out).
    val backend = Backend(adminKey = args.getOrNull(1) ?: "", modKey = args.getOrNull(2) ?: "")
    args.getOrNull(3)?.split(",", limit = 3)?.let { r ->
        r[0].trim().toIntOrNull()?.let { backend.setLatestApp(it, r.getOrElse(1) { "" }, r.getOrElse(2) { "" }) }
    }
    val port = backend.start(args.getOrNull(0)?.toIntOrNull() ?: 0)
    println("backend listening on http://127.0.0.1:$port")
    Thread.currentThread().join()
}

/** An answer other than 200, thrown from a handler. */
internal class Fail(val status: HttpStatusCode, message: String) : Exception(message)

internal fun fail(code: Int, message: String): Nothing = throw Fail(HttpStatusCode.fromValue(code), message)

/** One request: its JSON body (empty when there is none), query and headers. */
internal class Ctx(val call: ApplicationCall, val body: JsonObject, private val store: Store) {
    fun q(name: String): String = call.request.queryParameters[name] ?: ""

    /** A field of the body, else of the query; the first of [names] that is present. */
    fun s(vararg names: String): String =
        names.firstNotNullOfOrNull { n -> body.str(n).ifEmpty { q(n) }.ifEmpty { null } } ?: ""

    /** Like [s], but the request fails with 400 when the field is missing. */
    fun need(vararg names: String): String = s(*names).ifEmpty { fail(400, "missing ${names.first()}") }

    fun isAdmin(): Boolean = store.adminKey.isNotBlank() && call.request.headers["X-Admin-Key"] == store.adminKey

    fun admin() {
        if (!isAdmin()) fail(403, "admin key required")
    }

    fun mod() {
        val key = call.request.headers["X-Mod-Key"]
        if (!isAdmin() && key != store.modKey && !(store.adminKey.isNotBlank() && key == store.adminKey)) {
            fail(403, "moderator key required")
        }
    }
}

/**
 * Registers a JSON endpoint. The handler runs under the store's lock; it returns the reply object,
 * or nothing for `{"ok":true}`.
 */
internal fun Route.api(method: HttpMethod, path: String, store: Store, handler: Ctx.() -> JsonObject?) {
    route(path, method) {
        handle {
            val text = if (method == HttpMethod.Post) runCatching { call.receiveText() }.getOrDefault("") else ""
            val body = runCatching { Json.parseToJsonElement(text).jsonObject }.getOrNull() ?: JsonObject(emptyMap())
            try {
                val reply = synchronized(store) { Ctx(call, body, store).handler() }
                call.respond(reply ?: obj("ok" to true))
            } catch (f: Fail) {
                call.respond(f.status, obj("ok" to false, "error" to (f.message ?: "")))
            }
        }
    }
}

internal fun Route.post(path: String, store: Store, handler: Ctx.() -> JsonObject?) = api(HttpMethod.Post, path, store, handler)
internal fun Route.get(path: String, store: Store, handler: Ctx.() -> JsonObject?) = api(HttpMethod.Get, path, store, handler)

/** `/media`: raw bytes in with their content type, an id out; `GET /media/{id}` gives them back. */
internal fun Route.mediaRoutes(store: Store) {
    post("/media") {
        val bytes = call.receive<ByteArray>()
        val type = call.request.contentType().takeIf { it != ContentType.Any }?.toString() ?: "application/octet-stream"
        val id = synchronized(store) { store.newId("md").also { store.media[it] = type to bytes } }
        call.respond(obj("mediaId" to id))
    }
    get("/media/{id}") {
        val item = synchronized(store) { store.media[call.parameters["id"]] }
        if (item == null) call.respond(HttpStatusCode.NotFound, obj("error" to "no such media"))
        else call.respondBytes(item.second, ContentType.parse(item.first))
    }
}
