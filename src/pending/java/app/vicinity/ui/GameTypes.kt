/*
 * Maps each GameType to a label string key and a slug by its ordinal, offers a reverse lookup from
 * slug, and sorts types into party, classic and other groups.
 */
package app.vicinity.ui

val supportedSizes = listOf(3, 4, 5)

/**
 * Searches the entries in declaration order and returns null for an unknown slug.
 */
fun fromSlug(slug: String) = GameType.entries.find { it.slug == slug }

/**
 * Poker, trivia, rogue, hearts, spades and the three party types are not classic.
 */
val GameType.isClassic: Boolean
    get() = this !in setOf(
        GameType.POKER, GameType.TRIVIA, GameType.ROGUE,
        GameType.HEARTS, GameType.SPADES
    ) && !isPartyGame

val GameType.isPartyGame: Boolean
    get() = this == GameType.CODEWORDS || this == GameType.WEREWOLF ||
        this == GameType.SKETCH

/** String key of the game's label. */
val GameType.labelKey: String
    get() = when (ordinal) {
        // Keys are chosen by ordinal, so reordering or inserting GameType entries shifts every
        // label. An ordinal above 23 throws.
        0 -> "game.chess"
        1 -> "game.checkers"
        2 -> "game.gomoku"
        3 -> "game.connect4"
        4 -> "game.tictactoe"
        5 -> "game.reversi"
        6 -> "game.go"
        7 -> "game.xiangqi"
        8 -> "game.shogi"
        9 -> "game.backgammon"
        10 -> "game.mancala"
        11 -> "game.battleship"
        12 -> "game.yahtzee"
        13 -> "game.dots"
        14 -> "game.poker"
        15 -> "game.trivia"
        16 -> "rogue.title"
        17 -> "game.dominoes"
        18 -> "game.hearts"
        19 -> "game.spades"
        20 -> "game.eights"
        21 -> "party.codewords.label"
        22 -> "party.werewolf.label"
        23 -> "party.sketch.label"
        else -> throw NoWhenBranchMatchedException()
    }

/** Short identifier of the game type. */
val GameType.slug: String
    get() = when (ordinal) {
        // Uses the same ordinal mapping as labelKey, and fromSlug depends on these strings.
        0 -> "chess"
        1 -> "checkers"
        2 -> "gomoku"
        3 -> "connect4"
        4 -> "tictactoe"
        5 -> "reversi"
        6 -> "go"
        7 -> "xiangqi"
        8 -> "shogi"
        9 -> "backgammon"
        10 -> "mancala"
        11 -> "battleship"
        12 -> "yahtzee"
        13 -> "dots"
        14 -> "poker"
        15 -> "trivia"
        16 -> "rogue"
        17 -> "dominoes"
        18 -> "hearts"
        19 -> "spades"
        20 -> "eights"
        21 -> "codewords"
        22 -> "werewolf"
        23 -> "sketch"
        else -> throw NoWhenBranchMatchedException()
    }
