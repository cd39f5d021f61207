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
import com.ixverix.vicinity.data.GameTableState
import androidx.compose.ui.unit.dp

private val GO_WOOD_TOP = Color(0xFFE8D9B0)
private val GO_WOOD_BOTTOM = Color(0xFFCBB483)
private val GO_LINE = Color(0xFF3A2A14)

// ---------------- GO ----------------

// Go board: a 9x9 wooden grid drawn on a canvas, with stones placed over the cells
// and hint marks on the free points.
@Composable
fun GoBoard(state: GameTableState, hints: List<String>, onTap: (String) -> Unit) {
    val cells = state.cells
    // Hints that are not numbers are dropped and never shown.
    val hintSet = remember(hints) { hints.mapNotNull { it.toIntOrNull() }.toSet() }
    // Is -1 when there are no moves or the last move is not a number, so no stone is marked.
    val lastMove = remember(state.moves) { state.moves.lastOrNull()?.toIntOrNull() ?: -1 }
    Box(
        Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(12.dp))
            .background(Brush.verticalGradient(listOf(GO_WOOD_TOP, GO_WOOD_BOTTOM)))
            .border(1.dp, GO_LINE.copy(alpha = 0.4f), RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // grid lines + star points drawn on canvas (9x9)
        Canvas(Modifier.fillMaxSize()) {
            // Each of the 9 lines sits half a step in from the edge, so lines pass through the
            // centres of the 9x9 tap cells below. With a 900px width, step is 100 and lines run
            // from 50 to 850.
            val step = size.width / 9f
            val pad = step * 0.5f
            for (i in 0 until 9) {
                drawLine(GO_LINE, Offset(pad, pad + i * step), Offset(size.width - pad, pad + i * step), strokeWidth = 1.dp.toPx())
                // Vertical lines end at size.width because aspectRatio(1f) keeps the board square.
                drawLine(GO_LINE, Offset(pad + i * step, pad), Offset(pad + i * step, size.width - pad), strokeWidth = 1.dp.toPx())
            }
            // star points
            for ((r, c) in listOf(2 to 2, 2 to 6, 6 to 2, 6 to 6, 4 to 4)) {
                drawCircle(GO_LINE, radius = step * 0.1f, center = Offset(step * (c + 0.5f), step * (r + 0.5f)))
            }
        }
        Column(Modifier.fillMaxSize()) {
            for (r in 0 until 9) {
                Row(Modifier.weight(1f).fillMaxWidth()) {
                    for (c in 0 until 9) {
                        // Row-major index: r=2, c=3 gives 21. Taps report this index as a string.
                        val idx = r * 9 + c
                        // If cells holds fewer than 81 entries, the missing points count as empty.
                        val v = cells.getOrNull(idx) ?: '.'
                        Box(
                            Modifier.weight(1f).fillMaxSize().clickable { onTap(idx.toString()) },
                            contentAlignment = Alignment.Center
                        ) {
                            // Any value other than '.' draws a stone, and only 'w' passes true.
                            if (v != '.') Stone(v == 'w', idx == lastMove)
                            else if (idx in hintSet) Box(Modifier.fillMaxSize(0.18f).clip(CircleShape).background(GO_LINE.copy(alpha = 0.25f)))
                        }
                    }
                }
            }
        }
    }
}
