package com.ixverix.vicinity.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.ixverix.vicinity.data.GameTableState
import kotlin.text.getOrNull

private val C4_BOARD_TOP = Color(0xFF2B63E8)
private val C4_BOARD_BOTTOM = Color(0xFF1747B8)

// Draws the seven-column Connect Four board, animates the last dropped disc and reports column taps.
@Composable
private fun ConnectFourBoard(
    state: GameTableState,
    onTap: (String) -> Unit,
) {
    val lastPlacement = state.lastPlacement
    val winners = winningCells(state)

    // Drop animation: only the most recently placed disc falls.
    val drop = remember(lastPlacement) { Animatable(if (lastPlacement >= 0) 0f else 1f) }
    // A new placement rebuilds drop at 0 and restarts this effect, cancelling any fall still
    // running; with no placement it starts at 1, so nothing is offset.
    LaunchedEffect(lastPlacement) {
        if (lastPlacement >= 0) {
            drop.animateTo(1f, spring(dampingRatio = 0.62f, stiffness = 320f))
        }
    }

    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        val cellW = maxWidth / 7
        val density = LocalDensity.current
        val cellPx = with(density) { cellW.toPx() }
        // Six rows of width / 7 keep each cell square.
        val boardH = cellW * 6
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(boardH)
                .clip(RoundedCornerShape(18.dp))
                .background(
                    Brush.verticalGradient(
                        listOf(C4_BOARD_TOP, C4_BOARD_BOTTOM),
                    ),
                )
                .border(1.dp, Color.White.copy(alpha = 0.1f), RoundedCornerShape(18.dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            for (col in 0 until 7) {
                // The whole column is the tap target, reported as "col:<n>".
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable { onTap("col:$col") },
                ) {
                    for (r in 0 until 6) {
                        // Cells are row-major, seven per row, with row 0 at the top; r = 2, col =
                        // 3 gives index 17.
                        val idx = r * 7 + col
                        // Indices past the end of a short state string draw as '.'.
                        val c = state.state.getOrNull(idx) ?: '.'
                        val highlighted = idx in winners
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth(),
                            contentAlignment = Alignment.Center,
                        ) {
                            // At drop 0 the disc sits (r + 1) cells up, just above the board's top
                            // edge, and it lands at 1; for r = 5 it starts 6 × cellPx higher.
                            val offsetPx = if (idx == lastPlacement) {
                                // Fall in from above the board.
                                -(1f - drop.value) * (r + 1) * cellPx
                            } else 0f
                            Disc(c, highlighted, offsetPx)
                        }
                    }
                }
            }
        }
    }
}
