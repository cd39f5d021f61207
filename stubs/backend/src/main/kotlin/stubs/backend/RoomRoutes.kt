// Stand-in for the app's backend, for tests and local runs: rooms, group invites, direct chats and
// the inbox.
package stubs.backend

import io.ktor.server.routing.Route
import kotlinx.serialization.json.JsonObject

internal fun Route.roomRoutes(st: Store) {
    fun Ctx.roomOf(vararg keys: String): Row = st.rooms[need(*keys)] ?: fail(404, "no such room")
    fun newRoom(name: String, creator: String, private: Boolean, topic: String = "", category: String = "Social",
                tags: List<String> = emptyList(), hours: Int = 0, starter: String = ""): Row {
        // The app tells a room's call from a one-to-one call by this prefix.
        val id = st.newId("room"); val now = st.now()
        val r = row("id" to id, "name" to name, "topic" to topic, "category" to category.ifEmpty { "Social" }, "creator" to creator,
            "tags" to tags, "expiresAt" to if (hours > 0) now + hours * HOUR else 0L, "starter" to starter, "isPrivate" to private,
            "joinCode" to if (private) randomToken(6).uppercase() else "", "isOfficial" to false, "outOfRange" to false,
            "otherCohort" to false, "createdAt" to now, "lastActive" to now)
        r.set<String>("_members") += creator
        st.rooms[id] = r
        st.log("roomCreated", creator)
        return r
    }

    // The official room, the app's door to the game lobby, stands from the start.
    newRoom("Game Room", "", private = false, topic = "Board games, cards, parties and trivia", category = "Games").also {
        it["isOfficial"] = true
        it.set<String>("_members").clear()
    }

    post("/rooms/create", st) {
        val me = need("userId")
        st.active(me)
        val r = newRoom(need("name"), me, body.bool("isPrivate"), body.str("topic"), body.str("category"),
            body.strs("tags"), body.int("expiresInHours"), body.str("starter"))
        obj("room" to st.room(r, me))
    }
    get("/rooms", st) {
        val me = q("userId")
        val list = st.rooms.values.filter { isAdmin() || st.visible(it, me) }.sortedByDescending { it.l("lastActive") }
        obj("rooms" to list.map { st.room(it, me) })
    }
    post("/rooms/join", st) {
        val me = need("userId"); val r = roomOf("roomId")
        st.active(me)
        if (r.b("isPrivate") && me !in r.set<String>("_members")) fail(403, "private room")
        st.join(r, me)
        obj("ok" to true, "room" to st.room(r, me))
    }
    post("/rooms/join-code", st) {
        val me = need("userId"); val code = need("code").trim()
        st.active(me)
        val r = st.rooms.values
            .firstOrNull { it.s("joinCode").isNotEmpty() && it.s("joinCode").equals(code, true) && st.live(it) }
            ?: fail(404, "no room with that code")
        st.join(r, me)
        obj("room" to st.room(r, me))
    }
    post("/rooms/mute", st) {
        val r = roomOf("roomId")
        if (body.bool("muted")) r.set<String>("_muted") += need("userId") else r.set<String>("_muted") -= need("userId")
        null
    }
    post("/chats/to-group", st) {
        val me = need("userId"); val peer = need("peerId")
        st.active(me)
        val r = newRoom("${st.nick(me)}, ${st.nick(peer)}", me, private = true)
        r.set<String>("_members") += peer
        for (invitee in body.strs("inviteeIds").filter { it != me && it != peer }) {
            val inv = invite(st, r, me, invitee)
            inv["status"] = "approved"
        }
        obj("room" to st.room(r, me))
    }

    // ---- group invites: the members vote, then the invitee accepts ----
    post("/rooms/invite", st) {
        val me = need("userId"); val r = roomOf("roomId"); val invitee = need("inviteeId")
        if (me !in r.set<String>("_members")) fail(403, "not a member")
        if (invitee in r.set<String>("_members")) fail(409, "already a member")
        val inv = invite(st, r, me, invitee)
        settle(st, inv)
        obj("invite" to inviteView(st, inv, me))
    }
    get("/rooms/invites", st) {
        val me = need("userId")
        val live = st.invites.values.filter { it.l("expiresAt") > st.now() && st.rooms.containsKey(it.s("roomId")) }
        obj("toVote" to live.filter {
            it.s("status") == "pending" && it.s("inviter") != me && it.s("invitee") != me &&
                me in st.rooms[it.s("roomId")]!!.set<String>("_members")
        }.map { inviteView(st, it, me) },
            "toAccept" to live.filter { it.s("invitee") == me && it.s("status") == "approved" }.map { inviteView(st, it, me) },
            "sent" to live.filter { it.s("inviter") == me }.map { inviteView(st, it, me) })
    }
    post("/rooms/invite/vote", st) {
        val inv = st.invites[need("inviteId")] ?: fail(404, "no such invite")
        val me = need("userId")
        if (me !in (st.rooms[inv.s("roomId")]?.set<String>("_members") ?: emptySet())) fail(403, "not a member")
        inv.map<Boolean>("_votes")[me] = body.bool("approve")
        settle(st, inv)
        null
    }
    post("/rooms/invite/respond", st) {
        val inv = st.invites[need("inviteId")] ?: fail(404, "no such invite")
        val me = need("userId")
        if (inv.s("invitee") != me) fail(403, "not your invite")
        val r = st.rooms[inv.s("roomId")] ?: fail(404, "no such room")
        if (body.bool("accept") && inv.s("status") == "approved") {
            inv["status"] = "accepted"
            st.join(r, me)
            obj("ok" to true, "joined" to true, "room" to st.room(r, me))
        } else {
            inv["status"] = "declined"
            obj("ok" to true, "joined" to false)
        }
    }

    // ---- room timeline over REST ----
    get("/room/history", st) {
        val me = q("userId"); val room = need("room")
        if (!st.rooms.containsKey(room)) fail(404, "no such room")
        obj("messages" to st.roomMessages[room].orEmpty().filter { !st.blocked(me, it.s("sender")) }, "ttlSeconds" to 0,
            "reactions" to st.roomReactions[room].orEmpty(), "typing" to emptyList<String>(), "presence" to st.presence(room))
    }
    get("/room/presence", st) {
        if (!st.rooms.containsKey(need("room"))) fail(404, "no such room")
        obj("presence" to st.presence(q("room")))
    }
    post("/room/send", st) { obj("message" to st.roomSend(need("room"), need("userId"), body)) }
    post("/room/react", st) {
        st.react(need("room"), need("userId"), need("messageId"), need("emoji"), body.bool("on", true)); null
    }

    // ---- direct chats ----
    get("/chat/history", st) {
        val me = need("userId"); val c = st.convo(need("convo"), me)
        val (a, b) = c.members
        obj("messages" to c.messages.filter { (it["expiresAt"] as? Long ?: Long.MAX_VALUE) > st.now() }, "ttlSeconds" to c.ttlSeconds,
            "readA" to (c.readAt[a] ?: 0L), "readB" to (c.readAt[b] ?: 0L), "mediaEnabled" to c.mediaEnabled,
            "mediaRequestBy" to c.mediaRequestBy, "blocked" to st.blocked(a, b))
    }
    post("/chat/send", st) { obj("message" to st.chatSend(need("convo"), need("userId"), body)) }
    post("/read", st) { read(st, need("convoId"), need("userId")); null }
    get("/inbox", st) {
        val me = need("userId")
        val list = st.convos.values.filter { me in it.members && it.members.size == 2 && it.messages.isNotEmpty() }
            .sortedByDescending { it.messages.last().l("createdAt") }
            .map { c ->
                val peer = c.members.first { it != me }
                val last = c.messages.last()
                val read = c.readAt[me] ?: 0L
                val listing = st.listings[c.id.split("~").getOrNull(2) ?: ""]
                obj(mapOf("convoId" to c.id, "peer" to st.person(peer, me), "lastText" to last.s("text"), "lastSender" to last.s("sender"),
                    "lastType" to last.s("type"), "lastAt" to last.l("createdAt"),
                    "unread" to c.messages.count { it.s("sender") != me && it.l("createdAt") > read }, "ttlSeconds" to c.ttlSeconds) +
                    (listing?.let {
                        mapOf("listingId" to it.s("id"), "listingTitle" to it.s("title"), "listingPrice" to it.s("price"),
                            "listingPhoto" to ((it["photos"] as? List<*>)?.firstOrNull() ?: ""), "listingSeller" to it.s("authorId"))
                    } ?: emptyMap()))
            }
        obj("conversations" to list)
    }
}

