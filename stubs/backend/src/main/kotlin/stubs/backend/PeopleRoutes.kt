// Stand-in for the app's backend, for tests and local runs: profiles, locations, people, the feed,
// the market and the small service endpoints.
package stubs.backend

import io.ktor.server.routing.Route
import java.time.Instant

internal fun Route.peopleRoutes(st: Store) {
    post("/profile/register", st) {
        val id = need("id")
        val old = st.users[id]
        val u = old ?: row("id" to id, "firstSeen" to st.now(), "onlineSeconds" to 0L, "ghost" to false,
            "locationOff" to false, "moderator" to false, "banned" to false, "banReason" to "", "banExpiresAt" to 0L)
        val identityChanged = old != null && old.s("publicKey").isNotEmpty() && old.s("publicKey") != body.str("publicKey")
        u["nickname"] = body.str("nickname"); u["age"] = body.int("age"); u["avatarStyle"] = body.str("avatarStyle")
        u["avatarSeed"] = body.str("avatarSeed"); u["publicKey"] = body.str("publicKey")
        if (body.bool("hasLocation")) { u["lat"] = body.dbl("lat"); u["lng"] = body.dbl("lng"); u["hasLocation"] = true }
        else if (old == null) u["hasLocation"] = false
        for (k in listOf("platform", "deviceClass", "osVersion", "appVersion", "deviceModel")) u[k] = body.str(k).ifEmpty { "unknown" }
        if (isAdmin()) u["_admin"] = true
        if (old == null) { st.users[id] = u; st.log("newUser", id) }
        st.touch(id)
        val mod = u.b("moderator")
        obj("ok" to true, "identityChanged" to identityChanged, "moderator" to mod, "modKey" to if (mod) st.modKey else "")
    }
    post("/location", st) {
        val u = st.user(need("id"))
        if (body.bool("mocked")) u["_mocked"] = true
        // A mocked report keeps the last real position.
        if (body.bool("hasLocation", true) && !body.bool("mocked")) {
            u["lat"] = body.dbl("lat"); u["lng"] = body.dbl("lng"); u["hasLocation"] = true
        } else if (!body.bool("hasLocation", true)) u["hasLocation"] = false
        st.touch(u.s("id")); null
    }
    post("/ghost", st) { st.user(need("id"))["ghost"] = body.bool("ghost"); null }
    post("/location/mode", st) { st.user(need("id"))["locationOff"] = body.bool("locationOff"); null }
    get("/nearby", st) {
        val me = need("userId")
        st.touch(me)
        val admin = isAdmin()
        val people = st.users.values.filter {
            val id = it.s("id")
            id != me && it.b("hasLocation") && !it.b("locationOff") && (admin || !it.b("ghost")) && !st.banned(it) && !st.blocked(me, id)
        }.sortedBy { st.miles(st.users[me], it) }
        obj("people" to people.map { st.person(it.s("id"), me) })
    }
    get("/search", st) {
        val me = q("userId"); val term = q("q").trim().lowercase()
        val people = if (term.isEmpty()) emptyList() else st.users.values.filter {
            it.s("id") != me && !st.banned(it) && !st.blocked(me, it.s("id")) &&
                (it.s("nickname").lowercase().contains(term) || it.s("id") == term)
        }
        obj("people" to people.map { st.person(it.s("id"), me) })
    }
    get("/user", st) { obj("user" to st.person(st.user(need("id")).s("id"), q("userId"))) }
    post("/block", st) { st.blocks += need("blockerId") to need("blockedId"); null }
    post("/report", st) {
        val reporter = need("reporterId"); val target = need("targetId")
        val id = st.newId("rp")
        st.reports[id] = row("id" to id, "reporter" to reporter, "target" to target, "reason" to body.str("reason"),
            "createdAt" to st.now(), "convoId" to body.str("convoId"), "messageId" to body.str("messageId"),
            "messageType" to body.str("messageType"), "messageText" to body.str("messageText"))
        // A reported post or listing stays hidden from its reporter.
        (st.posts[body.str("messageId")] ?: st.listings[body.str("messageId")])?.set<String>("_reportedBy")?.add(reporter)
        st.log("report", reporter)
        st.staff().forEach { st.notify(it, "report", "New report", "${st.nick(reporter)} reported ${st.nick(target)}", fromId = reporter) }
        null
    }
    post("/account/delete", st) {
        val id = need("userId", "id")
        st.purge(id)
        st.users.remove(id)
        st.posts.values.forEach { it.set<String>("_followers").remove(id) }
        st.rooms.values.forEach { it.set<String>("_members").remove(id) }
        null
    }

    // ---- feed ----
    get("/feed", st) {
        val me = q("userId")
        val list = st.posts.values.filter {
            !st.banned(st.users[it.s("authorId")]) && !st.blocked(me, it.s("authorId")) && me !in it.set<String>("_reportedBy")
        }
            .sortedByDescending { it.l("createdAt") }
        obj("posts" to list.map { st.post(it, me) })
    }
    post("/feed/post", st) {
        val me = need("userId")
        st.active(me)
        val id = st.newId("p")
        val p = row("id" to id, "authorId" to me, "text" to body.str("text"), "kind" to body.str("kind").ifEmpty { "text" },
            "place" to body.str("place"), "createdAt" to st.now())
        st.posts[id] = p
        st.log("post", me)
        obj("post" to st.post(p, me))
    }
    post("/feed/comment", st) {
        val me = need("userId")
        val p = st.posts[need("postId")] ?: fail(404, "no such post")
        st.active(me)
        val id = st.newId("c")
        val c = row("id" to id, "postId" to p.s("id"), "authorId" to me, "text" to body.str("text"), "createdAt" to st.now())
        st.comments[id] = c
        st.log("comment", me)
        val text = body.str("text")
        (setOf(p.s("authorId")) + p.set<String>("_followers")).forEach {
            st.notify(it, "comment", "${st.nick(me)} commented", text, postId = p.s("id"), fromId = me)
        }
        // A reply follows the post.
        p.set<String>("_followers") += me
        obj("comment" to obj(c + st.face(me) + mapOf("mine" to true)))
    }
    get("/feed/comments", st) {
        val me = q("userId"); val post = need("postId")
        val list = st.comments.values.filter { it.s("postId") == post && !st.blocked(me, it.s("authorId")) }.sortedBy { it.l("createdAt") }
        obj("comments" to list.map { obj(it + st.face(it.s("authorId")) + mapOf("mine" to (it.s("authorId") == me))) })
    }
    post("/feed/follow", st) {
        val me = need("userId")
        val followers = (st.posts[need("postId")] ?: fail(404, "no such post")).set<String>("_followers")
        val following = if (me in followers) { followers.remove(me); false } else { followers.add(me); true }
        obj("following" to following, "followers" to followers.size)
    }
    post("/feed/delete", st) {
        val p = st.posts[need("postId")] ?: fail(404, "no such post")
        if (p.s("authorId") != need("userId")) fail(403, "not your post")
        st.deletePosts(listOf(p.s("id"))); null
    }

    // ---- market ----
    get("/classifieds", st) {
        val me = q("userId")
        val list = st.listings.values.filter {
            it.l("expiresAt") > st.now() && !st.banned(st.users[it.s("authorId")]) && !st.blocked(me, it.s("authorId")) &&
                me !in it.set<String>("_reportedBy")
        }.sortedByDescending { it.l("bumpedAt") }
        // The categories the app names (the composer's first and a listing's default), then any other a listing carries.
        val categories = listOf("For Sale", "Community") + st.listings.values.map { it.s("category") }.sorted()
        obj("listings" to list.map { st.listing(it, me) }, "categories" to categories.distinct())
    }
    fun Ctx.fill(x: Row) {
        x["category"] = body.str("category").ifEmpty { "Community" }; x["title"] = body.str("title")
        x["description"] = body.str("description"); x["price"] = body.str("price"); x["photos"] = body.strs("photos")
    }
    fun Ctx.own(): Row {
        val x = st.listings[need("listingId")] ?: fail(404, "no such listing")
        if (x.s("authorId") != need("userId")) fail(403, "not your listing")
        return x
    }
    post("/classifieds/post", st) {
        val me = need("userId")
        st.active(me)
        val id = st.newId("l"); val now = st.now()
        val x = row("id" to id, "authorId" to me, "createdAt" to now, "bumpedAt" to now, "expiresAt" to now + 30 * DAY)
        fill(x)
        st.listings[id] = x
        st.log("listing", me)
        obj("listing" to st.listing(x, me))
    }
    post("/classifieds/update", st) { val x = own(); fill(x); obj("listing" to st.listing(x, x.s("authorId"))) }
    post("/classifieds/repost", st) {
        val x = own()
        if (st.now() < x.l("bumpedAt") + DAY) fail(409, "too soon to repost")
        x["bumpedAt"] = st.now(); x["expiresAt"] = st.now() + 30 * DAY
        obj("listing" to st.listing(x, x.s("authorId")))
    }
    post("/classifieds/delete", st) { st.listings.remove(own().s("id")); null }

    // ---- services ----
    post("/translate", st) { obj("translations" to (body["items"] ?: emptyList<Any>())) }
    get("/app/latest", st) { obj("android" to st.latestApp) }
    get("/ping", st) {
        obj("ok" to true, "service" to "backend-stand-in", "push" to "ok", "translate" to "stand-in", "voice" to "ok",
            "now" to Instant.ofEpochMilli(st.now()).toString())
    }
    get("/call/ice", st) { obj("iceServers" to emptyList<Any>(), "ttlSeconds" to 0) }
    get("/call/peers", st) {
        val peers = st.callSockets[need("call")]?.keys?.toList().orEmpty()
        obj("count" to peers.size, "peerIds" to peers)
    }
}
