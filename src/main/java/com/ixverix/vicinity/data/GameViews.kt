package com.ixverix.vicinity.data

// Small readings of the game tables that the table screens import from here: the poker table's
// phase and own seat, a playing card's rank, suit and colour, and the werewolf part of a party
// table. A card is its rank then its suit letter, e.g. "As", "Td", "7h".

/** A hand is being played (neither waiting for players nor between hands). */
val PokerTable?.isLive: Boolean
    get() = this != null && phase in setOf("preflop", "flop", "turn", "river", "showdown")

val PokerTable?.isShowdown: Boolean
    get() = this != null && phase == "showdown"

/** The seat you hold at this table, if any. */
val PokerTable?.mySeat: PokerSeat?
    get() = this?.seats?.firstOrNull { it.isYou }

/** "T" reads as 10; every other rank shows as sent. */
fun cardRank(card: String): String {
    val rank = card.dropLast(1)
    return if (rank == "T") "10" else rank
}

fun cardSuitGlyph(card: String): String = when (card.lastOrNull()?.lowercaseChar()) {
    's' -> "♠"
    'h' -> "♥"
    'd' -> "♦"
    'c' -> "♣"
    else -> ""
}

/** Hearts and diamonds are red. */
fun cardIsRed(card: String): Boolean = card.lastOrNull()?.lowercaseChar() in setOf('h', 'd')

/** The werewolf game of a party table, or null when the table plays another game. */
fun PartyTable.werewolf(): PartyGame? = if (kind == "werewolf") game else null

/** The code-words game of a party table, or null when the table plays another game. */
fun codeWords(table: PartyTable): PartyGame? = if (table.kind == "codewords") table.game else null
