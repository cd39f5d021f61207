package com.ixverix.vicinity.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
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

private val XI_WOOD_TOP = Color(0xFFF0DCB4)
private val XI_WOOD_BOTTOM = Color(0xFFD8BF8F)
private val XI_LINE = Color(0xFF4A3418)
private val TARGET_TINT = Color(0xFF6FE0A8)

// ============================================================================
// Xiangqi — 9×10 on the lines. Pieces sit at intersections.
//
// When the player's seat is Black ("b"), the grid is shown rotated by 180°.
// ============================================================================

@Composable
fun XiangqiBoard(
    table: GameTableState,
    selected: String,
    targets: List<String>,
    onTap: (String) -> Unit
) {
    val cols = 9
    val rows = 10
    val cells = table.cells
    val rotate = table.seat == "b"

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(cols.toFloat() / rows.toFloat())
            .clip(RoundedCornerShape(12.dp))
            .background(Brush.verticalGradient(listOf(XI_WOOD_TOP, XI_WOOD_BOTTOM)))
            .border(1.dp, XI_LINE.copy(alpha = 0.45f), RoundedCornerShape(12.dp))
    ) {
        // The grid is drawn unrotated, because the lines, the river gap and both palaces look the
        // same after a 180° turn. Only the overlay below needs mirroring.
        Canvas(modifier = Modifier.fillMaxSize()) {
            val cellW = size.width / cols
            val cellH = size.height / rows
            // Insetting by half a cell puts every line through a cell centre, where the overlay's
            // weighted boxes centre their pieces.
            val pad = cellW * 0.5f
            val left = pad
            val right = size.width - pad
            val top = cellH * 0.5f
            val bottom = size.height - cellH * 0.5f
            val lineWidth = 1.dp.toPx()

            fun palace(topRow: Int) {
                // Palace cols (3..5). The diagonals cross at the center row of that palace.
                val palaceLeft = 3 * cellW + cellW * 0.5f
                val palaceRight = 5 * cellW + cellW * 0.5f
                val topY = topRow * cellH + cellH * 0.5f
                // A palace spans three rows, topRow to topRow + 2, so palace(7) covers rows 7–9.
                val botY = (topRow + 2) * cellH + cellH * 0.5f
                drawLine(XI_LINE, Offset(palaceLeft, topY), Offset(palaceRight, botY), strokeWidth = lineWidth)
                drawLine(XI_LINE, Offset(palaceRight, topY), Offset(palaceLeft, botY), strokeWidth = lineWidth)
            }

            // Horizontal lines
            for (r in 0 until rows) {
                val y = r * cellH + cellH * 0.5f
                drawLine(XI_LINE, Offset(left, y), Offset(right, y), strokeWidth = lineWidth)
            }
            // Vertical lines — the inner ones are broken across the middle (the river)
            for (c in 0 until cols) {
                val x = c * cellW + cellW * 0.5f
                if (c == 0 || c == cols - 1) {
                    drawLine(XI_LINE, Offset(x, top), Offset(x, bottom), strokeWidth = lineWidth)
                } else {
                    // y = cellH * 4.5 is the row-4 line and 5.5 is the row-5 line, so the inner
                    // columns leave the river open between them. The two edge columns cross it.
                    drawLine(XI_LINE, Offset(x, top), Offset(x, cellH * 4.5f), strokeWidth = lineWidth)
                    drawLine(XI_LINE, Offset(x, cellH * 5.5f), Offset(x, bottom), strokeWidth = lineWidth)
                }
            }
            // Palace diagonals
            palace(0)
            palace(7)
        }

        // Tap targets overlay (piece sits in the middle of each intersection)
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            for (r in 0 until rows) {
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    for (c in 0 until cols) {
                        // When Black, rotate both the cell content and the tap target to the mirror index
                        val visualR = if (rotate) (rows - 1 - r) else r
                        val visualC = if (rotate) (cols - 1 - c) else c
                        val visualIdx = visualR * cols + visualC
                        // If cells has fewer than 90 entries, the missing points are drawn blank
                        // instead of failing.
                        val cell = cells.getOrNull(visualIdx)
                        val isTarget = targets.contains(visualIdx.toString())
                        val isSelected = visualIdx.toString() == selected
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxSize()
                                .clickable { onTap(visualIdx.toString()) },
                            contentAlignment = Alignment.Center
                        ) {
                            // '.' marks an empty point. A target on an empty point gets a dot,
                            // while a target on a piece is passed to the piece.
                            if (cell != null && cell != '.') {
                                XiangqiPiece(cell, isSelected, isTarget)
                            } else if (isTarget) {
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize(0.3f)
                                        .clip(CircleShape)
                                        .background(TARGET_TINT.copy(alpha = 0.6f))
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