/** Marks [convoId] read by [userId] now and tells the peer. */
internal fun read(st: Store, convoId: String, userId: String) {
    val c = st.convo(convoId, userId)
    val at = st.now()
    c.readAt[userId] = at
    st.chatSockets[convoId].orEmpty().filter { it.userId != userId }
        .forEach { it.send(obj("kind" to "read", "reader" to userId, "at" to at)) }
    // With the timer on, the peer's messages sent while it was on start their countdown once read.
    if (c.ttlSeconds > 0) {
        val due = c.messages.filter { it.s("sender") != userId && it.b("_timed") && it["expiresAt"] == null }
        if (due.isNotEmpty()) {
            val expiresAt = at + c.ttlSeconds * 1000L
            due.forEach { it["expiresAt"] = expiresAt }
            st.chatSockets[convoId].orEmpty()
                .forEach { it.send(obj("kind" to "expiry", "ids" to due.map { m -> m.s("id") }, "expiresAt" to expiresAt)) }
        }
    }
}

private fun invite(st: Store, r: Row, inviter: String, invitee: String): Row {
    val id = st.newId("gi")
    val inv = row("id" to id, "roomId" to r.s("id"), "inviter" to inviter, "invitee" to invitee, "status" to "pending",
        "createdAt" to st.now(), "expiresAt" to st.now() + 2 * DAY)
    st.invites[id] = inv
    return inv
}

/** Voters are the members other than the inviter; a majority of them decides. */
private fun needed(st: Store, inv: Row): Pair<Int, Int> {
    val voters = (st.rooms[inv.s("roomId")]?.set<String>("_members") ?: emptySet<String>()).count { it != inv.s("inviter") }
    return voters to (voters + 1) / 2
}

private fun settle(st: Store, inv: Row) {
    if (inv.s("status") != "pending") return
    val (voters, need) = needed(st, inv)
    val votes = inv.map<Boolean>("_votes").values
    when {
        votes.count { it } >= need -> inv["status"] = "approved"
        votes.count { !it } > voters - need -> inv["status"] = "rejected"
    }
}

private fun inviteView(st: Store, inv: Row, viewer: String): JsonObject {
    val r = st.rooms[inv.s("roomId")]
    val members = r?.set<String>("_members").orEmpty()
    return obj(inv + mapOf("roomName" to (r?.s("name") ?: ""), "inviter" to st.person(inv.s("inviter"), viewer),
        "invitee" to st.person(inv.s("invitee"), viewer), "members" to members.size,
        "approvals" to inv.map<Boolean>("_votes").values.count { it }, "needed" to needed(st, inv).second,
        "youVoted" to (viewer in inv.map<Boolean>("_votes")), "memberProfiles" to members.map { st.person(it, viewer) }))
}
