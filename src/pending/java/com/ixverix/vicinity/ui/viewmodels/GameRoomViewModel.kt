package com.ixverix.vicinity.ui.viewmodels

/**
 * Board sizes offered for tic-tac-toe.
 */
val TICTACTOE_SIZES = listOf(3, 4, 5)

/** Games with a computer opponent (poker / trivia / rogue are human-only). */
fun GameChoice.hasBot(): Boolean =
    this != GameChoice.POKER && this != GameChoice.TRIVIA && this != GameChoice.ROGUE

/** TRIVIA / ROGUE play with everyone, worldwide. */
fun GameChoice.isWorldwide(): Boolean =
    this == GameChoice.TRIVIA || this == GameChoice.ROGUE

/** Server slug for a game choice. */
fun GameChoice.slug(): String = when (this) {
    // These slugs must match the cases in gameLabelKey, because an unmatched slug falls back to
    // the chess label.
    GameChoice.CHESS -> "chess"
    GameChoice.CHECKERS -> "checkers"
    GameChoice.GOMOKU -> "gomoku"
    GameChoice.CONNECT4 -> "connect4"
    GameChoice.TICTACTOE -> "tictactoe"
    GameChoice.REVERSI -> "reversi"
    GameChoice.GO -> "go"
    GameChoice.XIANGQI -> "xiangqi"
    GameChoice.SHOGI -> "shogi"
    GameChoice.BACKGAMMON -> "backgammon"
    GameChoice.MANCALA -> "mancala"
    GameChoice.POKER -> "poker"
    GameChoice.TRIVIA -> "trivia"
    GameChoice.ROGUE -> "rogue"
}

/** Localization key for a game label. */
fun GameChoice.labelKey(): String = when (this) {
    GameChoice.CHESS -> "game.chess"
    GameChoice.CHECKERS -> "game.checkers"
    GameChoice.GOMOKU -> "game.gomoku"
    GameChoice.CONNECT4 -> "game.connect4"
    GameChoice.TICTACTOE -> "game.tictactoe"
    GameChoice.REVERSI -> "game.reversi"
    GameChoice.GO -> "game.go"
    GameChoice.XIANGQI -> "game.xiangqi"
    GameChoice.SHOGI -> "game.shogi"
    GameChoice.BACKGAMMON -> "game.backgammon"
    GameChoice.MANCALA -> "game.mancala"
    GameChoice.POKER -> "game.poker"
    GameChoice.TRIVIA -> "game.trivia"
    // Rogue uses its own key rather than a game.* one, and gameLabelKey repeats this mapping.
    GameChoice.ROGUE -> "rogue.title"
}

/** Localization key for a server game slug; unknown slugs fall back to chess. */
fun gameLabelKey(slug: String): String = when (slug) {
    "chess" -> "game.chess"
    "checkers" -> "game.checkers"
    "gomoku" -> "game.gomoku"
    "connect4" -> "game.connect4"
    "tictactoe" -> "game.tictactoe"
    "reversi" -> "game.reversi"
    "go" -> "game.go"
    "xiangqi" -> "game.xiangqi"
    "shogi" -> "game.shogi"
    "backgammon" -> "game.backgammon"
    "mancala" -> "game.mancala"
    "poker" -> "game.poker"
    "trivia" -> "game.trivia"
    "rogue" -> "rogue.title"
    else -> "game.chess"
}
