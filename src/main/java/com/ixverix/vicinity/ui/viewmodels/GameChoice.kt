package com.ixverix.vicinity.ui.viewmodels

/**
 * Declaration order sets each ordinal, so reordering changes ordinal and entries order.
 */
enum class GameChoice { CHESS, CHECKERS, GOMOKU, CONNECT4, TICTACTOE, REVERSI, GO, XIANGQI, SHOGI, BACKGAMMON, MANCALA, POKER, TRIVIA, ROGUE,
    // The hand and party games, as the app tree's lobby offers them.
    DOMINOES, HEARTS, SPADES, EIGHTS, CODEWORDS, WEREWOLF, SKETCH }
