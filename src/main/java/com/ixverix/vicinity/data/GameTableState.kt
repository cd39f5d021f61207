package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/** One game table as the server sends it. [seat] is "" for spectators. */
@Serializable
data class GameTableState(
    val id: String, val game: String, val variant: String = "",
    val status: String, val state: String, val turn: String = "",
    val chain: String = "", val winLine: List<String> = emptyList(),
    val seat: String = "", val yourTurn: Boolean = false,
    val inCheck: Boolean = false, val winner: String = "", val reason: String = "",
    val moves: List<String> = emptyList(),
    /** Per-move countdown budget in seconds. */
    val moveSeconds: Int = 60,
    /** When the current move runs out; 0 when unset. */
    val deadline: Long = 0,
    val drawOffer: String = "",
    val hostId: String = "",
    val hostName: String = "",
    val hostAvatarStyle: String = "adventurer",
    val hostAvatarSeed: String = "",
    val hostPlatform: String = "unknown",
    val guestId: String = "",
    val guestName: String = "",
    val guestAvatarStyle: String = "adventurer",
    val guestAvatarSeed: String = "",
    val guestPlatform: String = "unknown",
    val vsBot: Boolean = false,
    val botAt: Long = 0,
    /** Rematch offer, if any. */
    val rematchId: String = "",
    val rematchBy: String = "",
    val rematchTheirs: Boolean = false,
) {
    val isSpectator get() = seat.isEmpty()
    val isOver get() = status == "done"
    /** One tap is one move. */
    val isSingleTap get() = isPlacement || game == "reversi" || game == "" || game == "mancala" ||
        game == "dots" || game == "battleship" || game == ""
    /** Games whose move is placing on a single cell. */
    val isPlacement get() = game in setOf("gomoku", "connect4", "tictactoe")
    /** Every single-tap game except the placement ones. */
    val enumeratesMoves get() = isSingleTap && !isPlacement
    /** A non-empty [chain] means the mover moves again. */
    val keepsTurn get() = chain.isNotEmpty()
    val canPass get() = game == ""
    val lastPlacement: Int get() = if (isPlacement) moves.lastOrNull()?.toIntOrNull() ?: -1 else -1
    val cells: String get() = state.substringBefore('|')

    // ---- shogi ---------------------------------------------------

    /** Hand fields 1 and 2 of [state], with the commas dropped. */
    val shogiHands: Pair<List<Char>, List<Char>> get() {
        val f = state.split('|')
        fun hand(s: String) = s.filter { it != ',' }.toList()
        return hand(f.getOrNull(1) ?: "") to hand(f.getOrNull(2) ?: "")
    }

    // ---- yahtzee -------------------------------------------------

    /** Space-free "key:value" tokens of [state]. */
    val yahtzee: YahtzeeView? get() {
        val kv = state.split(*charArrayOf()).mapNotNull { tok ->
            val i = tok.indexOf(':')
            if (i > 0) tok.substring(0, i) to tok.substring(i + 1) else null
        }.toMap()
        val dice = kv[""] ?: return null
        val held = kv[""] ?: return null
        val rolls = kv[""]?.toIntOrNull() ?: return null
        val w = yahtzeeCard(kv[""]) ?: return null
        val b = yahtzeeCard(kv[""]) ?: return null
        return YahtzeeView(dice.map { it - '0' }, held.map { it == '1' }, rolls, w, b)
    }

    /** "-" marks an empty slot (-1); null when malformed or the wrong length. */
    private fun yahtzeeCard(s: String?): List<Int>? = s?.split(',')?.map {
        when (it) { "-" -> -1; else -> it.toIntOrNull() ?: return null }
    }?.takeIf { it.size == YAHTZEE_SLOTS.size }

    // ---- mancala / dots -------------------------------------------

    /** 14 pits and stores; empty when malformed. */
    val mancalaPits: List<Int> get() =
        state.split(',').mapNotNull { it.toIntOrNull() }.takeIf { it.size == 14 } ?: emptyList()

    /** dots: "H|V|boxes" — two 20-char line strings and the box owners. */
    val dots: DotsView? get() {
        val p = state.split('|')
        if (p.size != 3 || p[0].length != 20 || p[1].length != 20) return null
        return DotsView((p[0] + p[1]).map { it == '1' }, p[2].toList(),
            p[2].count { it == 'w' }, p[2].count { it == 'b' })
    }

    // ---- backgammon ------------------------------------------------

    val backgammon: BackgammonView? get() {
        val parts = state.split(*charArrayOf())
        val points = parts.getOrNull(0)?.split(',')?.mapNotNull { it.toIntOrNull() }
            ?.takeIf { it.size == 24 } ?: return null
        val (wOff, bOff) = pair(parts.getOrNull(1))
        val (wBar, bBar) = pair(parts.getOrNull(2))
        val dice = parts.getOrNull(3)?.split(',')?.mapNotNull { it.toIntOrNull() }
            ?: emptyList()
        return BackgammonView(points, wOff, bOff, wBar, bBar, dice)
    }

    private fun pair(s: String?): Pair<Int, Int> {
        val v = (s ?: "").split(',').mapNotNull { it.toIntOrNull() }
        return (v.getOrNull(0) ?: 0) to (v.getOrNull(1) ?: 0)
    }

    // ---- battleship ------------------------------------------------

    val battleship: BattleshipView? get() {
        val kv = state.split(*charArrayOf()).mapNotNull { tok ->
            val i = tok.indexOf(':')
            if (i > 0) tok.substring(0, i) to tok.substring(i + 1) else null
        }.toMap()
        val firstSeat = seat == ""
        val myGrid = kv[if (firstSeat) "" else ""] ?: return null
        val oppScar = (if (firstSeat) kv[""] else kv[""]) ?: return null
        val myScar = (if (firstSeat) kv[""] else kv[""]) ?: return null
        return BattleshipView(
            if (kv[""] != "") "setup" else "",
            myGrid, oppScar, myScar,
            (if (firstSeat) kv[""] else kv[""]) == "1",
            (if (firstSeat) kv[""] else kv[""]) == "1",
        )
    }
}
