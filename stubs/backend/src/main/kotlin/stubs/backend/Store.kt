// Stand-in for the app's backend, for tests and local runs: the in-memory stores, the JSON helpers
// and the views shared by the routes.
package stubs.backend

import kotlinx.coroutines.channels.Channel
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import java.security.SecureRandom
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** A stored record: its keys are the app's field names; keys starting with `_` stay server-side. */
internal typealias Row = MutableMap<String, Any?>

internal fun row(vararg p: Pair<String, Any?>): Row = linkedMapOf(*p)

internal fun Row.s(k: String): String = this[k] as? String ?: ""
internal fun Row.l(k: String): Long = (this[k] as? Number)?.toLong() ?: 0L
internal fun Row.d(k: String): Double = (this[k] as? Number)?.toDouble() ?: 0.0
internal fun Row.b(k: String): Boolean = this[k] as? Boolean ?: false
@Suppress("UNCHECKED_CAST") internal fun <T> Row.list(k: String): MutableList<T> = this.getOrPut(k) { mutableListOf<T>() } as MutableList<T>
@Suppress("UNCHECKED_CAST") internal fun <T> Row.set(k: String): MutableSet<T> = this.getOrPut(k) { linkedSetOf<T>() } as MutableSet<T>
@Suppress("UNCHECKED_CAST")
internal fun <V> Row.map(k: String): MutableMap<String, V> = this.getOrPut(k) { linkedMapOf<String, V>() } as MutableMap<String, V>

