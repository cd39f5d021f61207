/*
 * Wraps the app's HTTP and WebSocket calls to its backend in one class built around a single
 * shared Ktor client. Most methods build a URL from Backend.baseUrl, send a JSON body or query
 * parameters, and return one field unwrapped from a response wrapper type. Admin calls attach
 * X-Admin-Key and mod calls attach X-Mod-Key. Socket methods connect to Backend.wsBaseUrl, and
 * openSocket retries once when Backend.demoteCustomDomain allows it. Because expectSuccess is set,
 * a non-2xx reply throws unless the method catches it. The last methods read AppGraph.profileStore
 * to register the stored profile again, sync muted rooms and publish a changed public key.
 */
package com.ixverix.vicinity.data

import com.ixverix.vicinity.AppGraph
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.timeout
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.encodeURLParameter
import io.ktor.http.encodeURLQueryComponent
import io.ktor.serialization.kotlinx.json.json
import io.ktor.websocket.close
import java.net.URLEncoder
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Every call goes through the one client below, so its JSON settings, timeouts and status handling
 * apply to each request unless a request block overrides them.
 */
class VicinityApi {
    /**
     * ignoreUnknownKeys lets a response carry fields the model classes lack without failing to
     * decode. encodeDefaults writes properties that still hold their default values into request
     * bodies, so the backend always receives every field.
     */
    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }

    /**
     * Public so other code can issue requests with the same engine, serializer and timeouts;
     * requests are sent through OkHttp.
     */
    val client = HttpClient(OkHttp) {
        // Any status outside 2xx throws a Ktor ResponseException before .body() runs. That is why
        // methods that discard the reply still fail when the backend rejects the request.
        expectSuccess = true
        // Plugs in the json instance above, so setBody on a data class serializes it and body<T>()
        // decodes with the same settings.
        install(ContentNegotiation) { json(json) }
        // Required for client.webSocketSession in connectSocket; without it, opening a socket
        // fails.
        install(WebSockets)
        // Allow up to 2 minutes per request.
        install(HttpTimeout) {
            // Caps the whole exchange, from sending the request to the end of the response. A
            // per-request timeout block, as in connectSocket and latestAppVersion, replaces this
            // value for that call.
            requestTimeoutMillis = 120_000
            // Limits only the time spent establishing the TCP connection, separately from the 120
            // 000 ms request cap.
            connectTimeoutMillis = 15_000
        }
    }

    /** Opens a socket to [path] on the WebSocket host, retrying once after demoting a custom domain. */
    private suspend fun openSocket(path: String): DefaultClientWebSocketSession {
        // The first attempt uses the current WebSocket base followed by the caller's path and
        // query.
        return try {
            connectSocket(Backend.wsBaseUrl + path)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // When demoteCustomDomain returns false, the original connection error reaches the
            // caller unchanged. Only a true result leads to a second attempt, and there is no
            // third: an error from the retry propagates.
            if (!Backend.demoteCustomDomain()) throw e
            // Backend.wsBaseUrl is read again after the demotion, so the retry uses whatever base
            // the property returns at this point rather than the first attempt's URL.
            connectSocket("${Backend.wsBaseUrl}$path")
        }
    }

    /**
     * Connects exactly once with no retry. openSocket wraps it with the domain fallback;
     * canOpenSocket calls it directly.
     */
    private suspend fun connectSocket(urlString: String): DefaultClientWebSocketSession =
        client.webSocketSession(urlString) {
            // Without a port in the URL, use the protocol's default one
            if (!hasExplicitPort(urlString)) {
                url.port = url.protocol.defaultPort
            }
            // Replaces the client's 120 000 ms request limit for this session, so a socket kept
            // open for a long chat or call is not cut off by the HTTP request timeout.
            timeout { requestTimeoutMillis = Long.MAX_VALUE }
        }

    /** True if the host part of [urlString] carries a port. */
    private fun hasExplicitPort(urlString: String): Boolean =
        urlString.substringAfter("://", "").substringBefore('/').substringBefore('?').contains(':')

    /**
     * adminKey is nullable here, unlike the other admin calls.
     */
    suspend fun adminAnalytics(adminKey: String?): AdminAnalyticsResponse =
        client.get("${Backend.baseUrl}/admin/analytics") {
            // Ktor's header() appends nothing for a null value, so a null key sends the request
            // with no X-Admin-Key header at all.
            header(ADMIN_HEADER, adminKey)
        }.body()

    /** Party-level actions (`/party/...`); returns the updated table. */
    suspend fun actInParty(req: PartyActRequest): PartyTable? =
        client.post("${Backend.baseUrl}/party/act") { contentType(ContentType.Application.Json); setBody(req) }.body<PartyTableResponse>().table

    // === Admin ===
    suspend fun adminFlagged(adminKey: String): AdminFlaggedResponse =
        client.get("${Backend.baseUrl}/admin/flagged") { header(ADMIN_HEADER, adminKey) }.body()
    /**
     * The admin write calls return nothing. A normal return is the only sign of success, since
     * expectSuccess turns an error status into an exception.
     */
    suspend fun adminDismissReport(adminKey: String, reportId: String) {
        client.post("${Backend.baseUrl}/admin/report/dismiss") {
            header(ADMIN_HEADER, adminKey); contentType(ContentType.Application.Json)
            setBody(AdminReportIdRequest(reportId))
        }
    }
    /**
     * The bulk variant posts the whole list in one request; an empty list still sends a request
     * with an empty array.
     */
    suspend fun adminDismissReports(adminKey: String, reportIds: List<String>) {
        client.post("${Backend.baseUrl}/admin/report/dismiss-bulk") {
            header(ADMIN_HEADER, adminKey); contentType(ContentType.Application.Json)
            setBody(AdminReportIdsRequest(reportIds))
        }
    }
    /**
     * Single-post delete; the bulk form below takes a list and posts it to delete-bulk.
     */
    suspend fun adminDeletePost(adminKey: String, postId: String) {
        client.post("${Backend.baseUrl}/admin/post/delete") {
            header(ADMIN_HEADER, adminKey); contentType(ContentType.Application.Json)
            setBody(AdminPostIdRequest(postId))
        }
    }
    /**
     * All ids travel in one AdminPostIdsRequest body, so the whole batch succeeds or fails as one
     * HTTP call.
     */
    suspend fun adminDeletePosts(adminKey: String, postIds: List<String>) {
        client.post("${Backend.baseUrl}/admin/post/delete-bulk") {
            header(ADMIN_HEADER, adminKey); contentType(ContentType.Application.Json)
            setBody(AdminPostIdsRequest(postIds))
        }
    }
    /**
     * Same pattern as the post deletes, using the listing request types.
     */
    suspend fun adminDeleteListing(adminKey: String, listingId: String) {
        client.post("${Backend.baseUrl}/admin/listing/delete") {
            header(ADMIN_HEADER, adminKey); contentType(ContentType.Application.Json)
            setBody(AdminListingIdRequest(listingId))
        }
    }
    /**
     * Bulk listing removal in one request.
     */
    suspend fun adminDeleteListings(adminKey: String, listingIds: List<String>) {
        client.post("${Backend.baseUrl}/admin/listing/delete-bulk") {
            header(ADMIN_HEADER, adminKey); contentType(ContentType.Application.Json)
            setBody(AdminListingIdsRequest(listingIds))
        }
    }
    suspend fun adminDeleteRoom(adminKey: String, roomId: String) {
        // The room id goes into the query, encoded as a query component; this request sends no
        // body and no content type.
        client.post("${Backend.baseUrl}/admin/room/delete?room=${roomId.encodeURLQueryComponent()}") {
            header(ADMIN_HEADER, adminKey)
        }
    }
    /**
     * purge and durationHours are passed straight through; this method adds no default for either.
     */
    suspend fun adminBan(adminKey: String, userId: String, reason: String, purge: Boolean, durationHours: Int) {
        client.post("${Backend.baseUrl}/admin/ban") {
            header(ADMIN_HEADER, adminKey); contentType(ContentType.Application.Json)
            // Built positionally, so the argument order here must stay in step with
            // AdminBanRequest's parameter order.
            setBody(AdminBanRequest(userId, reason, purge, durationHours))
        }
    }
    suspend fun adminDeleteRoomMessages(adminKey: String, roomId: String, messageIds: List<String>) {
        // The room is identified in the query and the messages in the JSON body, so both parts
        // must be present.
        client.post("${Backend.baseUrl}/admin/room/messages/delete?room=${roomId.encodeURLQueryComponent()}") {
            header(ADMIN_HEADER, adminKey); contentType(ContentType.Application.Json)
            setBody(AdminMessageIdsRequest(messageIds))
        }
    }
    /**
     * Fetches the admin device list and returns the decoded response object whole.
     */
    suspend fun adminDevices(adminKey: String): AdminDevicesResponse =
        client.get("${Backend.baseUrl}/admin/devices") { header(ADMIN_HEADER, adminKey) }.body()

    /**
     * Unlike the revoke call, this one decodes and returns the backend's reply.
     */
    suspend fun adminGrantMod(adminKey: String, userId: String): AdminModGrantResponse =
        client.post("${Backend.baseUrl}/admin/mod/grant") {
            contentType(ContentType.Application.Json)
            header(ADMIN_HEADER, adminKey)
            setBody(AdminUserIdRequest(userId))
        }.body()

    /**
     * The response wrapper is unwrapped to its listings list.
     */
    suspend fun adminListings(adminKey: String): List<AdminListing> =
        client.get("${Backend.baseUrl}/admin/listings") {
            header(ADMIN_HEADER, adminKey)
        }.body<AdminListingsResponse>().listings

    suspend fun adminLookup(adminKey: String, userIds: List<String>): List<AdminLookupUser> =
        client.get("${Backend.baseUrl}/admin/lookup?ids=${URLEncoder.encode(userIds.joinToString(","), "UTF-8")}") {
            header(ADMIN_HEADER, adminKey)
        }.body<AdminLookupResponse>().users

    suspend fun adminMonthlyReport(adminKey: String, month: String): AdminMonthlyReport =
        client.get("${Backend.baseUrl}/admin/report?month=$month") {
            header(ADMIN_HEADER, adminKey)
        }.body()

    // Admin console. Every call below sends the admin key passed in here
    // in the X-Admin-Key header.
    suspend fun adminOverview(adminKey: String): AdminOverview =
        client.get("${Backend.baseUrl}/admin/overview") {
            // The response body decodes straight into AdminOverview.
            header(ADMIN_HEADER, adminKey)
        }.body()

    /**
     * Returns only the posts list from the wrapper.
     */
    suspend fun adminPosts(adminKey: String): List<AdminPost> =
        client.get("${Backend.baseUrl}/admin/posts") {
            header(ADMIN_HEADER, adminKey)
        }.body<AdminPostsResponse>().posts

    /**
     * Returns only the reports list from the wrapper.
     */
    suspend fun adminReports(adminKey: String): List<AdminReport> =
        client.get("${Backend.baseUrl}/admin/reports") {
            header(ADMIN_HEADER, adminKey)
        }.body<AdminReportsResponse>().reports

    suspend fun adminRoomHistory(adminKey: String, room: String): List<ChatMessage> =
        client.get("${Backend.baseUrl}/admin/room/history?room=${room.encodeURLQueryComponent()}") {
            header(ADMIN_HEADER, adminKey)
        }.body<AdminRoomHistoryResponse>().messages

    suspend fun adminResetRoom(adminKey: String, room: String) {
        // Posts with no body; the room to reset comes only from the query.
        client.post("${Backend.baseUrl}/admin/room/reset?room=${room.encodeURLQueryComponent()}") {
            header(ADMIN_HEADER, adminKey)
        }
    }

    /**
     * Sends the same AdminUserIdRequest body as adminGrantMod, but discards the reply.
     */
    suspend fun adminRevokeMod(adminKey: String, clientUserId: String) {
        client.post("${Backend.baseUrl}/admin/mod/revoke") {
            contentType(ContentType.Application.Json)
            header(ADMIN_HEADER, adminKey)
            setBody(AdminUserIdRequest(clientUserId))
        }
    }

    // ---- Admin console API (requires X-Admin-Key header) ----

    suspend fun adminRooms(key: String): List<AdminRoom> =
        client.get("${Backend.baseUrl}/admin/rooms") {
            // Same X-Admin-Key header as the methods above; only the parameter is named key.
            header(ADMIN_HEADER, key)
        }.body<AdminRoomsResponse>().rooms

    /**
     * Returns the decoded stats object whole.
     */
    suspend fun adminStats(key: String): AdminStatsResponse =
        client.get("${Backend.baseUrl}/admin/stats") {
            header(ADMIN_HEADER, key)
        }.body()

    /**
     * Revokes a ban with the same AdminUserIdRequest body used by the mod grant and revoke calls.
     */
    suspend fun adminUnban(key: String, userId: String) {
        client.post("${Backend.baseUrl}/admin/unban") {
            contentType(ContentType.Application.Json)
            header(ADMIN_HEADER, key)
            setBody(AdminUserIdRequest(userId))
        }
    }

    suspend fun adminUsers(key: String, query: String): List<AdminUser> =
        client.get("${Backend.baseUrl}/admin/users?q=${URLEncoder.encode(query, "UTF-8")}") {
            header(ADMIN_HEADER, key)
        }.body<AdminUsersResponse>().users

    /**
     * Posts the chosen answer and returns the session state the backend sends back.
     */
    suspend fun answerTrivia(userId: String, sessionId: String, choice: Int): TriviaState {
        val response = client.post("${Backend.baseUrl}/trivia/answer") {
            contentType(ContentType.Application.Json)
            setBody(
                TriviaAnswerRequest(
                    userId = userId,
                    sessionId = sessionId,
                    choice = choice,
                ),
            )
        }
        // Only the session field of the wrapper is returned; the rest of the response is dropped.
        return response.body<TriviaStateResponse>().session
    }

    /**
     * Blocks [otherUserId] on behalf of [byUserId].
     */
    suspend fun block(byUserId: String, otherUserId: String) {
        // The reply is not read; a rejected block still throws, since expectSuccess is set.
        client.post("${Backend.baseUrl}/block") {
            contentType(ContentType.Application.Json)
            setBody(BlockRequest(byUserId, otherUserId))
        }
    }

    /**
     * callId is form-encoded, while userId is placed into the query unencoded. The socket goes
     * through openSocket and so gets the one retry.
     */
    suspend fun callSession(callId: String, userId: String) =
        openSocket("/call/connect?call=${URLEncoder.encode(callId, "UTF-8")}&userId=$userId")

    // Opens a notify socket and closes it right away to probe reachability.
    suspend fun canOpenSocket(namespace: String, userId: String): Boolean = try {
        // namespace is used as the whole URL prefix, so it must carry the scheme and host itself;
        // this path is not joined with Backend.wsBaseUrl. connectSocket is called directly, so
        // there is no domain demotion or retry here.
        val session: DefaultClientWebSocketSession = connectSocket("$namespace/notify/connect?userId=$userId")
        // Any error while closing the probe socket is ignored, because only the completed
        // handshake matters for the answer.
        runCatching { session.close() }
        // Reached only when the handshake succeeded, so true means a notify socket could be opened
        // at that moment.
        true
    } catch (e: CancellationException) { throw e } catch (e: Exception) { false }

    /**
     * Both ids go into the query unencoded.
     */
    suspend fun chatSession(convoId: String, userId: String) =
        openSocket("/chat/connect?convo=$convoId&userId=$userId")

    /**
     * Turns a one-to-one chat with peerId into a group; with the default empty list no one else is
     * invited.
     */
    suspend fun chatToGroup(userId: String, peerId: String, inviteeIds: List<String> = emptyList()) =
        client.post("${Backend.baseUrl}/chats/to-group") {
            contentType(ContentType.Application.Json)
            setBody(ChatToGroupRequest(userId, peerId, inviteeIds))
        }.body<ChatToGroupResponse>().room

    /**
     * Returns the whole classifieds response for this user.
     */
    suspend fun classifieds(userId: String): ClassifiedsResponse =
        client.get("${Backend.baseUrl}/classifieds?userId=$userId").body()

    suspend fun clearLocation(userId: String) {
        // Uses the same /location endpoint as updateLocation and reportMockedLocation.
        client.post("${Backend.baseUrl}/location") {
            contentType(ContentType.Application.Json)
            // Zero coordinates with the fourth argument false, where updateLocation passes true.
            setBody(LocationUpdate(userId, 0.0, 0.0, false))
        }
    }

    /**
     * Lists the peers in a call; the call id is form-encoded in the query.
     */
    suspend fun callPeers(callId: String): CallPeersResponse =
        client.get("${Backend.baseUrl}/call/peers?call=${URLEncoder.encode(callId, "UTF-8")}").body()

    suspend fun hand(id: String, userId: String?): HandTable {
        // Builds the URL step by step so userId is optional. For id "t1" and a null userId the
        // result ends in "/hand/table?tableId=t1"; with userId "u" it ends in "&userId=u".
        val url = buildString {
            append("${Backend.baseUrl}/hand/table?tableId=$id")
            if (userId != null) append("&userId=$userId")
        }
        return client.get(url).body<HandTableResponse>().table
    }

    suspend fun comments(postId: String, userId: String?): List<CommentItem> {
        // The userId parameter is appended only when non-null, in the same way hand builds its
        // query.
        return client.get("${Backend.baseUrl}/feed/comments?postId=$postId${if (userId != null) "&userId=$userId" else ""}").body<CommentsResponse>().comments
    }

    suspend fun createComment(postId: String, userId: String, text: String): CommentItem {
        // Returns just the created comment unwrapped from CreateCommentResponse.
        return client.post("${Backend.baseUrl}/feed/comment") {
            contentType(ContentType.Application.Json)
            setBody(CreateCommentRequest(postId = postId, userId = userId, text = text))
        }.body<CreateCommentResponse>().comment
    }

    /**
     * kind and vsBot are forwarded as named arguments, and the new table comes back from the
     * response.
     */
    suspend fun createHandTable(userId: String, kind: String, vsBot: Boolean): HandTable {
        return client.post("${Backend.baseUrl}/hand/create") {
            contentType(ContentType.Application.Json)
            setBody(HandCreateRequest(userId = userId, kind = kind, vsBot = vsBot))
        }.body<HandTableResponse>().table
    }

    /**
     * The caller's request object is sent as it is, with no fields added here.
     */
    suspend fun createListing(request: CreateListingRequest): ClassifiedListing {
        return client.post("${Backend.baseUrl}/classifieds/post") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body<CreateListingResponse>().listing
    }

    suspend fun createPartyTable(userId: String, kind: String): PartyTable {
        // client.request with method Post sends the same kind of request as the client.post calls
        // elsewhere, just written out longhand.
        val response: HttpResponse = client.request {
            method = HttpMethod.Post
            url(Backend.baseUrl + "/party/create")
            contentType(ContentType.Application.Json)
            setBody(PartyCreateRequest(userId, kind))
        }
        return response.body<PartyTableResponse>().table
    }

    /**
     * Creates a poker table owned by userId and returns it unwrapped.
     */
    suspend fun createPokerTable(userId: String): PokerTable {
        val response: HttpResponse = client.request {
            method = HttpMethod.Post
            url(Backend.baseUrl + "/poker/create")
            contentType(ContentType.Application.Json)
            setBody(PokerCreateRequest(userId))
        }
        return response.body<PokerTableResponse>().table
    }

    suspend fun createPost(userId: String, text: String, kind: String, place: String): FeedPost {
        val response: HttpResponse = client.request {
            method = HttpMethod.Post
            url(Backend.baseUrl + "/feed/post")
            contentType(ContentType.Application.Json)
            // kind and place are always passed explicitly, so the "text" and "" defaults in
            // CreatePostRequest never apply on this path.
            setBody(CreatePostRequest(userId, text, kind, place))
        }
        return response.body<CreatePostResponse>().post
    }

    /**
     * Creates a rogue table and returns the table field of the reply.
     */
    suspend fun createRogueTable(userId: String): RogueTable {
        val response: HttpResponse = client.request {
            method = HttpMethod.Post
            url(Backend.baseUrl + "/rogue/create")
            contentType(ContentType.Application.Json)
            setBody(RogueCreateRequest(userId))
        }
        return response.body<RogueTableResponse>().table
    }

    /**
     * Positional arguments feed CreateRoomRequest below in this exact order.
     */
    suspend fun createRoom(
        name: String, topic: String, category: String, ownerProfileId: String, tags: List<String>,
        expiresInHours: Int, starter: String, isPrivate: Boolean,
    ): RoomItem {
        val resp: CreateRoomResponse = client.post("${Backend.baseUrl}/rooms/create") {
            contentType(ContentType.Application.Json)
            // Passed positionally, so reordering this method's parameters without changing the
            // constructor call would silently swap same-typed fields such as name and topic.
            setBody(CreateRoomRequest(name, topic, category, ownerProfileId, tags, expiresInHours, starter, isPrivate))
        }.body()
        // room is not nullable in CreateRoomResponse, so a reply without a room fails to decode.
        return resp.room
    }

    /**
     * game and variant choose what is created, and vsBot asks for a bot opponent.
     */
    suspend fun createTable(userId: String, game: String, variant: String, vsBot: Boolean): GameTableState {
        val resp: GameTableResponse = client.post("${Backend.baseUrl}/games/create") {
            contentType(ContentType.Application.Json)
            setBody(CreateTableRequest(userId, game, variant, vsBot))
        }.body()
        return resp.table
    }

    /**
     * Starts a new trivia session in the given category.
     */
    suspend fun createTrivia(userId: String, category: String): TriviaState {
        val resp: TriviaStateResponse = client.post("${Backend.baseUrl}/trivia/create") {
            contentType(ContentType.Application.Json)
            setBody(CreateTriviaRequest(userId, category))
        }.body()
        return resp.session
    }

    suspend fun dealRogueRound(userId: String, tableId: String): RogueTable {
        // Posts to /rogue/start with the same RogueActionRequest body as startRoguelike, so both
        // methods send an identical request.
        val resp: RogueTableResponse = client.post("${Backend.baseUrl}/rogue/start") {
            contentType(ContentType.Application.Json)
            setBody(RogueActionRequest(userId, tableId))
        }.body()
        return resp.table
    }

    /**
     * The reply is not read, but a rejected delete still throws, because the client sets
     * expectSuccess.
     */
    suspend fun deleteAccount(userId: String) {
        client.post("${Backend.baseUrl}/account/delete") {
            contentType(ContentType.Application.Json)
            setBody(DeleteAccountRequest(userId))
        }
    }

    /**
     * Sends the listing id and user id together so the backend can match the listing to its owner;
     * no reply is read.
     */
    suspend fun deleteListing(listingId: String, userId: String) {
        client.post("${Backend.baseUrl}/classifieds/delete") {
            contentType(ContentType.Application.Json)
            setBody(DeleteListingRequest(listingId, userId))
        }
    }

    /**
     * Draws a card and returns the table state after the draw.
     */
    suspend fun drawRogueCard(userId: String, tableId: String): RogueTable {
        val resp: RogueTableResponse = client.post("${Backend.baseUrl}/rogue/draw") {
            contentType(ContentType.Application.Json)
            setBody(RogueActionRequest(userId, tableId))
        }.body()
        // table is not nullable in RogueTableResponse, so a response without one fails to decode.
        return resp.table
    }

    /**
     * No parameters; returns per-game counts.
     */
    suspend fun gameCounts(): GameCounts =
        client.get("${Backend.baseUrl}/games/counts").body()

    suspend fun gameTables(userId: String, game: String, radius: Int): List<GameTableSummary> {
        val resp: GameTablesResponse =
            client.get("${Backend.baseUrl}/games/tables?userId=$userId&game=$game&radius=$radius").body()
        return resp.tables
    }

    /**
     * Returns the posts list from the feed response.
     */
    suspend fun feed(userId: String): List<FeedPost> {
        val resp: FeedResponse =
            client.get("${Backend.baseUrl}/feed?userId=$userId").body()
        return resp.posts
    }

    /**
     * Deletes a post; postId and userId are sent in the body.
     */
    suspend fun deletePost(postId: String, userId: String) {
        client.post("${Backend.baseUrl}/feed/delete") {
            contentType(ContentType.Application.Json)
            setBody(DeletePostRequest(postId, userId))
        }
    }

    /**
     * Returns the whole invites response.
     */
    suspend fun groupInvites(userId: String): GroupInvitesResponse =
        client.get("${Backend.baseUrl}/rooms/invites?userId=$userId").body()

    /**
     * The return type is inferred from HandTableResponse.table.
     */
    suspend fun handAct(request: HandActRequest) =
        client.post("${Backend.baseUrl}/hand/act") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body<HandTableResponse>().table

    /**
     * seat picks the seat index at the hand table.
     */
    suspend fun handSeat(userId: String, tableId: String, seat: Int) =
        client.post("${Backend.baseUrl}/hand/seat") {
            contentType(ContentType.Application.Json)
            setBody(HandSeatRequest(userId, tableId, seat))
        }.body<HandTableResponse>().table

    /**
     * Both ids are placed into the query unencoded.
     */
    suspend fun handState(tableId: String, userId: String) =
        client.get("${Backend.baseUrl}/hand/state?tableId=$tableId&userId=$userId")
            .body<HandTableResponse>().table

    /**
     * Lists hand tables of the given kind.
     */
    suspend fun handTables(userId: String, kind: String) =
        client.get("${Backend.baseUrl}/hand/tables?userId=$userId&kind=$kind")
            .body<HandTablesResponse>().tables

    /**
     * convoId and userId are placed into the query unencoded.
     */
    suspend fun history(convoId: String, userId: String): HistoryResponse =
        client.get("${Backend.baseUrl}/chat/history?convo=$convoId&userId=$userId").body()

    /**
     * Fetches ICE server settings for calls.
     */
    suspend fun iceServers(): IceServersResponse = client.get("${Backend.baseUrl}/call/ice")
        .body<IceServersResponse>()

    /**
     * Here the user id is percent-encoded with encodeURLParameter, unlike most other query-built
     * URLs in this class.
     */
    suspend fun inbox(userId: String): List<ConversationItem> = client
        .get("${Backend.baseUrl}/inbox?userId=${userId.encodeURLParameter()}")
        .body<InboxResponse>().conversations

    /**
     * Returns the invite field of the reply.
     */
    suspend fun inviteToGroup(
        roomId: String,
        userId: String,
        inviteeId: String,
    ) = client.post("${Backend.baseUrl}/rooms/invite") {
        contentType(ContentType.Application.Json)
        setBody(GroupInviteRequest(roomId, userId, inviteeId))
    }.body<GroupInviteResponse>().invite

    /**
     * table is not nullable in HandTableResponse, so a response without one fails to decode.
     */
    suspend fun joinHandTable(userId: String, tableId: String): HandTable = client
        .post("${Backend.baseUrl}/hand/join") {
            contentType(ContentType.Application.Json)
            // HandActionRequest is the same body used by startHandTable and leaveHandTable.
            setBody(HandActionRequest(userId, tableId))
        }
        .body<HandTableResponse>().table

    /**
     * Returns the table from PartyTableResponse.
     */
    suspend fun joinPartyTable(userId: String, tableId: String) = client
        .post("${Backend.baseUrl}/party/join") {
            contentType(ContentType.Application.Json)
            setBody(PartyActionRequest(userId, tableId))
        }
        .body<PartyTableResponse>().table

    suspend fun joinRoomByCode(code: String, userId: String): RoomItem {
        val resp = client.post(Backend.baseUrl + "/rooms/join-code") {
            contentType(ContentType.Application.Json)
            setBody(JoinRoomByCodeRequest(code, userId))
        }.body<CreateRoomResponse>()
        return resp.room
    }

    /**
     * Join by id returns nothing, whereas joinRoomByCode returns the room.
     */
    suspend fun joinRoom(roomId: String, userId: String) {
        client.post(Backend.baseUrl + "/rooms/join") {
            contentType(ContentType.Application.Json)
            setBody(JoinRoomRequest(roomId, userId))
        }
    }

    /**
     * Returns the table state after joining.
     */
    suspend fun joinTable(userId: String, tableId: String): GameTableState =
        client.post(Backend.baseUrl + "/games/join") {
            contentType(ContentType.Application.Json)
            setBody(TableActionRequest(userId, tableId))
        }.body<GameTableResponse>().table

    /**
     * Same endpoint and body as dealRogueRound.
     */
    suspend fun startRoguelike(userId: String, tableId: String): RogueTable =
        client.post(Backend.baseUrl + "/rogue/start") {
            contentType(ContentType.Application.Json)
            setBody(RogueActionRequest(userId, tableId))
        }.body<RogueTableResponse>().table

    /**
     * Joins a rogue table and returns its state.
     */
    suspend fun joinRogueTable(userId: String, tableId: String): RogueTable =
        client.post(Backend.baseUrl + "/rogue/join") {
            contentType(ContentType.Application.Json)
            setBody(RogueActionRequest(userId, tableId))
        }.body<RogueTableResponse>().table

    /**
     * Starts play at a poker table.
     */
    suspend fun startPoker(userId: String, tableId: String): PokerTable =
        client.post(Backend.baseUrl + "/poker/start") {
            contentType(ContentType.Application.Json)
            setBody(PokerActionRequest(userId, tableId))
        }.body<PokerTableResponse>().table

    /**
     * Joins a poker table and returns its state.
     */
    suspend fun joinPokerTable(userId: String, tableId: String): PokerTable =
        client.post(Backend.baseUrl + "/poker/join") {
            contentType(ContentType.Application.Json)
            setBody(PokerActionRequest(userId, tableId))
        }.body<PokerTableResponse>().table

    /**
     * Latest Android release reported by the backend, or null when the request fails.
     */
    suspend fun latestAppVersion(): LatestAppRelease? = try {
        // Any failure in this block, including a non-2xx status or a decode error, ends in the
        // null branch below.
        val response: AppLatestResponse = client.get("${Backend.baseUrl}/app/latest") {
            // These per-request limits replace the client defaults, so a slow version check gives
            // up within about 8 seconds.
            timeout {
                requestTimeoutMillis = 8_000
                connectTimeoutMillis = 4_000
                socketTimeoutMillis = 8_000
            }
        }.body()
        // Only the android field of the reply is returned.
        response.android
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        // Every other exception becomes null.
        null
    }

    /**
     * Joins a trivia session and returns its state.
     */
    suspend fun joinTrivia(userId: String, sessionId: String): TriviaState {
        val response: TriviaStateResponse = client.post("${Backend.baseUrl}/trivia/join") {
            contentType(ContentType.Application.Json)
            setBody(TriviaActionRequest(userId, sessionId))
        }.body()
        return response.session
    }

    suspend fun leavePokerTable(userId: String, tableId: String) {
        try {
            // Leaves a poker table; any exception thrown by the request is swallowed here.
            client.post("${Backend.baseUrl}/poker/leave") {
                contentType(ContentType.Application.Json)
                setBody(PokerActionRequest(userId = userId, tableId = tableId))
            }
        } catch (e: Exception) {
            // Best-effort.
        }
    }

    suspend fun leavePartyTable(userId: String, tableId: String) {
        try {
            // Same best-effort pattern as leavePokerTable: an error status or network failure is
            // swallowed.
            client.post("${Backend.baseUrl}/party/leave") {
                contentType(ContentType.Application.Json)
                setBody(PartyActionRequest(userId = userId, tableId = tableId))
            }
        } catch (e: Exception) { }
    }

    /**
     * Not wrapped in try, so unlike the other leave calls an HTTP error or network failure here
     * reaches the caller.
     */
    suspend fun leaveHandTable(userId: String, tableId: String) {
        client.post("${Backend.baseUrl}/hand/leave") {
            contentType(ContentType.Application.Json)
            setBody(HandActionRequest(userId, tableId))
        }
    }

    suspend fun leaveRogueTable(userId: String, tableId: String) {
        try {
            // Errors are ignored, as in the other table leaves.
            client.post("${Backend.baseUrl}/rogue/leave") {
                contentType(ContentType.Application.Json)
                setBody(RogueActionRequest(userId = userId, tableId = tableId))
            }
        } catch (e: Exception) {
            // Best-effort.
        }
    }

    // ----- Tables -----

    /** Best-effort; failures are ignored. */
    suspend fun leaveTable(userId: String, tableId: String) {
        try {
            // Failures end in the empty catch below.
            client.post("${Backend.baseUrl}/games/leave") {
                contentType(ContentType.Application.Json)
                setBody(TableActionRequest(userId, tableId))
            }
        } catch (_: Exception) { }
    }

    // ----- Trivia -----

    /** Best-effort; failures are ignored. */
    suspend fun leaveTrivia(userId: String, sessionId: String) {
        try {
            // Same silent pattern as leaveTable.
            client.post("${Backend.baseUrl}/trivia/leave") {
                contentType(ContentType.Application.Json)
                setBody(TriviaActionRequest(userId, sessionId))
            }
        } catch (_: Exception) { }
    }

    // ----- Users -----

    /** Look up another user's profile by id; null on any failure. */
    suspend fun lookup(id: String): Person? {
        return try {
            // parameter() encodes the id, so reserved characters in it are escaped. Any failure,
            // including a user the backend does not find, returns null.
            client.get("${Backend.baseUrl}/user") {
                parameter("id", id)
            }.body<UserResponse>().user
        } catch (_: Exception) {
            null
        }
    }

    // ----- Read receipts -----

    suspend fun markRead(convoId: String, userId: String) {
        // Connection and timeout errors reach the caller, and so does an HTTP error status,
        // because the client sets expectSuccess.
        client.post("${Backend.baseUrl}/read") {
            // Sends a read receipt for the conversation.
            contentType(ContentType.Application.Json)
            setBody(ReadReceipt(convoId, userId))
        }
    }

    // ----- Mod tools -----

    suspend fun modBan(modKey: String, userId: String, reason: String, durationHours: Int) {
        // Unlike adminBan, the mod ban has no purge flag.
        client.post("${Backend.baseUrl}/mod/ban") {
            contentType(ContentType.Application.Json)
            header(MOD_HEADER, modKey)
            setBody(ModBanRequest(userId, reason, durationHours))
        }
    }

    suspend fun modDeleteListing(modKey: String, listingId: String) {
        // The mod tools reuse the admin request classes but authenticate with X-Mod-Key.
        client.post("${Backend.baseUrl}/mod/listing/delete") {
            contentType(ContentType.Application.Json)
            header(MOD_HEADER, modKey)
            setBody(AdminListingIdRequest(listingId))
        }
    }

    suspend fun modDeleteListings(modKey: String, listingIds: List<String>) {
        // Bulk mod deletion in one request.
        client.post("${Backend.baseUrl}/mod/listing/delete-bulk") {
            contentType(ContentType.Application.Json)
            header(MOD_HEADER, modKey)
            setBody(AdminListingIdsRequest(listingIds))
        }
    }

    suspend fun modDeletePost(modKey: String, postId: String) {
        // Single-post mod delete.
        client.post("${Backend.baseUrl}/mod/post/delete") {
            contentType(ContentType.Application.Json)
            header(MOD_HEADER, modKey)
            setBody(AdminPostIdRequest(postId))
        }
    }

    suspend fun modDeletePosts(modKey: String, postIds: List<String>) {
        // Bulk mod post delete.
        client.post("${Backend.baseUrl}/mod/post/delete-bulk") {
            contentType(ContentType.Application.Json)
            header(MOD_HEADER, modKey)
            setBody(AdminPostIdsRequest(postIds))
        }
    }

    suspend fun modDismissReport(modKey: String, reportId: String) {
        // Dismisses one report through the mod endpoint.
        client.post("${Backend.baseUrl}/mod/report/dismiss") {
            contentType(ContentType.Application.Json)
            header(MOD_HEADER, modKey)
            setBody(AdminReportIdRequest(reportId))
        }
    }

    suspend fun modDismissReports(modKey: String, reportIds: List<String>) {
        // Dismisses many reports in one request.
        client.post("${Backend.baseUrl}/mod/report/dismiss-bulk") {
            contentType(ContentType.Application.Json)
            header(MOD_HEADER, modKey)
            setBody(AdminReportIdsRequest(reportIds))
        }
    }

    /**
     * The key parameter is named adminKey, but it is sent in the X-Mod-Key header.
     */
    suspend fun modListings(adminKey: String): List<AdminListing> =
        client.get("${Backend.baseUrl}/mod/listings") { header(MOD_HEADER, adminKey) }
            .body<AdminListingsResponse>().listings

    /**
     * Same header use as modListings.
     */
    suspend fun modPosts(adminKey: String): List<AdminPost> =
        client.get("${Backend.baseUrl}/mod/posts") { header(MOD_HEADER, adminKey) }
            .body<AdminPostsResponse>().posts

    /**
     * Same header use as modListings.
     */
    suspend fun modReports(adminKey: String): List<AdminReport> =
        client.get("${Backend.baseUrl}/mod/reports") { header(MOD_HEADER, adminKey) }
            .body<AdminReportsResponse>().reports

    /** Cerca utenti per query. */
    suspend fun modUsers(adminKey: String, query: String): List<AdminUser> {
        // Form encoding, as in adminUsers: spaces become "+".
        val encoded = java.net.URLEncoder.encode(query, "UTF-8")
        return client.get("${Backend.baseUrl}/mod/users?q=$encoded") {
            header(MOD_HEADER, adminKey)
        }.body<AdminUsersResponse>().users
    }

    /** Mute/unmute una room / listing. */
    suspend fun muteRoom(roomId: String, userId: String, muted: Boolean) {
        // The response is never read, but a 4xx or 5xx still throws because the client sets
        // expectSuccess. No X-Mod-Key is attached.
        client.post("${Backend.baseUrl}/rooms/mute") {
            // Sends the mute flag; refreshAllRooms later reads the muted state back from the rooms
            // list.
            contentType(ContentType.Application.Json)
            setBody(MuteRoomRequest(roomId = roomId, userId = userId, muted = muted))
        }
    }

    /**
     * accessKey is optional and defaults to null.
     */
    suspend fun nearby(userId: String, accessKey: String? = null): List<Person> {
        val r = client.get("${Backend.baseUrl}/nearby?userId=$userId") {
            // A null or blank key sends no header; a non-blank one goes in X-Admin-Key.
            if (!accessKey.isNullOrBlank()) header(ADMIN_HEADER, accessKey)
        }
        return r.body<NearbyResponse>().people
    }

    /**
     * Goes through openSocket, so unlike canOpenSocket it gets the domain demotion retry.
     */
    suspend fun notifySession(userId: String): DefaultClientWebSocketSession =
        openSocket("/notify/connect?userId=$userId")

    /**
     * accept answers an offer of a draw; the new table state is returned.
     */
    suspend fun offerDraw(userId: String, tableId: String, accept: Boolean): GameTableState =
        client.post("${Backend.baseUrl}/games/draw") {
            contentType(ContentType.Application.Json)
            setBody(GameDrawRequest(userId, tableId, accept))
        }.body<GameTableResponse>().table

    /**
     * since is passed through to the backend unchanged.
     */
    suspend fun partyState(tableId: String, userId: String, since: Int): PartyTable =
        client.get("${Backend.baseUrl}/party/state?tableId=$tableId&userId=$userId&since=$since")
            .body<PartyTableResponse>().table

    /**
     * This returns the PartyTableSummary list entries, not the full PartyTable partyState returns.
     */
    suspend fun partyTables(userId: String, kind: String): List<PartyTableSummary> =
        client.get("${Backend.baseUrl}/party/tables?userId=$userId&kind=$kind")
            .body<PartyTablesResponse>().tables

    /**
     * Returns the decoded ping reply.
     */
    suspend fun ping(): ServicePing =
        client.get(Backend.baseUrl + "/ping").body()

    suspend fun playMove(userId: String, tableId: String, from: String, to: String, promotion: String): GameTableState {
        val response = client.post(Backend.baseUrl + "/games/move") {
            contentType(ContentType.Application.Json)
            // promotion is a plain String and is always sent with the move.
            setBody(
                GameMoveRequest(
                    userId,
                    tableId,
                    from,
                    to,
                    promotion
                )
            )
        }.body<GameTableResponse>()
        return response.table
    }

    suspend fun playRogueCard(userId: String, tableId: String, index: Int, color: String): RogueTable {
        val response = client.post(Backend.baseUrl + "/rogue/play") {
            contentType(ContentType.Application.Json)
            // index and color are passed with the play.
            setBody(
                RoguePlayRequest(
                    userId,
                    tableId,
                    index,
                    color
                )
            )
        }.body<RogueTableResponse>()
        return response.table
    }

    suspend fun passRogueTurn(userId: String, tableId: String): RogueTable {
        // Passes the turn and returns the table.
        val response = client.post(Backend.baseUrl + "/rogue/pass") {
            contentType(ContentType.Application.Json)
            setBody(
                RogueActionRequest(
                    userId,
                    tableId
                )
            )
        }.body<RogueTableResponse>()
        return response.table
    }

    // ── Social games (poker) ──────────────────────────────────────────

    suspend fun pokerState(tableId: String, userId: String): PokerTable {
        // Both ids are placed into the URL unencoded.
        val url = "${Backend.baseUrl}/poker/state?tableId=$tableId&userId=$userId"
        // A response without a table fails to decode; non-2xx statuses throw before parsing.
        return client.get(url).body<PokerTableResponse>().table
    }

    suspend fun pokerAct(
        userId: String, tableId: String, action: String, amount: Int,
    ): PokerTable {
        val url = "${Backend.baseUrl}/poker/act"
        return client.post(url) {
            contentType(ContentType.Application.Json)
            // action and amount travel together; amount is always sent, even for actions that may
            // not use it.
            setBody(PokerActRequest(userId, tableId, action, amount))
        }.body<PokerTableResponse>().table
    }

    suspend fun pokerRebuy(userId: String, tableId: String): PokerTable {
        val url = "${Backend.baseUrl}/poker/rebuy"
        // Rebuys at the table and returns its state.
        return client.post(url) {
            contentType(ContentType.Application.Json)
            setBody(PokerActionRequest(userId, tableId))
        }.body<PokerTableResponse>().table
    }

    /** Poker tables for the user within the given radius. */
    suspend fun pokerTables(userId: String, radius: Int): List<PokerTableSummary> {
        // radius is written as a plain integer in the query.
        val url = "${Backend.baseUrl}/poker/tables?userId=$userId&radius=$radius"
        return client.get(url).body<PokerTablesResponse>().tables
    }

    /** Toggle an emoji reaction on a room message. */
    suspend fun reactToRoomMessage(
        room: String,
        userId: String,
        messageId: String,
        emoji: String,
        on: Boolean,
    ) {
        // The room is encoded as a query component, while userId goes in unencoded.
        val url = "${Backend.baseUrl}/room/react?room=${room.encodeURLQueryComponent()}&userId=$userId"
        client.post(url) {
            contentType(ContentType.Application.Json)
            // The object is turned into a string first, so it is sent as ready-made JSON text. For
            // example: {"action":"react","messageId":"m1","emoji":"👍","on":true}.
            setBody(buildJsonObject {
                put("action", "react"); put("messageId", messageId)
                put("emoji", emoji); put("on", on)
            }.toString())
        }
    }

    suspend fun register(profile: LocalProfile, adminKey: String? = null): RegisterResponse =
        client.post("${Backend.baseUrl}/profile/register") {
            contentType(ContentType.Application.Json)
            // The admin header is added only for a non-blank key; otherwise the registration
            // carries no X-Admin-Key.
            if (!adminKey.isNullOrBlank()) header(ADMIN_HEADER, adminKey)
            // The body is the profile combined with the app-wide device from AppGraph, not the
            // bare profile.
            setBody(profile.withDevice(AppGraph.device))
        }.body()

    /**
     * Asks for a rematch and returns the new table state.
     */
    suspend fun rematchTable(userId: String, tableId: String): GameTableState {
        val resp: GameTableResponse = client.post("${Backend.baseUrl}/games/rematch") {
            contentType(ContentType.Application.Json)
            setBody(TableActionRequest(userId, tableId))
        }.body()
        // table is not nullable in GameTableResponse, so a response without one fails to decode.
        return resp.table
    }

    /** Files a report against [targetId]; the response body is ignored. */
    suspend fun report(
        reporterId: String,
        targetId: String,
        reason: String,
        convoId: String = "",
        messageId: String = "",
        messageType: String = "",
        messageText: String = "",
    ) {
        // ReportRequest is built positionally, so the parameter order must match. Optional fields
        // left at their defaults are sent as empty strings.
        client.post("${Backend.baseUrl}/report") {
            contentType(ContentType.Application.Json)
            setBody(
                ReportRequest(
                    reporterId,
                    targetId,
                    reason,
                    convoId,
                    messageId,
                    messageType,
                    messageText,
                )
            )
        }
    }

    /** Sends a location update with zeroed coordinates that is flagged as mocked. */
    suspend fun reportMockedLocation(deviceId: String) {
        // The fifth argument, true, is the mocked flag, and the coordinates are zero.
        client.post("${Backend.baseUrl}/location") {
            contentType(ContentType.Application.Json)
            setBody(LocationUpdate(deviceId, 0.0, 0.0, false, true))
        }
    }

    /**
     * The repost reply is decoded as CreateListingResponse, so it must carry a listing.
     */
    suspend fun repostListing(listingId: String, userId: String): ClassifiedListing {
        val resp: CreateListingResponse = client.post("${Backend.baseUrl}/classifieds/repost") {
            contentType(ContentType.Application.Json)
            setBody(RepostListingRequest(listingId, userId))
        }.body()
        return resp.listing
    }

    /**
     * Resigns and returns the final table state.
     */
    suspend fun resignTable(userId: String, tableId: String): GameTableState {
        val resp: GameTableResponse = client.post("${Backend.baseUrl}/games/resign") {
            contentType(ContentType.Application.Json)
            setBody(TableActionRequest(userId, tableId))
        }.body()
        return resp.table
    }

    // Accept / decline a group-room invite.
    suspend fun respondToGroupInvite(inviteId: String, userId: String, accept: Boolean): GroupRespondResponse =
        client.post(Backend.baseUrl + "/rooms/invite/respond") {
            // Returns the respond reply.
            contentType(ContentType.Application.Json)
            setBody(GroupRespondRequest(inviteId, userId, accept))
        }.body()

    // The state of one Rogue Table.
    suspend fun rogueState(tableId: String, userId: String): RogueTable =
        client.get("${Backend.baseUrl}/rogue/state") {
            // parameter() encodes each value, unlike the hand-built query URLs elsewhere.
            parameter("tableId", tableId)
            parameter("userId", userId)
        }.body<RogueTableResponse>().table

    // The Rogue Tables this user can see.
    suspend fun rogueTables(userId: String): List<RogueTableSummary> =
        client.get(Backend.baseUrl + "/rogue/tables") {
            // userId is encoded by parameter().
            parameter("userId", userId)
        }.body<RogueTablesResponse>().tables

    // Message history for a room.
    suspend fun roomHistory(room: String, userId: String): HistoryResponse =
        client.get("${Backend.baseUrl}/room/history") {
            // room and userId are both encoded by parameter().
            parameter("room", room)
            parameter("userId", userId)
        }.body()

    // Presence entries for the members of a room.
    suspend fun roomPresence(room: String, userId: String): RoomPresence =
        client.get("${Backend.baseUrl}/room/presence") {
            // Returns the presence field unwrapped from the reply.
            parameter("room", room)
            parameter("userId", userId)
        }.body<RoomPresenceResponse>().presence

    // Opens the room's socket, passing the room and user id in the query.
    suspend fun roomSession(room: String, userId: String): DefaultClientWebSocketSession =
        openSocket("/room/connect?room=${room.encodeURLParameter()}&userId=${userId.encodeURLParameter()}")

    /**
     * refreshAllRooms calls this with the stored admin key.
     */
    suspend fun rooms(userId: String, adminKey: String? = null): List<RoomItem> {
        val response: RoomsResponse = client.get("${Backend.baseUrl}/rooms?userId=$userId") {
            // The header is sent only for a non-blank key.
            if (!adminKey.isNullOrBlank()) header(ADMIN_HEADER, adminKey)
        }.body()
        return response.rooms
    }

    // Any failure yields an empty result instead of an error.
    suspend fun search(query: String, userId: String): List<Person> = try {
        // The query is form-encoded and the userId is not.
        val response: SearchResponse = client
            .get("${Backend.baseUrl}/search?q=${URLEncoder.encode(query, "UTF-8")}&userId=${userId}")
            .body()
        response.people
    } catch (_: Exception) {
        // Any exception, including an error status, becomes an empty list, so a failed search
        // looks the same as a search with no hits.
        emptyList()
    }

    /**
     * The caller's JSON object is sent as its string form, and the sent message is returned.
     */
    suspend fun sendChatMessage(convo: String, userId: String, body: JsonObject): ChatMessage =
        client.post("${Backend.baseUrl}/chat/send?convo=$convo&userId=$userId") {
            contentType(ContentType.Application.Json)
            // A String body skips the serializer and is sent as given.
            setBody(body.toString())
        }.body<SendMessageResponse>().message

    /**
     * The room is query-encoded here, while userId is not.
     */
    suspend fun sendRoomMessage(room: String, userId: String, body: JsonObject): ChatMessage =
        client.post("${Backend.baseUrl}/room/send?room=${room.encodeURLQueryComponent()}&userId=$userId") {
            contentType(ContentType.Application.Json)
            setBody(body.toString())
        }.body<SendMessageResponse>().message

    /**
     * The reply carries a list of messages, which is returned.
     */
    suspend fun sendTableChat(userId: String, scope: String, tableId: String, text: String): List<TableChatMessage> =
        client.post("${Backend.baseUrl}/table/chat") {
            contentType(ContentType.Application.Json)
            setBody(TableChatSendRequest(userId, scope, tableId, text))
        }.body<TableChatResponse>().messages

    suspend fun sendTableReaction(userId: String, scope: String, tableId: String, emoji: String) {
        // The reply is discarded, but the client sets expectSuccess, so an error status throws
        // to the caller as transport failures do.
        client.post("${Backend.baseUrl}/table/react") {
            contentType(ContentType.Application.Json)
            setBody(TableReactRequest(userId, scope, tableId, emoji))
        }
    }

    /**
     * Sets or clears ghost mode for the device.
     */
    suspend fun setGhost(deviceId: String, ghost: Boolean) {
        client.post("${Backend.baseUrl}/ghost") {
            contentType(ContentType.Application.Json)
            setBody(GhostUpdate(deviceId, ghost))
        }
    }

    /**
     * locationOff is sent for this device.
     */
    suspend fun setLocationMode(deviceId: String, locationOff: Boolean) {
        client.post("${Backend.baseUrl}/location/mode") {
            contentType(ContentType.Application.Json)
            setBody(LocationModeUpdate(deviceId, locationOff))
        }
    }

    /**
     * Starts the hand and returns the table.
     */
    suspend fun startHandTable(userId: String, tableId: String): HandTable =
        client.post("${Backend.baseUrl}/hand/start") {
            contentType(ContentType.Application.Json)
            setBody(HandActionRequest(userId, tableId))
        }.body<HandTableResponse>().table

    /**
     * Party rounds return the full PartyTable, read from PartyTableResponse, not a HandTable.
     */
    suspend fun startPartyRound(userId: String, tableId: String): PartyTable =
        client.post("${Backend.baseUrl}/party/start") {
            // Starts a party round and returns the table.
            contentType(ContentType.Application.Json)
            setBody(PartyActionRequest(userId, tableId))
        }.body<PartyTableResponse>().table

    /**
     * Starts a trivia session and returns its state.
     */
    suspend fun startTrivia(userId: String, sessionId: String): TriviaState =
        client.post("${Backend.baseUrl}/trivia/start") {
            contentType(ContentType.Application.Json)
            setBody(TriviaActionRequest(userId, sessionId))
        }.body<TriviaStateResponse>().session

    // ── Tables ──────────────────────────────────────────────────────────────
    suspend fun tableChat(scope: String, tableId: String, since: Long, sinceReact: Long): TableChatResponse =
        client.get(
            "${Backend.baseUrl}/table/chat?scope=$scope&tableId=$tableId&since=$since&sinceReact=$sinceReact"
        ).body()

    /** Latest state of one game table. */
    suspend fun tableState(tableId: String, userId: String): GameTableState =
        client.get("${Backend.baseUrl}/games/state?tableId=$tableId&userId=$userId")
            .body<GameTableResponse>().table

    /** Targets of a game table for one map square; an empty list if the request fails. */
    suspend fun tableTargets(tableId: String, userId: String, square: String): List<String> = try {
        // square is placed into the query unencoded.
        client.get("${Backend.baseUrl}/games/targets?tableId=$tableId&userId=$userId&square=$square")
            .body<GameTargetsResponse>().targets
    } catch (e: Exception) {
        // Any exception becomes an empty list, so a failure looks like a square with no targets.
        emptyList()
    }

    /** Toggles following of a post through the feed endpoint. */
    suspend fun togglePostFollow(postId: String, userId: String): FollowPostResponse =
        client.post("${Backend.baseUrl}/feed/follow") {
            contentType(ContentType.Application.Json)
            // The explicit type argument fixes the serializer used for the body.
            setBody<FollowPostRequest>(FollowPostRequest(postId, userId))
        }.body()

    suspend fun triviaSessions(userId: String): List<TriviaSessionSummary> {
        // Returns the sessions list.
        val response = client.get("${Backend.baseUrl}/trivia/sessions?userId=$userId").body<TriviaSessionsResponse>()
        return response.sessions
    }

    /**
     * Returns the session state from the wrapper.
     */
    suspend fun triviaState(sessionId: String, userId: String): TriviaState {
        val response = client.get("${Backend.baseUrl}/trivia/state?sessionId=$sessionId&userId=$userId").body<TriviaStateResponse>()
        return response.session
    }

    suspend fun uploadMedia(data: ByteArray, mimeType: String): String {
        val response = client.post("${Backend.baseUrl}/media") {
            // The caller's MIME string becomes the request's content type.
            contentType(ContentType.parse(mimeType))
            // The raw bytes are sent as the body, without JSON serialization.
            setBody(data)
        }.body<MediaUploadResponse>()
        // Returns the mediaId from the upload reply.
        return response.mediaId
    }

    suspend fun updateLocation(profileId: String, latitude: Double, longitude: Double) {
        // The response is discarded, but a non-2xx status still throws, because the client sets
        // expectSuccess.
        client.post("${Backend.baseUrl}/location") {
            contentType(ContentType.Application.Json)
            // Here the fourth argument is true, where clearLocation passes false.
            setBody(LocationUpdate(profileId, latitude, longitude, true))
        }
    }

    /**
     * The update reply uses CreateListingResponse.
     */
    suspend fun updateListing(req: UpdateListingRequest): ClassifiedListing {
        val response = client.post("${Backend.baseUrl}/classifieds/update") {
            contentType(ContentType.Application.Json)
            setBody(req)
        }.body<CreateListingResponse>()
        return response.listing
    }

    /**
     * approve is the vote.
     */
    suspend fun voteOnGroupInvite(inviteId: String, userId: String, approve: Boolean) {
        client.post("${Backend.baseUrl}/rooms/invite/vote") {
            contentType(ContentType.Application.Json)
            setBody(GroupVoteRequest(inviteId, userId, approve))
        }
    }

    /** Tells the backend which app version this device runs, by registering the stored profile
     *  again with the current device facts; nothing is sent before onboarding. */
    suspend fun reportVersion() {
        // Reads the stored profile, admin key and location setting from the same shared store.
        val store = AppGraph.profileStore
        // With no stored profile, nothing is sent.
        val profile = store.loadProfile() ?: return
        // The stored admin key, if any, goes along as in register; the location is stripped first
        // when location is off.
        register(profile.withoutLocationIf(store.locationOff), store.adminKey)
    }

    /** With location off, a repeated registration must not publish the stored position again. */
    private fun LocalProfile.withoutLocationIf(off: Boolean): LocalProfile =
        if (off) copy(lat = 0.0, lng = 0.0, hasLocation = false) else this

    /** Reloads the rooms and keeps this device's mute set in step with the server's; a failed
     *  load leaves the stored set as it was. */
    suspend fun refreshAllRooms() {
        // Uses the stored user id and admin key for the rooms request.
        val store = AppGraph.profileStore
        try {
            val list = rooms(store.userId, store.adminKey)
            // For rooms a (muted) and b (not muted) this stores {a}, replacing the stored set.
            store.applyMutedRooms(list.filter { it.muted }.map { it.id }.toSet())
        } catch (e: CancellationException) {
            // Cancellation is rethrown; any other failure leaves the stored mute set as it was.
            throw e
        } catch (_: Exception) {
        }
    }

    /** Publishes this install's current public key with the profile when the stored profile
     *  carries another one (a rotated key), so peers derive the right chat key. */
    suspend fun ensurePublicKeyPublished() {
        // The stored profile is compared with the key the crypto component reports now.
        val store = AppGraph.profileStore
        val profile = store.loadProfile() ?: return
        val key = AppGraph.crypto.publicKeyBase64()
        // An unchanged key means nothing is sent.
        if (profile.publicKey == key) return
        try {
            val updated = profile.copy(publicKey = key)
            // Registers the profile with the new key, and with the location stripped when location
            // is off.
            register(updated.withoutLocationIf(store.locationOff), store.adminKey)
            // The profile is saved only after register succeeds. On failure the stored key still
            // differs, so the next call tries again. The saved copy keeps its stored location,
            // since only the sent copy is stripped.
            store.saveProfile(updated)
        } catch (e: CancellationException) {
            // Cancellation is rethrown; other failures are ignored.
            throw e
        } catch (_: Exception) {
        }
    }

    private companion object {
        /**
         * Header name for the admin key.
         */
        const val ADMIN_HEADER = "X-Admin-Key"
        /**
         * Header name used by the mod calls.
         */
        const val MOD_HEADER = "X-Mod-Key"
    }
}
