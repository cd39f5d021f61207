// Stand-in for the app's backend, for tests and local runs: the four WebSockets (notify, direct
// chat, room, call signalling). All frames are JSON text, except the "ping"/"pong" keepalive.
package stubs.backend

import io.ktor.server.routing.Route
import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

internal fun Route.socketRoutes(st: Store) {
    webSocket("/notify/connect") {
        val me = call.request.queryParameters["userId"].orEmpty()
        val since = st.now()
        serve(st, Conn(me), open = { st.notifySockets.getOrPut(me) { mutableListOf() } += it; st.touch(me) },
            close = {
                st.notifySockets[me]?.remove(it)
                st.users[me]?.let { u -> u["onlineSeconds"] = u.l("onlineSeconds") + (st.now() - since) / 1000 }
                st.log("online", me, (st.now() - since) / 1000)
                st.touch(me)
            }) { _, _ -> }
    }

    webSocket("/chat/connect") {
        val me = call.request.queryParameters["userId"].orEmpty()
        val convoId = call.request.queryParameters["convo"].orEmpty()
        val ok = synchronized(st) { runCatching { st.convo(convoId, me) }.isSuccess && st.users.containsKey(me) }
        if (!ok) return@webSocket close(CloseReason(CloseReason.Codes.VIOLATED_POLICY, "not in this conversation"))
        serve(st, Conn(me), open = { st.chatSockets.getOrPut(convoId) { mutableListOf() } += it },
            close = { st.chatSockets[convoId]?.remove(it) }) { conn, f ->
            val c = st.convo(convoId, me)
            val others = st.chatSockets[convoId].orEmpty().filter { it.userId != me }
            fun media(enabled: Boolean, by: String) {
                c.mediaEnabled = enabled; c.mediaRequestBy = by
                st.chatSockets[convoId].orEmpty().forEach { it.send(obj("kind" to "media", "enabled" to enabled, "requestBy" to by)) }
            }
            when (f.str("action")) {
                "send" -> try { st.chatSend(convoId, me, f) } catch (e: Fail) {
                    conn.send(if (e.message == "blocked") obj("kind" to "blocked") else obj("kind" to "error", "message" to e.message))
                }
                "typing" -> others.forEach { it.send(obj("kind" to "typing", "userId" to me)) }
                "read" -> read(st, convoId, me)
                "mediaRequest" -> media(c.mediaEnabled, me)
                "mediaAccept" -> media(true, "")
                "mediaOff" -> media(false, "")
                "ttl" -> {
                    c.ttlSeconds = f.int("seconds").coerceAtLeast(0)
                    st.chatSockets[convoId].orEmpty().forEach { it.send(obj("kind" to "ttl", "seconds" to c.ttlSeconds)) }
                }
            }
        }
    }

    webSocket("/room/connect") {
        val me = call.request.queryParameters["userId"].orEmpty()
        val roomId = call.request.queryParameters["room"].orEmpty()
        if (synchronized(st) { !st.rooms.containsKey(roomId) || !st.users.containsKey(me) }) {
            return@webSocket close(CloseReason(CloseReason.Codes.VIOLATED_POLICY, "no such room"))
        }
        fun presence() = st.roomSockets[roomId].orEmpty().forEach { it.send(obj("kind" to "presence", "presence" to st.presence(roomId))) }
        serve(st, Conn(me), open = { st.roomSockets.getOrPut(roomId) { mutableListOf() } += it; presence() },
            close = { st.roomSockets[roomId]?.remove(it); presence() }) { conn, f ->
            val inRoom = st.roomSockets[roomId].orEmpty()
            when (f.str("action")) {
                "send" -> try { st.roomSend(roomId, me, f) } catch (e: Fail) { conn.send(obj("kind" to "error", "message" to e.message)) }
                "typing" -> inRoom.filter { it.userId != me }
                    .forEach { it.send(obj("kind" to "typing", "userId" to me, "on" to f.bool("on", true))) }
                "react" -> st.react(roomId, me, f.str("messageId"), f.str("emoji"), f.bool("on", true))
                "whisper" -> {
                    val to = f.str("to"); val text = f.str("text").trim()
                    val fail = when {
                        text.isEmpty() -> "empty"
                        inRoom.none { it.userId == to } || to == me -> "left"
                        st.blocked(me, to) -> "blocked"
                        else -> null
                    }
                    if (fail != null) conn.send(obj("kind" to "whisperFail", "reason" to fail, "clientRef" to f.str("clientRef")))
                    else {
                        val w = obj("id" to st.newId("w"), "from" to me, "to" to to, "text" to text, "createdAt" to st.now())
                        inRoom.filter { it.userId == me || it.userId == to }
                            .forEach { it.send(obj("kind" to "whisper", "whisper" to w, "clientRef" to f.str("clientRef"))) }
                    }
                }
            }
        }
    }

    webSocket("/call/connect") {
        val me = call.request.queryParameters["userId"].orEmpty()
        val callId = call.request.queryParameters["call"].orEmpty()
        val conn = Conn(me)
        val full = synchronized(st) {
            val peers = st.callSockets.getOrPut(callId) { LinkedHashMap() }
            peers.size >= 8 && me !in peers
        }
        if (full) {
            send(Frame.Text(obj("type" to "full").toString()))
            return@webSocket close(CloseReason(CloseReason.Codes.TRY_AGAIN_LATER, "full"))
        }
        serve(st, conn, open = {
            val peers = st.callSockets.getOrPut(callId) { LinkedHashMap() }
            peers.remove(me)?.out?.close()
            it.send(obj("type" to "welcome", "peers" to peers.keys.toList()))
            peers.values.forEach { p -> p.send(obj("type" to "peer-joined", "peerId" to me)) }
            peers[me] = it
            if (peers.size == 1) {
                st.log("call", me)
                val room = st.rooms[callId] ?: st.rooms[callId.removePrefix("room_")]
                room?.set<String>("_members")?.forEach { m ->
                    st.notify(m, "groupCall", room.s("name"), "${st.nick(me)} started a call", roomId = room.s("id"), fromId = me)
                }
            }
        }, close = {
            val peers = st.callSockets[callId]
            if (peers != null && peers[me] === it) {
                peers.remove(me)
                peers.values.forEach { p -> p.send(obj("type" to "peer-left", "peerId" to me)) }
                if (peers.isEmpty()) st.callSockets.remove(callId)
            }
        }) { _, f ->
            val out = JsonObject(f + ("from" to JsonPrimitive(me)))
            val peers = st.callSockets[callId].orEmpty()
            val to = f.str("to")
            if (to.isNotEmpty()) peers[to]?.send(out) else peers.filterKeys { it != me }.values.forEach { it.send(out) }
        }
    }
}

/**
 * Runs one socket: registers [conn] (under the store's lock), forwards its queued frames, answers
 * "ping" with "pong", hands every JSON object frame to [onFrame] under the lock, and unregisters on close.
 */
private suspend fun DefaultWebSocketServerSession.serve(
    st: Store, conn: Conn, open: (Conn) -> Unit, close: (Conn) -> Unit, onFrame: (Conn, JsonObject) -> Unit,
) {
    val writer = launch {
        for (text in conn.out) runCatching { send(Frame.Text(text)) }
        runCatching { close(CloseReason(CloseReason.Codes.NORMAL, "replaced")) }
    }
    synchronized(st) { open(conn) }
    try {
        for (frame in incoming) {
            if (frame !is Frame.Text) continue
            val text = frame.readText()
            if (text == "ping") { conn.sendText("pong"); continue }
            val f = frameObject(text) ?: continue
            synchronized(st) { runCatching { onFrame(conn, f) } }
        }
    } finally {
        synchronized(st) { close(conn) }
        writer.cancel()
    }
}

/** Parses a socket text frame as a JSON object; null for anything else (such as "ping"). */
internal fun frameObject(text: String): JsonObject? = runCatching { Json.parseToJsonElement(text).jsonObject }.getOrNull()
