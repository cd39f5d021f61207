package com.ixverix.vicinity.ui.viewmodels

import com.ixverix.vicinity.data.GameTableState

/**
 * A Shogi move touching the promotion zone is an OPTIONAL promote/keep, unless
 * the piece could no longer move unpromoted (pawn/lance on the last rank, knight
 * on the last two ranks); a drop or a non-promotable piece never is.
 */
fun promotionIsOptional(table: GameTableState, from: String, to: String): Boolean {
    // Drops are marked with a "d:" prefix and never promote.
    if (from.startsWith("d:")) return false
    val f = from.toIntOrNull() ?: return false
    val t = to.toIntOrNull() ?: return false
    val piece = table.cells.getOrNull(f) ?: return false
    if (piece.uppercaseChar() !in SHOGI_PROMOTABLE) return false
    val white = table.seat == "w"
    // The board is 81 cells in rows of 9, so index 20 is rank 2, inside white's zone of ranks 0 to
    // 2.
    val fr = f / 9; val tr = t / 9
    // If neither the start nor the end is in the zone, there is no promotion choice.
    if (white && tr > 2 && fr > 2) return false
    if (!white && tr < 6 && fr < 6) return false
    val lastRank = if (white) 0 else 8
    // A knight here could not move again unpromoted.
    val bad1 = if (white) 1 else 7
    return when (piece.uppercaseChar()) {
        'P', 'L' -> tr != lastRank
        'N' -> tr != lastRank && tr != bad1
        else -> true
    }
}

private const val SHOGI_PROMOTABLE = "PLNSRB"