internal fun JsonObject.str(k: String): String = (this[k] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.contentOrNull ?: ""
internal fun JsonObject.int(k: String, def: Int = 0): Int = (this[k] as? JsonPrimitive)?.intOrNull ?: def
internal fun JsonObject.dbl(k: String): Double = (this[k] as? JsonPrimitive)?.doubleOrNull ?: 0.0
internal fun JsonObject.bool(k: String, def: Boolean = false): Boolean = (this[k] as? JsonPrimitive)?.booleanOrNull ?: def
internal fun JsonObject.strs(k: String): List<String> =
    (this[k] as? JsonArray)?.mapNotNull { it.jsonPrimitive.contentOrNull } ?: emptyList()

/** Any Kotlin value to JSON; rows drop their `_` keys. */
internal fun js(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject(v.entries.filter { !it.key.toString().startsWith("_") }.associate { it.key.toString() to js(it.value) })
    is Iterable<*> -> JsonArray(v.map(::js))
    is Array<*> -> JsonArray(v.map(::js))
    else -> JsonPrimitive(v.toString())
}

internal fun obj(vararg p: Pair<String, Any?>): JsonObject = js(linkedMapOf(*p)) as JsonObject
internal fun obj(m: Map<String, Any?>): JsonObject = js(m) as JsonObject
internal fun Row.pick(vararg keys: String): Row = keys.associateWithTo(linkedMapOf()) { this[it] }

private val rng = SecureRandom()
internal fun randomToken(n: Int): String = (1..n).map { "abcdefghijkmnpqrstuvwxyz23456789"[rng.nextInt(32)] }.joinToString("")

internal const val HOUR = 3_600_000L
internal const val DAY = 24 * HOUR

/** One open WebSocket. Frames go through an unbounded queue, so handlers can send under the lock. */
internal class Conn(val userId: String) {
    val out = Channel<String>(Channel.UNLIMITED)
    fun send(o: JsonObject) { out.trySend(o.toString()) }
    fun sendText(t: String) { out.trySend(t) }
}

/** One direct conversation: the messages and each member's read time and media switch. */
internal class Convo(val id: String) {
    val members: List<String> = id.split("~").take(2)
    val messages = mutableListOf<Row>()
    val readAt = HashMap<String, Long>()
    var mediaEnabled = false
    var mediaRequestBy = ""
    /** The disappearing-message timer; 0 is off. */
    var ttlSeconds = 0
}

/** Everything the stand-in holds. Callers take the object's lock before touching it. */
internal class Store(val adminKey: String, val modKey: String) {
    val users = LinkedHashMap<String, Row>()
    val posts = LinkedHashMap<String, Row>()
    val comments = LinkedHashMap<String, Row>()
    val listings = LinkedHashMap<String, Row>()
    val rooms = LinkedHashMap<String, Row>()
    val invites = LinkedHashMap<String, Row>()
    val reports = LinkedHashMap<String, Row>()
    val convos = HashMap<String, Convo>()
    val roomMessages = HashMap<String, MutableList<Row>>()
    val roomReactions = HashMap<String, MutableList<Row>>()
    val blocks = HashSet<Pair<String, String>>()
    val media = HashMap<String, Pair<String, ByteArray>>()
    val tables = LinkedHashMap<String, Row>()
    val tableChat = mutableListOf<Row>()
    val tableReactions = mutableListOf<Row>()
    var latestApp: JsonObject? = null

    /** What happened when, for the admin counts: kind, time, user, amount. */
    class Event(val kind: String, val at: Long, val userId: String, val amount: Long = 1)
    val events = mutableListOf<Event>()
    /** Day number (UTC) to the users active that day. */
    val activeDays = HashMap<Long, MutableSet<String>>()

    val notifySockets = HashMap<String, MutableList<Conn>>()
    val chatSockets = HashMap<String, MutableList<Conn>>()
    val roomSockets = HashMap<String, MutableList<Conn>>()
    val callSockets = HashMap<String, LinkedHashMap<String, Conn>>()

    private var seq = 0L
    fun newId(prefix: String): String = prefix + "_" + (++seq).toString(36) + randomToken(6)
    fun nextSeq(): Long = ++seq

    fun now(): Long = System.currentTimeMillis()

    fun log(kind: String, userId: String = "", amount: Long = 1, at: Long = now()) { events += Event(kind, at, userId, amount) }

    /** Marks a user as seen now. */
    fun touch(userId: String) {
        val u = users[userId] ?: return
        u["lastSeen"] = now()
        activeDays.getOrPut(now() / DAY) { HashSet() } += userId
    }

    fun user(id: String): Row = users[id] ?: fail(404, "no such user")

    fun banned(u: Row?): Boolean {
        if (u == null || !u.b("banned")) return false
        val until = u.l("banExpiresAt")
        if (until in 1..now()) { u["banned"] = false; u["banExpiresAt"] = 0L; u["banReason"] = ""; return false }
        return true
    }

    /** Refuses writes from unknown or banned users. */
    fun active(userId: String): Row {
        val u = users[userId] ?: fail(404, "register first")
        if (banned(u)) fail(403, "banned")
        touch(userId)
        return u
    }

    fun blocked(a: String, b: String) = (a to b) in blocks || (b to a) in blocks

    fun online(id: String): Boolean =
        notifySockets[id].orEmpty().isNotEmpty() || now() - (users[id]?.l("lastSeen") ?: 0L) < 120_000L

    fun nick(id: String): String = users[id]?.s("nickname")?.ifEmpty { null } ?: "Someone"

    /** Great-circle miles between two users; negative, which the app reads as unknown, when either has no location. */
    fun miles(a: Row?, b: Row?): Double {
        if (a == null || b == null || !a.b("hasLocation") || !b.b("hasLocation")) return -1.0
        val r = Math.toRadians(1.0)
        val dLat = (b.d("lat") - a.d("lat")) * r
        val dLng = (b.d("lng") - a.d("lng")) * r
        val h = sin(dLat / 2).pow(2) + cos(a.d("lat") * r) * cos(b.d("lat") * r) * sin(dLng / 2).pow(2)
        return Math.round(2 * 3958.8 * asin(sqrt(h)) * 10) / 10.0
    }

    /** The app's Person, as [viewer] sees [id]. */
    fun person(id: String, viewer: String = ""): JsonObject {
        val u = users[id] ?: return obj("id" to id, "nickname" to "", "age" to 0, "avatarStyle" to "adventurer", "avatarSeed" to id)
        return obj(u.pick("id", "nickname", "age", "avatarStyle", "avatarSeed", "lastSeen", "publicKey", "platform", "ghost",
            "locationOff") + mapOf("distanceMiles" to miles(users[viewer], u), "online" to online(id)))
    }

    /** Nickname and avatar of [id], under the given key names. */
    fun face(
        id: String, nick: String = "nickname", style: String = "avatarStyle", seed: String = "avatarSeed", platform: String? = null,
    ): Map<String, Any?> {
        val u = users[id]
        return buildMap {
            put(nick, u?.s("nickname") ?: "")
            put(style, u?.s("avatarStyle")?.ifEmpty { null } ?: "adventurer")
            put(seed, u?.s("avatarSeed") ?: "")
            if (platform != null) put(platform, u?.s("platform")?.ifEmpty { null } ?: "unknown")
        }
    }

    /** Pushes a NotifyEvent to every notify socket of [to], unless [to] muted the event's room. */
    fun notify(
        to: String, kind: String, title: String, body: String,
        convoId: String = "", roomId: String = "", postId: String = "", fromId: String = "",
    ) {
        if (to == fromId || to in rooms[roomId]?.set<String>("_muted").orEmpty()) return
        val ev = obj("event" to "notification", "kind" to kind, "title" to title, "body" to body, "convoId" to convoId,
            "roomId" to roomId, "postId" to postId, "fromId" to fromId, "at" to now())
        notifySockets[to].orEmpty().forEach { it.send(ev) }
    }

    fun staff(): List<String> = users.values.filter { it.b("_admin") || it.b("moderator") }.map { it.s("id") }

    // ---- shared views ----

    fun post(p: Row, viewer: String): JsonObject = obj(p + face(p.s("authorId")) + mapOf(
        "followers" to p.set<String>("_followers").size, "followedByMe" to (viewer in p.set<String>("_followers")),
        "comments" to comments.values.count { it.s("postId") == p.s("id") }, "mine" to (p.s("authorId") == viewer),
        "distanceMiles" to miles(users[viewer], users[p.s("authorId")]), "online" to online(p.s("authorId"))))

    fun listing(x: Row, viewer: String): JsonObject = obj(x + face(x.s("authorId")) + mapOf(
        "publicKey" to (users[x.s("authorId")]?.s("publicKey") ?: ""), "mine" to (x.s("authorId") == viewer),
        "canRepostAt" to x.l("bumpedAt") + DAY, "distanceMiles" to miles(users[viewer], users[x.s("authorId")]),
        "online" to online(x.s("authorId"))))

    fun live(r: Row) = r.l("expiresAt") == 0L || r.l("expiresAt") > now()

    fun visible(r: Row, viewer: String) = live(r) && (!r.b("isPrivate") || viewer in r.set<String>("_members"))

    fun room(r: Row, viewer: String): JsonObject {
        val members = r.set<String>("_members")
        return obj(r + mapOf("members" to members.size, "activeNow" to here(r.s("id")).size,
            "muted" to (viewer in r.set<String>("_muted")),
            "joinCode" to if (viewer in members) r.s("joinCode") else "", "distanceMiles" to 0.0))
    }

    /** Users with a room socket open on [roomId]. */
    fun here(roomId: String): List<String> = roomSockets[roomId].orEmpty().map { it.userId }.distinct()

    fun presence(roomId: String): JsonObject = obj(
        "people" to here(roomId).map { mapOf("id" to it, "name" to nick(it), "platform" to (users[it]?.s("platform") ?: "unknown")) },
        "quiet" to 0, "total" to (rooms[roomId]?.set<String>("_members")?.size ?: 0))

    fun convo(id: String, userId: String): Convo {
        val members = id.split("~").take(2)
        if (members.size < 2 || userId !in members || members[0] == members[1]) fail(403, "not in this conversation")
        return convos.getOrPut(id) { Convo(id) }
    }

    /** Stores a chat message built from a socket `send` envelope. */
    fun message(sender: String, env: JsonObject): Row = row(
        "id" to newId("m"), "sender" to sender, "type" to env.str("type").ifEmpty { "text" }, "text" to env.str("text"),
        "mediaId" to env.str("mediaId"), "mime" to env.str("mime"), "createdAt" to now(), "expiresAt" to null,
        "clientRef" to env.str("clientRef"))

    /** A `send` on a direct conversation: stored, echoed to both members, and pushed to the peer. */
    fun chatSend(convoId: String, userId: String, env: JsonObject): Row {
        val c = convo(convoId, userId)
        active(userId)
        val peer = c.members.first { it != userId }
        if (blocked(userId, peer)) fail(403, "blocked")
        val m = message(userId, env)
        if (c.ttlSeconds > 0) m["_timed"] = true
        c.messages += m
        c.readAt[userId] = now()
        log(if (m.s("type") == "call") "call" else "dm", userId)
        chatSockets[convoId].orEmpty().forEach { it.send(obj("kind" to "message", "message" to m, "clientRef" to m.s("clientRef"))) }
        if (chatSockets[convoId].orEmpty().none { it.userId == peer }) {
            val kind = if (m.s("type") == "call") "call" else "message"
            val body = when {
                kind == "call" -> "Incoming call"
                m.s("type") == "text" && !m.s("text").startsWith("enc1:") -> m.s("text")
                else -> "New message"
            }
            notify(peer, kind, nick(userId), body, convoId = convoId, fromId = userId)
        }
        return m
    }

    /** A `send` in a room: stored and relayed to everyone in the room. */
    fun roomSend(roomId: String, userId: String, env: JsonObject): Row {
        val r = rooms[roomId] ?: fail(404, "no such room")
        active(userId)
        val m = message(userId, env)
        roomMessages.getOrPut(roomId) { mutableListOf() } += m
        r["lastActive"] = now()
        log("roomMessage", userId)
        roomSockets[roomId].orEmpty().forEach { it.send(obj("kind" to "message", "message" to m, "clientRef" to m.s("clientRef"))) }
        return m
    }

    fun react(roomId: String, userId: String, messageId: String, emoji: String, on: Boolean) {
        val rows = roomReactions.getOrPut(roomId) { mutableListOf() }
        rows.removeAll { it.s("messageId") == messageId && it.s("userId") == userId && it.s("emoji") == emoji }
        if (on) rows += row("messageId" to messageId, "userId" to userId, "emoji" to emoji)
        val frame = obj("kind" to "reaction", "messageId" to messageId, "emoji" to emoji, "userId" to userId, "on" to on)
        roomSockets[roomId].orEmpty().filter { it.userId != userId }.forEach { it.send(frame) }
    }

    /** Adds [userId] to a room, telling the members who are already there. */
    fun join(r: Row, userId: String) {
        if (!r.set<String>("_members").add(userId)) return
        log("roomJoin", userId)
        r["lastActive"] = now()
        for (m in r.set<String>("_members")) {
            notify(m, "roomJoin", r.s("name"), "${nick(userId)} joined", roomId = r.s("id"), fromId = userId)
        }
    }

    /** Removes a user's posts, comments, listings and room messages. */
    fun purge(userId: String) {
        posts.values.removeAll { it.s("authorId") == userId }
        comments.values.removeAll { it.s("authorId") == userId || it.s("postId") !in posts }
        listings.values.removeAll { it.s("authorId") == userId }
        roomMessages.values.forEach { list -> list.removeAll { it.s("sender") == userId } }
    }

    fun deletePosts(ids: Collection<String>) {
        ids.forEach { posts.remove(it) }
        comments.values.removeAll { it.s("postId") !in posts }
    }
}
