package com.ixverix.vicinity.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.ixverix.vicinity.data.GameTableState

// ─── Shogi piece letters for promoted pieces ───
private const val SHOGI_PROMOTED = "TMOYDH"

// ─── Reversi palette ──────────────────────────────────────────────────
private val REVERSI_FELT_TOP = Color(0xFF1F7A46)
private val REVERSI_FELT_BOTTOM = Color(0xFF10552F)
private val REVERSI_LINE = Color(0xFF06371D)

// ─── Go palette ───────────────────────────────────────────────────────
private val GO_WOOD_TOP = Color(0xFFE8D9B0)
private val GO_WOOD_BOTTOM = Color(0xFFCBB483)
private val GO_LINE = Color(0xFF3A2A14)

// ─── Xiangqi palette ──────────────────────────────────────────────────
private val XI_WOOD_TOP = Color(0xFFF0DCB4)
private val XI_WOOD_BOTTOM = Color(0xFFD8BF8F)
private val XI_LINE = Color(0xFF4A3418)
/**
 * Xiangqi sides are red and black, so the piece colours are named for them.
 */
private val XI_RED = Color(0xFFC03038)
private val XI_BLACK = Color(0xFF23201C)

/**
 * Shogi board wood and grid line, kept apart from the piece tile colours below.
 */
private val SHOGI_WOOD_TOP = Color(0xFFE3B872)
private val SHOGI_WOOD_BOTTOM = Color(0xFFC49353)
private val SHOGI_LINE = Color(0xFF3D2A12)

// Shogi piece token fill and its edge.
private val SHOGI_TILE = Color(0xFFF2D9A8)
private val SHOGI_TILE_EDGE = Color(0xFF8A6432)

// ─── Backgammon ───────────────────────────────────────────────────────

private val BG_FELT_TOP = Color(0xFF123C42)
private val BG_FELT_BOTTOM = Color(0xFF0A2429)
private val BG_POINT_LIGHT = Color(0xFF35C4C4)
private val BG_POINT_DARK = Color(0xFF0E5A61)
private val BG_WHITE = Color(0xFFF0EDE2)
private val BG_BLACK = Color(0xFF23262E)

// ─── Mancala ──────────────────────────────────────────────────────────

private val MANCALA_WOOD_TOP = Color(0xFF8A5A2B)
private val MANCALA_WOOD_BOTTOM = Color(0xFF5E3A18)
private val MANCALA_PIT = Color(0xFF2E1B08)
private val MANCALA_SEED = Color(0xFFF2B33D)

// Highlight tints for move targets and the selected piece.
private val TARGET_TINT = Color(0xFF6FE0A8)
private val SELECT_TINT = Color(0xFF6C4BC4)

// Backgammon point indices in drawing order for the top and bottom rows.
private val BG_TOP_ROW = listOf(11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0)
/**
 * With the line above, every point index 0..23 appears exactly once. The top row is drawn from 11
 * down to 0 and the bottom from 12 up to 23, so the numbering runs in one U from the top right,
 * across and back along the bottom.
 */
private val BG_BOTTOM_ROW = listOf(12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23)

// The table's win line as cell indices, skipping entries that aren't numbers.
@Composable
private fun winners(table: GameTableState): Set<Int> =
    remember(table.winLine) { table.winLine.mapNotNull { it.toIntOrNull() }.toSet() }
