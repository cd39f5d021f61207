// Stand-in for the app's backend, for tests and local runs: the admin (X-Admin-Key) and moderator
// (X-Mod-Key) endpoints, over the same stores; every count is computed from them. Locations are not
// mapped to regions here, so every user is in the region "unknown".
package stubs.backend

import io.ktor.server.routing.Route
import kotlinx.serialization.json.JsonObject
import java.time.YearMonth
import java.time.ZoneOffset

/**
 * Registers the admin and moderator endpoints on one shared store and builds each reply from store
 * rows merged with fields computed per request, such as report counts, ban state and author
 * nicknames. The list and delete endpoints are registered twice, once under "admin" and once under
 * "mod", and `check()` picks `admin()` or `mod()` by that prefix; every other handler calls one of
 * those two checks before anything else. Each delete endpoint comes in a single and a "-bulk"
 * form, and both go through `ids()`, which joins the list field with the single field and drops
 * empty ids. Ban, unban and moderator changes edit the user row in place; `ban()` stores an expiry
 * `hours` ahead, or 0 when `hours` is 0 or below. The count endpoints read events and day sets at
 * call time, and `onlineFigures`, `figures` and `regionFigures` sum them over a half-open [from,
 * to) window.
 */
internal fun Route.adminRoutes(st: Store) {
    fun reportsAgainst(id: String) = st.reports.values.count { it.s("target") == id }
    fun adminUser(u: Row) = obj(u.pick("id", "nickname", "age", "avatarStyle", "avatarSeed", "lastSeen", "ghost", "banReason",
        "banExpiresAt", "firstSeen", "onlineSeconds", "moderator") + mapOf("online" to st.online(u.s("id")), "banned" to st.banned(u),
        "reportCount" to reportsAgainst(u.s("id")), "region" to "unknown"))
    fun adminPost(p: Row) = obj(p + st.face(p.s("authorId")) + mapOf("comments" to st.comments.values.count { it.s("postId") == p.s("id") },
        "authorBanned" to st.banned(st.users[p.s("authorId")]),
        "reportCount" to st.reports.values.count { it.s("messageId") == p.s("id") }))
    fun adminListing(x: Row) =
        obj(x + mapOf("nickname" to st.nick(x.s("authorId")), "authorBanned" to st.banned(st.users[x.s("authorId")])))
    fun adminReport(r: Row) = obj(r + st.face(r.s("target"), "targetNickname", "targetAvatarStyle", "targetAvatarSeed") +
        mapOf("reporterNickname" to st.nick(r.s("reporter")), "targetBanned" to st.banned(st.users[r.s("target")])))
    fun users(q: String) = st.users.values.filter { q.isBlank() || it.s("nickname").contains(q, true) || it.s("id").contains(q, true) }
        .sortedByDescending { it.l("lastSeen") }
    fun ban(id: String, reason: String, hours: Int, by: String) {
        val u = st.user(id)
        u["banned"] = true; u["banReason"] = reason; u["banExpiresAt"] = if (hours > 0) st.now() + hours * HOUR else 0L
        st.log("ban", by)
    }
    fun ids(ctx: Ctx, one: String, many: String) = (ctx.body.strs(many) + ctx.body.str(one)).filter { it.isNotEmpty() }

    // Shared by /admin/* and /mod/*: the lists and the moderation actions.
    for (scope in listOf("admin", "mod")) {
        fun Ctx.check() = if (scope == "admin") admin() else mod()
        get("/$scope/users", st) { check(); obj("users" to users(q("q")).map(::adminUser)) }
        get("/$scope/posts", st) { check(); obj("posts" to st.posts.values.sortedByDescending { it.l("createdAt") }.map(::adminPost)) }
        get("/$scope/listings", st) {
            check(); obj("listings" to st.listings.values.sortedByDescending { it.l("createdAt") }.map(::adminListing))
        }
        get("/$scope/reports", st) {
            check(); obj("reports" to st.reports.values.sortedByDescending { it.l("createdAt") }.map(::adminReport))
        }
        for (suffix in listOf("", "-bulk")) {
            post("/$scope/report/dismiss$suffix", st) { check(); st.reports.keys.removeAll(ids(this, "reportId", "reportIds")); null }
            post("/$scope/post/delete$suffix", st) { check(); st.deletePosts(ids(this, "postId", "postIds")); null }
            post("/$scope/listing/delete$suffix", st) { check(); st.listings.keys.removeAll(ids(this, "listingId", "listingIds")); null }
        }
    }
    post("/mod/ban", st) { mod(); ban(need("userId"), body.str("reason"), body.int("durationHours", 24), "mod"); null }
    post("/admin/ban", st) {
        admin()
        ban(need("userId"), body.str("reason"), body.int("durationHours"), "admin")
        if (body.bool("purge")) st.purge(need("userId"))
        null
    }
    post("/admin/unban", st) {
        admin()
        val u = st.user(need("userId")); u["banned"] = false; u["banReason"] = ""; u["banExpiresAt"] = 0L; null
    }
    post("/admin/mod/grant", st) { admin(); st.user(need("userId"))["moderator"] = true; obj("ok" to true, "modKey" to st.modKey) }
    post("/admin/mod/revoke", st) { admin(); st.user(need("userId"))["moderator"] = false; null }
    get("/admin/lookup", st) {
        admin()
        obj("users" to q("ids").split(',').filter { it.isNotBlank() }.mapNotNull { st.users[it] }.map {
            obj(it.pick("id", "nickname", "avatarStyle", "avatarSeed") + mapOf("banned" to st.banned(it)))
        })
    }

    // ---- rooms ----
    get("/admin/rooms", st) {
        admin()
        obj("rooms" to st.rooms.values.map { r ->
            obj(r + mapOf("creatorId" to r.s("creator"), "creatorNickname" to st.nick(r.s("creator")),
                "members" to r.set<String>("_members").size, "activeNow" to st.here(r.s("id")).size, "region" to "unknown",
                "isClassic" to false, "isPermanent" to (r.l("expiresAt") == 0L)))
        })
    }
    get("/admin/room/history", st) { admin(); obj("messages" to st.roomMessages[need("room")].orEmpty()) }
    post("/admin/room/reset", st) { admin(); st.roomMessages.remove(need("room")); st.roomReactions.remove(q("room")); null }
    post("/admin/room/delete", st) {
        admin()
        val id = need("room")
        st.rooms.remove(id); st.roomMessages.remove(id); st.roomReactions.remove(id)
        st.invites.values.removeAll { it.s("roomId") == id }
        null
    }
    post("/admin/room/messages/delete", st) {
        admin()
        val gone = body.strs("ids").toSet()
        st.roomMessages[need("room")]?.removeAll { it.s("id") in gone }
        st.roomSockets[q("room")].orEmpty().forEach { it.send(obj("kind" to "expired", "ids" to gone)) }
        null
    }

    // ---- counts ----
    get("/admin/overview", st) {
        admin()
        obj("totalUsers" to st.users.size, "onlineNow" to st.users.keys.count(st::online),
            "bannedUsers" to st.users.values.count(st::banned), "posts" to st.posts.size, "comments" to st.comments.size,
            "listings" to st.listings.size, "rooms" to st.rooms.size, "openReports" to st.reports.size,
            "moderators" to st.users.values.count { it.b("moderator") })
    }
    get("/admin/stats", st) {
        admin()
        val today = st.now() / DAY
        val days = (today - 13..today).toList()
        val now = st.now()
        val region = mapOf("id" to "unknown", "name" to "Unknown", "users" to st.users.size, "onlineNow" to st.users.keys.count(st::online),
            "newToday" to st.users.values.count { it.l("firstSeen") / DAY == today },
            "newThisWeek" to st.users.values.count { it.l("firstSeen") > now - 7 * DAY },
            "activeToday" to (st.activeDays[today]?.size ?: 0), "ghosts" to st.users.values.count { it.b("ghost") },
            "banned" to st.users.values.count(st::banned), "posts" to st.posts.size, "comments" to st.comments.size,
            "listings" to st.listings.size) + onlineFigures(st, now - DAY, now) +
            mapOf("dailyActive" to days.map { st.activeDays[it]?.size ?: 0 })
        obj("generatedAt" to now, "openReports" to st.reports.size, "moderators" to st.users.values.count { it.b("moderator") },
            "rooms" to st.rooms.size, "seriesDays" to days.map { it * DAY }, "regions" to listOf(region))
    }
    get("/admin/analytics", st) {
        admin()
        val now = st.now()
        fun period(days: Int) = obj(mapOf("days" to days) + figures(st, now - days * DAY, now) +
            mapOf("regions" to listOf(regionFigures(st, now - days * DAY, now))))
        obj("generatedAt" to now, "day" to period(1), "week" to period(7), "month" to period(30))
    }
    get("/admin/flagged", st) {
        admin()
        val now = st.now()
        val active = st.activeDays[now / DAY]?.size?.coerceAtLeast(1) ?: 1
        fun n(kind: String, id: String, since: Long) = st.events.count { it.kind == kind && it.userId == id && it.at > since }
        val flagged = st.users.values.filter { reportsAgainst(it.s("id")) > 0 }.map { u ->
            val id = u.s("id")
            val reports = reportsAgainst(id)
            val reportsWeek = st.reports.values.count { it.s("target") == id && it.l("createdAt") > now - 7 * DAY }
            obj(u.pick("id", "nickname", "avatarStyle", "avatarSeed", "lastSeen", "moderator") + mapOf("online" to st.online(id),
                "posts24h" to n("post", id, now - DAY), "postsWeek" to n("post", id, now - 7 * DAY),
                "comments24h" to n("comment", id, now - DAY), "listings24h" to n("listing", id, now - DAY),
                "reportCount" to reports, "reportsWeek" to reportsWeek, "reasons" to if (reports > 0) listOf("reported") else emptyList(),
                "severity" to if (reports >= 3) "high" else "watch", "score" to reports, "banned" to st.banned(u)))
        }
        obj("generatedAt" to now, "baselinePosts24h" to st.events.count { it.kind == "post" && it.at > now - DAY } / active.toDouble(),
            "baselineComments24h" to st.events.count { it.kind == "comment" && it.at > now - DAY } / active.toDouble(),
            "flagged" to flagged)
    }
    get("/admin/devices", st) {
        admin()
        val now = st.now()
        fun buckets(k: String) = st.users.values.groupBy { it.s(k).ifEmpty { "unknown" } }.map { (name, us) ->
            mapOf("name" to name, "users" to us.size, "active" to us.count { it.l("lastSeen") > now - 7 * DAY })
        }.sortedByDescending { it["users"] as Int }
        obj("totalUsers" to st.users.size, "activeUsers" to st.users.values.count { it.l("lastSeen") > now - 7 * DAY },
            "knownDevices" to st.users.values.count { it.s("deviceModel").let { m -> m.isNotEmpty() && m != "unknown" } },
            "generatedAt" to now, "platforms" to buckets("platform"), "deviceClasses" to buckets("deviceClass"),
            "osVersions" to buckets("osVersion"), "appVersions" to buckets("appVersion"), "models" to buckets("deviceModel"))
    }
    get("/admin/report", st) {
        admin()
        val month = runCatching { YearMonth.parse(q("month")) }.getOrElse { YearMonth.now(ZoneOffset.UTC) }
        val start = month.atDay(1).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
        val end = month.plusMonths(1).atDay(1).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
        val days = (start / DAY until end / DAY).toList()
        val daily = days.map { st.activeDays[it]?.size ?: 0 }
        val peak = daily.indices.maxByOrNull { daily[it] } ?: 0
        val f = figures(st, start, end)
        val private = st.rooms.values.filter { it.b("isPrivate") }
        obj("month" to month.toString(), "generatedAt" to st.now(), "startAt" to start, "endAt" to end,
            "users" to mapOf("newUsers" to f["newUsers"], "activeUsers" to f["activeUsers"], "totalOnlineHours" to f["totalOnlineHours"],
                "avgOnlineMinutes" to f["avgOnlineMinutes"], "peakDau" to (daily.getOrNull(peak) ?: 0),
                "peakDauDay" to (days.getOrNull(peak)?.times(DAY) ?: 0L)),
            "seriesDays" to days.map { it * DAY }, "dailyActive" to daily, "regions" to listOf(regionFigures(st, start, end)),
            "activity" to f.filterKeys { it !in setOf("activeUsers", "newUsers", "totalOnlineHours", "avgOnlineMinutes") },
            "snapshot" to mapOf("totalUsers" to st.users.size, "totalRooms" to st.rooms.size, "privateRooms" to private.size,
                "groupMembers" to private.sumOf { it.set<String>("_members").size }, "totalListings" to st.listings.size,
                "marketplaceSellers" to st.listings.values.map { it.s("authorId") }.distinct().size, "totalPosts" to st.posts.size,
                "moderators" to st.users.values.count { it.b("moderator") }, "bannedUsers" to st.users.values.count(st::banned),
                "openReports" to st.reports.size))
    }
}

