package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ixverix.vicinity.data.GameTableState

private val WOOD_TOP = Color(0xFFC98A4B)
private val WOOD_BOTTOM = Color(0xFF9A6531)
private val WOOD_LINE = Color(0xFF2E1C0C)

private const val GOMOKU_SIZE = 15

/** Star points (row to column) for the 15×15 board. */
private val GOMOKU_STARS = listOf(
    3 to 3, 3 to 11, 11 to 3, 11 to 11, 7 to 7
)

@Composable
private fun GomokuBoard(
    state: GameTableState,
    onTap: (index: String) -> Unit
) {
    val lastMove = state.lastPlacement
    val winning = winningCells(state)

    // The square aspect ratio lets the canvas use size.width for both axes; the 15 equal-weight
    // rows and columns below then line up with the drawn cells.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(RoundedCornerShape(12.dp))
            .background(Brush.verticalGradient(listOf(WOOD_TOP, WOOD_BOTTOM)))
            .border(1.dp, WOOD_LINE.copy(alpha = 0.5f), RoundedCornerShape(12.dp))
    ) {
        // Grid lines + star points drawn under the click grid.
        // A half-cell margin at each edge keeps every line and star point
        // on a cell centre.
        androidx.compose.foundation.Canvas(Modifier.fillMaxSize()) {
            val cell = size.width / GOMOKU_SIZE
            val strokePx = 1.dp.toPx()
            val half = cell * 0.5f
            // With a 300px board, cell is 20, half is 10 and lines run from 10 to 290, one through
            // each cell centre.
            val extent = size.width - half
            for (i in 0 until GOMOKU_SIZE) {
                val p = half + cell * i
                drawLine(WOOD_LINE, Offset(half, p), Offset(extent, p), strokeWidth = strokePx)
                drawLine(WOOD_LINE, Offset(p, half), Offset(p, extent), strokeWidth = strokePx)
            }
            // Centres use the same (i + 0.5) × cell as the grid lines, so each star lands on an
            // intersection; 7 to 7 is the board centre.
            GOMOKU_STARS.forEach { (row, col) ->
                drawCircle(
                    WOOD_LINE,
                    radius = cell * 0.12f,
                    center = Offset((col + 0.5f) * cell, (row + 0.5f) * cell)
                )
            }
        }

        // Tappable grid laid on top.
        Column(Modifier.fillMaxSize()) {
            repeat(GOMOKU_SIZE) { row ->
                Row(Modifier.weight(1f).fillMaxWidth()) {
                    repeat(GOMOKU_SIZE) { col ->
                        val index = row * GOMOKU_SIZE + col
                        // Cells are read row-major, so row 2, col 3 is index 33; a short or
                        // shorter state string shows the rest as empty.
                        val cell = state.state.getOrNull(index) ?: '.'
                        Box(
                            Modifier
                                .weight(1f)
                                .fillMaxSize()
                                .clickable { onTap(index.toString()) },
                            contentAlignment = Alignment.Center
                        ) {
                            // 'w' draws a white stone; any other non-'.' character draws a black
                            // one.
                            if (cell != '.') {
                                GoStone(
                                    isWhite = cell == 'w',
                                    isLastMove = index == lastMove,
                                    isWinning = index in winning
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
