package com.ixverix.vicinity.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ixverix.vicinity.data.GameTableState

private val REVERSI_FELT_TOP = Color(0xFF1F7A46)
private val REVERSI_FELT_BOTTOM = Color(0xFF10552F)
private val REVERSI_LINE = Color(0xFF06371D)
private val TARGET_TINT = Color(0xFF6FE0A8)

// 8x8 reversi board: felt, grid lines, hint dots and discs; tapping a cell reports its index.
@Composable
fun ReversiBoard(
    table: GameTableState,
    hints: List<String>,
    onTap: (String) -> Unit,
) {
    val cells = table.cells
    // Hints that are not integers are dropped. The set is rebuilt only when hints changes.
    val hintSet = remember(hints) { hints.mapNotNull { it.toIntOrNull() }.toSet() }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(RoundedCornerShape(12.dp))
            .background(Brush.verticalGradient(listOf(REVERSI_FELT_TOP, REVERSI_FELT_BOTTOM)))
            .border(1.dp, REVERSI_LINE, RoundedCornerShape(12.dp)),
    ) {
        // Grid lines + star points.
        Canvas(modifier = Modifier.fillMaxSize()) {
            val cellW = size.width / 8f
            // Only the 7 inner lines are drawn; the border draws the outer edge.
            for (i in 1 until 8) {
                val x = cellW * i
                drawLine(REVERSI_LINE.copy(alpha = 0.55f), Offset(x, 0f), Offset(x, size.height), strokeWidth = 1.dp.toPx())
                // The box is forced square by aspectRatio(1f), so the column width also serves as
                // the row height.
                val y = cellW * i
                drawLine(REVERSI_LINE.copy(alpha = 0.55f), Offset(0f, y), Offset(size.width, y), strokeWidth = 1.dp.toPx())
            }
            // Star points at (2,2),(2,6),(6,2),(6,6).
            val points = listOf(2 to 2, 2 to 6, 6 to 2, 6 to 6)
            // Dots sit on line crossings: column c gives x and row r gives y.
            for ((r, c) in points) {
                drawCircle(
                    color = REVERSI_LINE,
                    radius = cellW * 0.09f,
                    center = Offset(cellW * c, cellW * r),
                )
            }
        }

        // Declared after the Canvas so the cells draw above the grid.
        Column(modifier = Modifier.fillMaxSize()) {
            for (r in 0 until 8) {
                Row(modifier = Modifier.weight(1f).fillMaxWidth()) {
                    for (c in 0 until 8) {
                        // Row-major order, for example r=2, c=3 gives 19. This matches the indices
                        // parsed from hints.
                        val index = r * 8 + c
                        // Indices past the end of cells read as '.', so a short or empty string
                        // draws empty cells rather than failing.
                        val ch = cells.getOrNull(index) ?: '.'
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxSize()
                                .clickable { onTap(index.toString()) },
                            contentAlignment = Alignment.Center,
                        ) {
                            when {
                                // Any char other than '.' draws a disc, white only for 'w'. A disc
                                // hides a hint on the same cell.
                                ch != '.' -> Disc(ch == 'w')
                                hintSet.contains(index) -> Box(
                                    modifier = Modifier
                                        .fillMaxSize(0.24f)
                                        .clip(CircleShape)
                                        .background(TARGET_TINT.copy(alpha = 0.55f)),
                                )
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }
}