/** Users active in [from, to) and their online time, from the day sets and the socket sessions. */
private fun onlineFigures(st: Store, from: Long, to: Long): Map<String, Any> {
    val active = (from / DAY..(to - 1) / DAY).flatMap { st.activeDays[it].orEmpty() }.toSet().size
    val seconds = st.events.filter { it.kind == "online" && it.at in from until to }.sumOf { it.amount }
    return mapOf("activeUsers" to active, "totalOnlineHours" to Math.round(seconds / 36.0) / 100.0,
        "avgOnlineMinutes" to if (active == 0) 0 else (seconds / 60 / active).toInt())
}

/** The period counts of AdminAnalyticsPeriod and AdminReportActivity. */
private fun figures(st: Store, from: Long, to: Long): Map<String, Any> {
    fun n(kind: String) = st.events.count { it.kind == kind && it.at in from until to }
    return onlineFigures(st, from, to) + mapOf("newUsers" to n("newUser"), "dmMessages" to n("dm"), "roomMessages" to n("roomMessage"),
        "calls" to n("call"), "posts" to n("post"), "comments" to n("comment"), "listings" to n("listing"),
        "roomsCreated" to n("roomCreated"), "roomJoins" to n("roomJoin"), "reports" to n("report"), "bans" to n("ban"))
}

private fun regionFigures(st: Store, from: Long, to: Long): JsonObject {
    val f = onlineFigures(st, from, to)
    return obj("id" to "unknown", "name" to "Unknown", "activeUsers" to f["activeUsers"], "onlineHours" to f["totalOnlineHours"])
}
