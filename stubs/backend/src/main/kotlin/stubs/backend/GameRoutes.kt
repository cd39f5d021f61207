// Stand-in for the app's backend, for tests and local runs: game tables as a plain stand-in. Tables,
// seats, turns, state and actions are recorded and returned; no game's rules are played (no move is
// checked, no bot moves, no game is won; the positions, cards, tiles, words, roles and the trivia
// question dealt are fixed placeholders, just enough for each table's controls to act on).
package stubs.backend

import io.ktor.server.routing.Route
import kotlinx.serialization.json.JsonObject

internal fun Route.gameRoutes(st: Store) {
    fun players(t: Row) = t.list<String>("players")
    fun Ctx.table(kind: String): Row =
        st.tables[need("tableId", "sessionId")]?.takeIf { it.s("_kind") == kind } ?: fail(404, "no such table")
    fun create(kind: String, host: String, vararg extra: Pair<String, Any?>): Row {
        st.active(host)
        val t = row("id" to st.newId(kind.take(2)), "_kind" to kind, "hostId" to host, "phase" to "lobby", "createdAt" to st.now(), *extra)
        players(t) += host
        st.tables[t.s("id")] = t
        return t
    }
    fun join(t: Row, me: String, max: Int) {
        st.active(me)
        if (me !in players(t) && players(t).size < max) players(t) += me
    }
    fun leave(t: Row, me: String) {
        players(t).remove(me)
        if (players(t).isEmpty()) st.tables.remove(t.s("id")) else if (t.s("hostId") == me) t["hostId"] = players(t).first()
    }
    /** The next player in seat order takes the turn; [key] holds the turn as a player id. */
    fun next(t: Row, key: String = "turnId") {
        val p = players(t)
        if (p.isNotEmpty()) t[key] = p[(p.indexOf(t.s(key)) + 1).mod(p.size)]
    }
    fun player(t: Row, id: String, me: String, turnKey: String = "turnId") = st.face(id, platform = "platform") +
        mapOf("id" to id, "you" to (id == me), "active" to (t.s(turnKey) == id), "cards" to 0, "wins" to 0, "score" to 0)
    fun host(t: Row) = st.face(t.s("hostId"), "hostName", "hostAvatarStyle", "hostAvatarSeed", "hostPlatform")
    fun summary(t: Row, me: String, max: Int): JsonObject = obj(t + host(t) + mapOf("players" to players(t).size,
        "seatsFree" to (max - players(t).size).coerceAtLeast(0), "mine" to (me in players(t))))
    fun lobbyList(kind: String, me: String, max: Int, filter: (Row) -> Boolean = { true }) =
        obj("tables" to st.tables.values.filter { it.s("_kind") == kind && filter(it) }.map { summary(it, me, max) })

    // ---- two-seat board games: the host plays "w", the guest "b" ----
    fun board(t: Row, me: String): JsonObject {
        val (h, g) = players(t).getOrElse(0) { "" } to players(t).getOrElse(1) { "" }
        val seat = when (me) { h -> "w"; g -> "b"; else -> "" }
        return obj(t + host(t) + st.face(g, "guestName", "guestAvatarStyle", "guestAvatarSeed", "guestPlatform") + mapOf(
            "guestId" to g, "seat" to seat, "yourTurn" to (t.s("status") == "live" && seat.isNotEmpty() && t.s("turn") == seat),
            "rematchTheirs" to (t.s("rematchId").isNotEmpty() && t.s("rematchBy") != me), "mine" to (me in players(t))))
    }
    fun Ctx.boardReply(t: Row) = obj("table" to board(t, s("userId")))
    /**
     * The starting position as the boards read it: a row-major string of cells, '.' free, the host's
     * pieces upper case (or 'w' in checkers and reversi); mancala's pits and backgammon's points
     * (the host's checkers positive) as numbers.
     */
    fun startState(game: String, variant: String): String {
        fun mirrored(guestHalf: String, gap: Int) = guestHalf + ".".repeat(gap) + guestHalf.reversed().uppercase()
        return when (game) {
            "chess" -> "rnbqkbnrpppppppp" + ".".repeat(32) + "PPPPPPPPRNBQKBNR"
            "checkers" -> String(CharArray(64) { if ((it / 8 + it % 8) % 2 == 0 || it / 8 in 3..4) '.' else if (it < 24) 'b' else 'w' })
            "xiangqi" -> mirrored("rheakaehr" + "........." + ".c.....c." + "p.p.p.p.p" + ".........", 0)
            "shogi" -> mirrored("lnsgkgsnl" + ".r.....b." + "ppppppppp", 27)
            "reversi" -> ".".repeat(27) + "wb......bw" + ".".repeat(27)
            "mancala" -> "4,4,4,4,4,4,0,4,4,4,4,4,4,0"
            "backgammon" -> "-2,0,0,0,0,5,0,3,0,0,0,-5,5,0,0,0,-3,0,-5,0,0,0,0,2"
            "go" -> ".".repeat(81)
            "gomoku" -> ".".repeat(225)
            "connect4" -> ".".repeat(42)
            else -> ".".repeat((variant.toIntOrNull() ?: 3).let { it * it })
        }
    }
    /** A square as the boards name it: "e2" in chess, else its cell index, after "place:" or "col:" where a board sends one. */
    fun cellOf(game: String, square: String): Int? =
        if (game == "chess" && square.length == 2) (8 - (square[1] - '0')) * 8 + (square[0] - 'a')
        else square.substringAfter(':').toIntOrNull()
    /**
     * Moves the piece (in backgammon one checker) from its square to the target, or puts the
     * mover's stone on the tapped cell (connect four: its column's lowest free cell). Nothing is
     * captured and no move is checked; mancala's pits stay as they are.
     */
    fun applyMove(t: Row, seat: String, from: String, to: String) {
        val game = t.s("game")
        if (game == "backgammon") {
            val points = t.s("state").split(',').map { it.toInt() }.toMutableList()
            val side = if (seat == "w") 1 else -1
            from.toIntOrNull()?.takeIf { it in points.indices }?.let { points[it] -= side }
            to.toIntOrNull()?.takeIf { it in points.indices }?.let { points[it] += side }
            t["state"] = points.joinToString(",")
            return
        }
        if (game == "mancala") return
        val cells = t.s("state").toCharArray()
        var i = cellOf(game, to) ?: return
        if (game == "connect4") i = (5 downTo 0).map { it * 7 + i }.firstOrNull { it in cells.indices && cells[it] == '.' } ?: return
        val f = cellOf(game, from)
        if (i !in cells.indices || (from.isNotEmpty() && f !in cells.indices)) return
        cells[i] = if (f != null) cells[f].also { cells[f] = '.' } else seat[0]
        t["state"] = String(cells)
    }
    fun newBoard(host: String, game: String, variant: String, vsBot: Boolean) = create("games", host, "game" to game, "variant" to variant,
        "status" to if (vsBot) "live" else "open", "state" to startState(game, variant), "turn" to "w", "moves" to mutableListOf<String>(),
        "vsBot" to vsBot, "winner" to "", "reason" to "", "drawOffer" to "", "rematchId" to "", "rematchBy" to "")
    fun end(t: Row, winner: String, reason: String) { t["status"] = "done"; t["winner"] = winner; t["reason"] = reason }
    fun seatOf(t: Row, me: String) = when (players(t).indexOf(me)) { 0 -> "w"; 1 -> "b"; else -> fail(403, "not seated") }

    post("/games/create", st) {
        boardReply(newBoard(need("userId"), need("game"), body.str("variant"), body.bool("vsBot")))
    }
    post("/games/join", st) {
        val t = table("games")
        if (t.s("status") == "open" && !t.b("vsBot")) { join(t, need("userId"), 2); if (players(t).size == 2) t["status"] = "live" }
        boardReply(t)
    }
    get("/games/state", st) { boardReply(table("games")) }
    get("/games/targets", st) {
        // Every free square is a target (and a hint), named as the board names it.
        val t = table("games"); val state = t.s("state")
        val free = if (t.s("game") == "backgammon") state.split(',').withIndex().filter { it.value == "0" }.map { it.index }
        else state.indices.filter { state[it] == '.' }
        obj("targets" to free.map { if (t.s("game") == "chess") "${'a' + it % 8}${8 - it / 8}" else "$it" })
    }
    post("/games/move", st) {
        val t = table("games"); val seat = seatOf(t, need("userId"))
        if (t.s("status") != "live" || t.s("turn") != seat) fail(409, "not your turn")
        applyMove(t, seat, body.str("from"), body.str("to"))
        t.list<String>("moves") += body.str("from") + body.str("to") + body.str("promotion")
        t["drawOffer"] = ""
        if (!t.b("vsBot")) t["turn"] = if (seat == "w") "b" else "w"
        boardReply(t)
    }
    post("/games/draw", st) {
        // The offer is held under the offering player's id, as the table screen reads it.
        val t = table("games"); val me = need("userId"); seatOf(t, me)
        val offer = t.s("drawOffer")
        when {
            body.bool("accept") && offer.isNotEmpty() && offer != me -> end(t, "", "draw")
            !body.bool("accept") && offer.isNotEmpty() && offer != me -> t["drawOffer"] = ""
            else -> t["drawOffer"] = me
        }
        boardReply(t)
    }
    post("/games/resign", st) {
        val t = table("games"); val seat = seatOf(t, need("userId"))
        end(t, if (seat == "w") "b" else "w", "resign")
        boardReply(t)
    }
    post("/games/rematch", st) {
        val t = table("games"); val me = need("userId"); seatOf(t, me)
        val other = st.tables[t.s("rematchId")]
        if (other == null) {
            // The new table swaps colours: whoever asks hosts it, the other player joins.
            val n = newBoard(me, t.s("game"), t.s("variant"), t.b("vsBot"))
            t["rematchId"] = n.s("id"); t["rematchBy"] = me
        } else if (t.s("rematchBy") != me && other.s("status") == "open") {
            join(other, me, 2); other["status"] = "live"
        }
        boardReply(t)
    }
    post("/games/leave", st) {
        val t = table("games"); val me = need("userId")
        if (t.s("status") == "live" && me in players(t)) end(t, if (seatOf(t, me) == "w") "b" else "w", "left")
        else if (t.s("status") == "open") leave(t, me)
        null
    }
    get("/games/tables", st) {
        val game = q("game")
        obj("tables" to st.tables.values
            .filter { it.s("_kind") == "games" && (game.isEmpty() || it.s("game") == game) && it.s("status") != "done" }
            .map { t -> board(t, q("userId")) + mapOf("distanceMiles" to js(st.miles(st.users[q("userId")], st.users[t.s("hostId")]))) }
            .map { JsonObject(it) })
    }
    get("/games/counts", st) {
        val counts = st.tables.values.filter { it.s("status") != "done" }
            .groupingBy { if (it.s("_kind") == "games") it.s("game") else it.s("kind").ifEmpty { it.s("_kind") } }.eachCount()
        obj("counts" to counts, "chat" to st.tableChat.size)
    }

    // ---- poker: seats in join order, the turn passes round them; a call or raise moves chips from the
    // stack into the seat's bet, and the bets make the pot, but no hand is ever won ----
    fun stack(t: Row, id: String) = t.map<Int>("_stacks")[id] ?: 200
    fun poker(t: Row, me: String): JsonObject {
        val p = players(t); val mine = p.indexOf(me); val actor = if (t.s("phase") == "waiting") -1 else p.indexOf(t.s("turnId"))
        val bets = t.map<Int>("_bets"); val top = bets.values.maxOrNull() ?: 0; val bet = bets[me] ?: 0
        val turn = mine >= 0 && actor == mine; val owed = (top - bet).coerceAtMost(stack(t, me))
        return obj(t + mapOf("yourSeat" to mine, "actor" to actor, "yourTurn" to turn, "seated" to p.size,
            "openSeats" to 8 - p.size, "maxSeats" to 8, "minPlayers" to 2, "pot" to bets.values.sum(), "currentBet" to top,
            "canCheck" to (turn && owed == 0), "canCall" to (turn && owed > 0), "callAmount" to owed,
            "minRaise" to minOf(top + 5, bet + stack(t, me)), "maxRaise" to bet + stack(t, me),
            "seats" to p.mapIndexed { i, id ->
                st.face(id, nick = "name", platform = "platform") + mapOf("seat" to i, "userId" to id, "stack" to stack(t, id),
                    "bet" to (bets[id] ?: 0), "away" to (stack(t, id) == 0), "isYou" to (id == me), "inHand" to (t.s("phase") != "waiting"))
            }))
    }
    fun Ctx.pokerReply(t: Row) = obj("table" to poker(t, s("userId")))
    fun deal(t: Row) {
        if (t.s("phase") != "waiting" || players(t).size < 2) return
        t["phase"] = "preflop"; t["handNo"] = t.l("handNo") + 1; t["turnId"] = players(t).first()
    }
    post("/poker/create", st) { pokerReply(create("poker", need("userId"), "phase" to "waiting", "status" to "open", "handNo" to 0)) }
    post("/poker/join", st) { val t = table("poker"); join(t, need("userId"), 8); deal(t); pokerReply(t) }
    post("/poker/start", st) { val t = table("poker"); deal(t); pokerReply(t) }
    get("/poker/state", st) { pokerReply(table("poker")) }
    post("/poker/act", st) {
        val t = table("poker"); val me = need("userId")
        if (t.s("turnId") != me) fail(409, "not your turn")
        val amount = body.int("amount"); val bets = t.map<Int>("_bets"); val bet = bets[me] ?: 0
        // A call tops the bet up to the highest one, a raise takes it to the amount; no more than the stack holds.
        val to = when (need("action")) { "call" -> bets.values.maxOrNull() ?: 0; "raise" -> amount; else -> bet }
            .coerceIn(bet, bet + stack(t, me))
        t.map<Int>("_stacks")[me] = stack(t, me) - (to - bet); bets[me] = to
        t.list<String>("log") += "${st.nick(me)}: ${need("action")}" + if (amount > 0) " $amount" else ""
        next(t); pokerReply(t)
    }
    post("/poker/rebuy", st) { val t = table("poker"); t.map<Int>("_stacks")[need("userId")] = 200; pokerReply(t) }
    post("/poker/leave", st) { val t = table("poker"); val me = need("userId"); if (t.s("turnId") == me) next(t); leave(t, me); null }
    get("/poker/tables", st) {
        obj("tables" to st.tables.values.filter { it.s("_kind") == "poker" }.map { t ->
            obj(t + host(t) + mapOf("mine" to (q("userId") in players(t)), "players" to players(t).size, "seated" to players(t).size,
                "maxSeats" to 8, "distanceMiles" to st.miles(st.users[q("userId")], st.users[t.s("hostId")])))
        })
    }

    // ---- the lobby games: join, start, then actions are logged and the turn moves on ----
    fun lobby(t: Row, me: String, min: Int, max: Int) = t + mapOf("isHost" to (t.s("hostId") == me), "joined" to (me in players(t)),
        "canStart" to (t.s("hostId") == me && t.s("phase") == "lobby" && players(t).size >= min), "minPlayers" to min, "maxPlayers" to max,
        "yourTurn" to (t.s("turnId") == me), "turn" to t.s("turnId"), "players" to players(t).map { player(t, it, me) })
    fun start(t: Row, me: String) {
        if (t.s("hostId") != me) fail(403, "only the host starts")
        t["phase"] = "playing"; t["turnId"] = players(t).first()
    }
    // Each seat holds a fixed placeholder hand once the host deals; every card is playable on your turn.
    fun hands(t: Row) = t.map<MutableList<String>>("_hands")
    fun yours(t: Row, me: String): Map<String, Any?> {
        val hand = hands(t)[me].orEmpty()
        return mapOf("hand" to hand, "legal" to if (t.s("turnId") == me) hand.indices.toList() else emptyList<Int>())
    }
    fun Ctx.rogue(t: Row) = obj("table" to obj(lobby(t, s("userId"), 2, 8) + yours(t, s("userId")) + mapOf(
        "drew" to (t.s("_drew") == s("userId")),
        "players" to players(t).map { player(t, it, s("userId")) + mapOf("cards" to (hands(t)[it]?.size ?: 0)) })))
    fun Ctx.rogueLog(t: Row, kind: String, vararg extra: Pair<String, Any?>) {
        val me = need("userId")
        if (t.s("turnId") != me) fail(409, "not your turn")
        t.list<Row>("log") += row("kind" to kind, "actor" to me, *extra)
    }
    post("/rogue/create", st) { rogue(create("rogue", need("userId"))) }
    post("/rogue/join", st) { val t = table("rogue"); if (t.s("phase") == "lobby") join(t, need("userId"), 8); rogue(t) }
    post("/rogue/start", st) {
        val t = table("rogue"); start(t, need("userId"))
        players(t).forEach { hands(t)[it] = mutableListOf("t3", "p5", "o7", "v2", "tS", "pD", "wW") }
        t["top"] = "t1"; t["color"] = "t"
        rogue(t)
    }
    get("/rogue/state", st) { rogue(table("rogue")) }
    post("/rogue/draw", st) {
        val t = table("rogue"); rogueLog(t, "draw", "count" to 1); t["_drew"] = s("userId"); hands(t)[s("userId")]?.add("o4"); rogue(t)
    }
    post("/rogue/play", st) {
        val t = table("rogue"); val hand = hands(t)[need("userId")]; val i = body.int("index", -1)
        val card = if (hand != null && i in hand.indices) hand.removeAt(i) else ""
        rogueLog(t, "play", "card" to card, "color" to body.str("color"), "count" to i)
        // A plain card's colour is its first letter; a wild takes the colour called, logged as the app reads a call.
        if (body.str("color").isNotEmpty()) rogueLog(t, "color", "color" to body.str("color"))
        if (card.isNotEmpty()) { t["top"] = card; t["color"] = body.str("color").ifEmpty { card.take(1) } }
        t["_drew"] = ""; next(t); rogue(t)
    }
    // A pass follows a draw, which is logged already; the app's log has no line for the pass itself.
    post("/rogue/pass", st) {
        val t = table("rogue"); if (t.s("turnId") != need("userId")) fail(409, "not your turn")
        t["_drew"] = ""; next(t); rogue(t)
    }
    post("/rogue/leave", st) { val t = table("rogue"); val me = need("userId"); if (t.s("turnId") == me) next(t); leave(t, me); null }
    get("/rogue/tables", st) { lobbyList("rogue", q("userId"), 8) }

    // ---- party games: the host's start deals each game's placeholder state, which its actions move on ----
    val words = listOf("apple", "river", "castle", "piano", "rocket", "garden", "mirror", "candle", "forest")
    /** Werewolf: a new day or night. The votes and picks start afresh; the clock shows the stage's length. */
    fun stage(t: Row, g: Row, stage: String) {
        g.map<String>("dayVotes").clear(); g.map<String>("_picks").clear()
        if (stage == "day") g["night"] = g.l("night") + 1
        g["stage"] = stage; t["deadline"] = st.now() + if (stage == "day") 120_000 else 60_000
    }
    fun dealParty(t: Row, g: Row) {
        val seats = players(t).toList(); g["seats"] = seats
        when (t.s("kind")) {
            // A role a seat, in turn; the first day starts at once.
            "werewolf" -> {
                seats.forEachIndexed { i, id -> g.map<String>("_roles")[id] = listOf("wolf", "seer", "doctor", "villager")[i % 4] }
                stage(t, g, "day")
            }
            // The host draws first, in round 1 of as many as there are seats.
            "sketch" -> g.putAll(mapOf("order" to seats, "round" to 1, "rounds" to seats.size, "drawer" to t.s("hostId"),
                "choices" to words.take(3)))
            // Code words: the seats alternate between the teams, the first of each is its spymaster; team a starts.
            else -> {
                val a = seats.filterIndexed { i, _ -> i % 2 == 0 }; val b = seats - a.toSet()
                g.putAll(mapOf("teamA" to a, "teamB" to b, "spyA" to a.firstOrNull().orEmpty(), "spyB" to b.firstOrNull().orEmpty(),
                    "turn" to "a",
                    "_cards" to words.mapIndexed { i, w -> row("word" to w, "found" to false, "_owner" to "aaabbbnnx"[i].toString()) }))
            }
        }
    }
    /** The game as [me] sees it: only their own role and pick, the word only to its drawer, card sides only to spymasters. */
    fun view(t: Row, g: Row, me: String): Map<String, Any?> = when (t.s("kind")) {
        "werewolf" -> {
            val roles = g.map<String>("_roles"); val picks = g.map<String>("_picks")
            mapOf("yourRole" to roles[me].orEmpty(), "roles" to roles.filterKeys { it == me },
                "yourPick" to (if (g.s("stage") == "day") g.map<String>("dayVotes") else picks)[me].orEmpty(),
                "wolfVotes" to if (roles[me] == "wolf") picks.filterKeys { roles[it] == "wolf" } else emptyMap<String, String>())
        }
        "sketch" -> {
            val word = g.s("_word"); val draws = g.s("drawer") == me
            mapOf("youDraw" to draws, "word" to if (draws) word else "", "mask" to "_".repeat(word.length),
                "youSolved" to (me in g.list<String>("solvedBy")))
        }
        else -> {
            val spy = me == g.s("spyA") || me == g.s("spyB"); val cards = g.list<Row>("_cards")
            fun left(team: String) = cards.count { it.s("_owner") == team && !it.b("found") }
            mapOf("youSpy" to spy, "youTeam" to when (me) { in g.list<String>("teamA") -> "a"; in g.list<String>("teamB") -> "b"; else -> "" },
                "cards" to cards.map { it + ("owner" to if (spy || it.b("found")) it.s("_owner") else "") },
                "leftA" to left("a"), "leftB" to left("b"))
        }
    }
    fun Ctx.party(t: Row) =
        obj("table" to obj(lobby(t, s("userId"), 2, 12) + mapOf("game" to t.map<Any?>("game").let { it + view(t, it, s("userId")) })))
    post("/party/create", st) { party(create("party", need("userId"), "kind" to body.str("kind"))) }
    post("/party/join", st) { val t = table("party"); if (t.s("phase") == "lobby") join(t, need("userId"), 12); party(t) }
    post("/party/start", st) { val t = table("party"); start(t, need("userId")); dealParty(t, t.map<Any?>("game")); party(t) }
    get("/party/state", st) { party(table("party")) }
    post("/party/act", st) {
        val t = table("party"); val me = need("userId"); val g = t.map<Any?>("game"); val action = need("action")
        val word = body.str("word"); val target = body.str("target")
        // The drawer's word and strokes stay off the log.
        if (action != "pick" && action != "draw") {
            val detail = listOf(word, body.str("text"), if (target.isEmpty()) "" else st.nick(target)).filter { it.isNotEmpty() }
                .joinToString(" ")
            g.list<String>("log") += "${st.nick(me)}: $action" + if (detail.isNotEmpty()) " $detail" else ""
        }
        when ("${t.s("kind")}/$action") {
            // By day every player votes (an empty target is a vote for nobody), by night each wolf, seer
            // and doctor picks; once all have, the stage moves on. Nobody dies.
            "werewolf/vote", "werewolf/night" -> {
                val roles = g.map<String>("_roles"); val day = action == "vote"
                val picks = g.map<String>(if (day) "dayVotes" else "_picks")
                if (me in roles && g.s("stage") == (if (day) "day" else "night") && (day || roles[me] != "villager")) {
                    picks[me] = target
                    if (picks.size == roles.count { day || it.value != "villager" }) stage(t, g, if (day) "night" else "day")
                }
            }
            // Code words: the spymaster's clue, then a guess turns its card and passes the turn to the other team.
            "codewords/clue" -> { g["clue"] = word; g["clueCount"] = body.int("count") }
            "codewords/guess" -> g.list<Row>("_cards").getOrNull(body.int("index", -1))?.let {
                it["found"] = true; g["turn"] = if (g.s("turn") == "a") "b" else "a"; g["clue"] = ""; g["clueCount"] = 0
            }
            "sketch/pick" -> if (me == g.s("drawer")) g["_word"] = word
            "sketch/draw" -> body["strokes"]?.let {
                g.list<Any?>("strokes").addAll(it as List<*>); g["strokeCount"] = g.list<Any?>("strokes").size
            }
            // A guess naming the word scores its guesser a point, once.
            "sketch/guess" -> {
                val hit = g.s("_word").isNotEmpty() && word.equals(g.s("_word"), ignoreCase = true) && me !in g.list<String>("solvedBy")
                g.list<Row>("guesses") += row("who" to me, "text" to word, "hit" to hit)
                if (hit) { g.list<String>("solvedBy") += me; g.map<Int>("scores")[me] = (g.map<Int>("scores")[me] ?: 0) + 1 }
            }
        }
        party(t)
    }
    post("/party/leave", st) { leave(table("party"), need("userId")); null }
    get("/party/tables", st) { lobbyList("party", q("userId"), 12) { q("kind").isEmpty() || it.s("kind") == q("kind") } }

    // ---- hand games: four seats, chosen with /hand/seat ----
    fun Ctx.hand(t: Row): JsonObject {
        val me = s("userId"); val seats = t.list<String>("seats")
        return obj("table" to obj(lobby(t, me, 2, 4) + yours(t, me).mapKeys { if (it.key == "hand") "you" else it.key } + mapOf(
            "counts" to hands(t).mapValues { it.value.size }, "seated" to (me in seats),
            "canSit" to (me in players(t) && me !in seats && "" in seats), "canStart" to (t.s("hostId") == me && t.s("phase") == "lobby" &&
                (seats.count { it.isNotEmpty() } >= 2 || t.b("vsBot"))),
            "players" to players(t).map { player(t, it, me) + mapOf("seat" to seats.indexOf(it)) })))
    }
    post("/hand/create", st) {
        val t = create("hand", need("userId"), "kind" to need("kind"), "vsBot" to body.bool("vsBot"))
        t.list<String>("seats").addAll(listOf(t.s("hostId"), "", "", ""))
        hand(t)
    }
    post("/hand/join", st) { val t = table("hand"); join(t, need("userId"), 4); hand(t) }
    post("/hand/seat", st) {
        val t = table("hand"); val me = need("userId"); val seats = t.list<String>("seats"); val i = body.int("seat", -1)
        if (me !in players(t)) fail(403, "join first")
        if (i !in seats.indices || seats[i].isNotEmpty()) fail(409, "seat taken")
        seats.replaceAll { if (it == me) "" else it }; seats[i] = me
        hand(t)
    }
    post("/hand/start", st) {
        val t = table("hand"); start(t, need("userId")); t["handNo"] = t.l("handNo") + 1
        val cards = if (t.s("kind") == "dominoes") listOf("0-1", "1-2", "2-3", "3-4", "4-5") else listOf("2c", "7h", "9s", "Kd", "8h")
        players(t).forEach { hands(t)[it] = cards.toMutableList() }
        hand(t)
    }
    get("/hand/state", st) { hand(table("hand")) }
    get("/hand/table", st) { hand(table("hand")) }
    post("/hand/act", st) {
        val t = table("hand"); val me = need("userId")
        if (t.s("turnId") != me) fail(409, "not your turn")
        val hand = hands(t)[me]; val i = body.int("index", -1)
        val piece = if (body.str("action") == "play" && hand != null && i in hand.indices) hand.removeAt(i) else ""
        if (piece.isNotEmpty()) t["top"] = piece
        t.list<Row>("log") += row("kind" to need("action"), "actor" to me, "piece" to piece, "suit" to body.str("suit"), "count" to i)
        next(t); hand(t)
    }
    post("/hand/leave", st) {
        val t = table("hand"); val me = need("userId")
        t.list<String>("seats").replaceAll { if (it == me) "" else it }
        if (t.s("turnId") == me) next(t)
        leave(t, me); null
    }
    get("/hand/tables", st) { lobbyList("hand", q("userId"), 4) { q("kind").isEmpty() || it.s("kind") == q("kind") } }

    // ---- trivia: one placeholder question a session. Once every player has answered, the answer is
    // revealed and scored; a few seconds later the scores are final ----
    fun Ctx.trivia(t: Row): JsonObject {
        val me = s("userId"); val answers = t.map<Int>("_answers"); val scores = t.map<Int>("_scores")
        if (t.s("phase") == "reveal" && st.now() > t.l("phaseEnds")) t["phase"] = "done"
        return obj("session" to obj(t + mapOf("isHost" to (t.s("hostId") == me), "joined" to (me in players(t)),
            "yourAnswer" to (answers[me] ?: -1), "yourScore" to (scores[me] ?: 0),
            "leaderboard" to players(t).sortedByDescending { scores[it] ?: 0 }.map {
                st.face(it) + mapOf("id" to it, "score" to (scores[it] ?: 0), "answered" to (it in answers), "you" to (it == me))
            })))
    }
    post("/trivia/create", st) {
        trivia(create("trivia", need("userId"), "category" to body.str("category").ifEmpty { "general" }, "index" to -1, "total" to 0))
    }
    post("/trivia/join", st) { val t = table("trivia"); join(t, need("userId"), 50); trivia(t) }
    post("/trivia/start", st) {
        val t = table("trivia"); if (t.s("hostId") != need("userId")) fail(403, "only the host starts")
        t["phase"] = "question"; t["index"] = 0; t["total"] = 1; t["phaseEnds"] = st.now() + 20_000
        t["question"] = "Which of these is a colour?"; t["choices"] = listOf("Blue", "Seven", "Tuesday", "Salt")
        trivia(t)
    }
    post("/trivia/answer", st) {
        val t = table("trivia"); val me = need("userId")
        if (t.s("phase") != "question" || me !in players(t)) fail(409, "no question open")
        val answers = t.map<Int>("_answers"); answers[me] = body.int("choice", -1)
        if (players(t).all { it in answers }) {
            // The first choice is the right one.
            t["phase"] = "reveal"; t["correct"] = 0; t["phaseEnds"] = st.now() + 3_000
            answers.filterValues { it == 0 }.keys.forEach { t.map<Int>("_scores")[it] = 1 }
        }
        trivia(t)
    }
    get("/trivia/state", st) { trivia(table("trivia")) }
    post("/trivia/leave", st) { leave(table("trivia"), need("userId")); null }
    get("/trivia/sessions", st) {
        obj("sessions" to st.tables.values.filter { it.s("_kind") == "trivia" }.map { t ->
            obj(t + host(t) + mapOf("players" to players(t).size, "mine" to (q("userId") in players(t))))
        })
    }

    // ---- table chat and reactions, polled ----
    fun chatOf(scope: String, tableId: String, since: Long, sinceReact: Long) = obj(
        "messages" to st.tableChat.filter { it.s("_scope") == scope && it.s("_tableId") == tableId && it.l("id") > since },
        "reactions" to st.tableReactions.filter { it.s("_scope") == scope && it.s("_tableId") == tableId && it.l("id") > sinceReact })
    get("/table/chat", st) { chatOf(q("scope"), q("tableId"), q("since").toLongOrNull() ?: 0, q("sinceReact").toLongOrNull() ?: 0) }
    post("/table/chat", st) {
        val me = need("userId"); st.active(me)
        st.tableChat += row("id" to st.nextSeq(), "userId" to me, "text" to need("text"), "at" to st.now(),
            "_scope" to body.str("scope"), "_tableId" to body.str("tableId")).apply { putAll(st.face(me)) }
        chatOf(body.str("scope"), body.str("tableId"), 0, Long.MAX_VALUE)
    }
    post("/table/react", st) {
        val me = need("userId")
        st.tableReactions += row("id" to st.nextSeq(), "userId" to me, "nickname" to st.nick(me), "emoji" to need("emoji"),
            "at" to st.now(), "_scope" to body.str("scope"), "_tableId" to body.str("tableId"))
        null
    }
}
