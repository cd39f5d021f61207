/*
 * Draws the boards for reversi, Go, xiangqi, shogi, backgammon and mancala in Compose from a
 * GameTableState, plus a shogi hand tray. Grid games read the table's cells row-major, one
 * character per cell, with '.' meaning empty. Most boards stack a Canvas that paints lines or
 * shapes under a Column of weighted Rows of clickable boxes, so each box covers one cell. A tap
 * hands the cell's index back as a string, and the caller's hints, targets and selected values are
 * compared against those same index strings. The seat value "b" turns the xiangqi, shogi and
 * mancala views around and picks which bar and off counts backgammon shows. Shared helpers draw
 * checkers, pits, stores and auto-sized glyphs, and the only local state is animation.
 */
package com.ixverix.vicinity.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.ixverix.vicinity.data.GameTableState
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.draw.rotate
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.unit.sp
import com.ixverix.vicinity.ui.theme.TelaColors
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import com.ixverix.vicinity.data.BackgammonView
import kotlin.math.abs
import androidx.compose.foundation.layout.size
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.BoxWithConstraints

// ─── Shogi piece letters for promoted pieces ───
private const val SHOGI_PROMOTED = "TMOYDH"

// ─── Reversi palette ──────────────────────────────────────────────────
private val REVERSI_FELT_TOP = Color(0xFF1F7A46)

/**
 * Second stop of the felt's vertical gradient, paired with REVERSI_FELT_TOP.
 */
private val REVERSI_FELT_BOTTOM = Color(0xFF10552F)

/**
 * Drawn at 55% alpha for the inner grid lines and at full strength for the star points and the
 * board border.
 */
private val REVERSI_LINE = Color(0xFF06371D)

// ─── Go palette ───────────────────────────────────────────────────────
private val GO_WOOD_TOP = Color(0xFFE8D9B0)

/**
 * Lower stop of the Go board's vertical wood gradient.
 */
private val GO_WOOD_BOTTOM = Color(0xFFCBB483)

/**
 * Used at full strength for grid lines and star points, at 40% alpha for the border and at 25%
 * alpha for hint dots on free points.
 */
private val GO_LINE = Color(0xFF3A2A14)

// ─── Xiangqi palette ──────────────────────────────────────────────────
private val XI_WOOD_TOP = Color(0xFFF0DCB4)

/**
 * Lower stop of the xiangqi wood gradient.
 */
private val XI_WOOD_BOTTOM = Color(0xFFD8BF8F)

/**
 * Colours every xiangqi line, both palace diagonals, and the border at 45% alpha.
 */
private val XI_LINE = Color(0xFF4A3418)

/**
 * Tone for uppercase pieces, used for both the glyph and the default ring around the piece.
 */
private val XI_RED = Color(0xFFC03038)

/**
 * Tone for lowercase pieces, used the same way as XI_RED.
 */
private val XI_BLACK = Color(0xFF23201C)

/**
 * Upper stop of the shogi board's wood gradient.
 */
private val SHOGI_WOOD_TOP = Color(0xFFE3B872)

/**
 * Lower stop of the shogi board's wood gradient.
 */
private val SHOGI_WOOD_BOTTOM = Color(0xFFC49353)

/**
 * Cell borders and the outer border, both drawn at half alpha.
 */
private val SHOGI_LINE = Color(0xFF3D2A12)

// Shogi piece token fill and its edge.
private val SHOGI_TILE = Color(0xFFF2D9A8)

/**
 * Border of each shogi tile and of hand-tray chips that are not selected.
 */
private val SHOGI_TILE_EDGE = Color(0xFF8A6432)

// ─── Backgammon ───────────────────────────────────────────────────────

private val BG_FELT_TOP = Color(0xFF123C42)

/**
 * Lower felt stop, also the flat fill of the placeholder shown when the table has no backgammon
 * view.
 */
private val BG_FELT_BOTTOM = Color(0xFF0A2429)

/**
 * Half-alpha fill for triangles in even positions within a row.
 */
private val BG_POINT_LIGHT = Color(0xFF35C4C4)

/**
 * Fill for triangles in odd positions within a row, and the board's border colour.
 */
private val BG_POINT_DARK = Color(0xFF0E5A61)

/**
 * Outer stop of the white checker gradient and the text colour of the off count for a white seat.
 */
private val BG_WHITE = Color(0xFFF0EDE2)

/**
 * Outer stop of the black checker gradient.
 */
private val BG_BLACK = Color(0xFF23262E)

// ─── Mancala ──────────────────────────────────────────────────────────

private val MANCALA_WOOD_TOP = Color(0xFF8A5A2B)

/**
 * Lower stop of the mancala wood gradient.
 */
private val MANCALA_WOOD_BOTTOM = Color(0xFF5E3A18)

/**
 * Fills pits and stores, and at 60% alpha edges the whole board.
 */
private val MANCALA_PIT = Color(0xFF2E1B08)

/**
 * Colour of seed counts and, at 60% alpha, the border of the viewer's own store.
 */
private val MANCALA_SEED = Color(0xFFF2B33D)

// Highlight tints for move targets and the selected piece.
private val TARGET_TINT = Color(0xFF6FE0A8)

/**
 * Shared selection colour for xiangqi rings, shogi squares and tray chips, backgammon points and
 * the bar chip.
 */
private val SELECT_TINT = Color(0xFF6C4BC4)

// Backgammon point indices in drawing order for the top and bottom rows.
private val BG_TOP_ROW = listOf(11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0)

/**
 * Top row runs 11 down to 0 from left to right and the bottom row runs 12 up to 23, so point 0
 * sits top right and the numbers trace a horseshoe ending at 23 bottom right.
 */
private val BG_BOTTOM_ROW = listOf(12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23)

// The table's win line as cell indices, skipping entries that aren't numbers.
@Composable
private fun winners(table: GameTableState): Set<Int> =
    remember(table.winLine) { table.winLine.mapNotNull { it.toIntOrNull() }.toSet() }

// 8x8 reversi board: felt, grid lines, hint dots and discs; tapping a cell reports its index.
@Composable
fun ReversiBoard(
    table: GameTableState,
    hints: List<String>,
    onTap: (String) -> Unit,
) {
    val cells = table.cells
    // Non-numeric hints are dropped; keying on hints means the list is parsed only when it
    // changes.
    val hintSet = remember(hints) { hints.mapNotNull { it.toIntOrNull() }.toSet() }
    // The canvas and the cell grid share this square box, so the aspect ratio of 1 lets one cell
    // size serve both axes.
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
            // One size covers both axes because the box is square. The seven inner lines at i =
            // 1..7 separate cells, and the border draws the outer edge.
            val cellW = size.width / 8f
            for (i in 1 until 8) {
                val x = cellW * i
                drawLine(REVERSI_LINE.copy(alpha = 0.55f), Offset(x, 0f), Offset(x, size.height), strokeWidth = 1.dp.toPx())
                val y = cellW * i
                drawLine(REVERSI_LINE.copy(alpha = 0.55f), Offset(0f, y), Offset(size.width, y), strokeWidth = 1.dp.toPx())
            }
            // Star points at (2,2),(2,6),(6,2),(6,6).
            val points = listOf(2 to 2, 2 to 6, 6 to 2, 6 to 6)
            // Star points sit on line crossings, not cell centres: (2,2) lands at two cells across
            // and two down, the corner shared by cells 9, 10, 17 and 18.
            for ((r, c) in points) {
                drawCircle(
                    color = REVERSI_LINE,
                    radius = cellW * 0.09f,
                    center = Offset(cellW * c, cellW * r),
                )
            }
        }

        // Eight weighted rows of eight weighted boxes divide the square exactly as the canvas
        // lines do, so each box lines up with one drawn cell.
        Column(modifier = Modifier.fillMaxSize()) {
            for (r in 0 until 8) {
                Row(modifier = Modifier.weight(1f).fillMaxWidth()) {
                    for (c in 0 until 8) {
                        // Row-major index: row 2, column 3 gives 2*8+3 = 19, and that string is
                        // what onTap receives.
                        val index = r * 8 + c
                        // A cells value shorter than 64 reads as empty for the missing squares.
                        val ch = cells.getOrNull(index) ?: '.'
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxSize()
                                .clickable { onTap(index.toString()) },
                            contentAlignment = Alignment.Center,
                        ) {
                            // A disc takes precedence, so hint dots only appear on empty squares.
                            // Any occupied character other than 'w' draws a dark disc.
                            when {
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

// Replays a horizontal flip-in whenever the disc colour changes.
@Composable
private fun Disc(white: Boolean) {
    // Starts at 0, so a disc that newly enters composition flips in from zero width.
    val flip = remember { Animatable(0f) }
    // Keyed on the colour, so a flipped disc replays the animation. snapTo(0f) collapses it first,
    // so the flip restarts from flat even if an earlier one was still running.
    LaunchedEffect(white) {
        flip.snapTo(0f)
        // A damping ratio of 0.7 lets the width overshoot slightly past full before it settles at
        // 1.
        flip.animateTo(1f, spring(dampingRatio = 0.7f, stiffness = 300f))
    }
    // scaleX inside graphicsLayer only changes drawing, so the cell's layout size stays fixed
    // while the disc narrows and widens.
    Box(
        modifier = Modifier
            .fillMaxSize(0.84f)
            .graphicsLayer { scaleX = flip.value }
            .clip(CircleShape)
            .background(
                Brush.radialGradient(
                    if (white) listOf(Color(0xFFFFFFFF), Color(0xFFD2CEC2))
                    else listOf(Color(0xFF4A4A54), Color(0xFF0C0C10)),
                ),
            ),
    )
}

// ---------------- GO ----------------

// Go board: a 9x9 wooden grid drawn on a canvas, with stones placed over the cells
// and hint marks on the free points.
@Composable
fun GoBoard(state: GameTableState, hints: List<String>, onTap: (String) -> Unit) {
    val cells = state.cells
    // Same parsing as the reversi hints: non-numbers are dropped and the set is rebuilt only when
    // hints change.
    val hintSet = remember(hints) { hints.mapNotNull { it.toIntOrNull() }.toSet() }
    // The last entry of moves is taken as a cell index. An empty list or non-numeric entry gives
    // -1, which matches no cell in 0..80, so no stone is marked.
    val lastMove = remember(state.moves) { state.moves.lastOrNull()?.toIntOrNull() ?: -1 }
    // TopStart alignment keeps the weighted grid flush with the canvas origin, so the boxes line
    // up with the drawn lines.
    Box(
        Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(12.dp))
            .background(Brush.verticalGradient(listOf(GO_WOOD_TOP, GO_WOOD_BOTTOM)))
            .border(1.dp, GO_LINE.copy(alpha = 0.4f), RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // grid lines + star points drawn on canvas (9x9)
        Canvas(Modifier.fillMaxSize()) {
            // Lines run through cell centres, half a step in from each edge: on a 900px board the
            // step is 100, and the lines span 50 to 850. Because of this each centred stone sits
            // on an intersection.
            val step = size.width / 9f
            val pad = step * 0.5f
            for (i in 0 until 9) {
                drawLine(GO_LINE, Offset(pad, pad + i * step), Offset(size.width - pad, pad + i * step), strokeWidth = 1.dp.toPx())
                // Vertical lines end at size.width - pad on the y axis, which matches the height
                // only because the board is square.
                drawLine(GO_LINE, Offset(pad + i * step, pad), Offset(pad + i * step, size.width - pad), strokeWidth = 1.dp.toPx())
            }
            // star points
            for ((r, c) in listOf(2 to 2, 2 to 6, 6 to 2, 6 to 6, 4 to 4)) {
                // Star points use the same centre formula as the lines, so (4,4) lands on the
                // middle crossing of the nine lines.
                drawCircle(GO_LINE, radius = step * 0.1f, center = Offset(step * (c + 0.5f), step * (r + 0.5f)))
            }
        }
        Column(Modifier.fillMaxSize()) {
            for (r in 0 until 9) {
                Row(Modifier.weight(1f).fillMaxWidth()) {
                    for (c in 0 until 9) {
                        // Row-major over nine columns: the centre point, row 4 and column 4, is
                        // index 40.
                        val idx = r * 9 + c
                        val v = cells.getOrNull(idx) ?: '.'
                        Box(
                            Modifier.weight(1f).fillMaxSize().clickable { onTap(idx.toString()) },
                            contentAlignment = Alignment.Center
                        ) {
                            // Any non-'.' character draws a stone, white only for 'w'. Hint dots
                            // show only on empty points.
                            if (v != '.') Stone(v == 'w', idx == lastMove)
                            else if (idx in hintSet) Box(Modifier.fillMaxSize(0.18f).clip(CircleShape).background(GO_LINE.copy(alpha = 0.25f)))
                        }
                    }
                }
            }
        }
    }
}

// Draws a single stone; when isLast is set, a small dot marks it as the last move.
@Composable
private fun Stone(white: Boolean, isLast: Boolean) {
    // A stone fills 90% of its cell box.
    Box(
        modifier = Modifier
            .fillMaxSize(0.9f)
            .clip(CircleShape)
            .background(
                if (white)
                    Brush.radialGradient(listOf(Color.White, Color(0xFFCFCADF)))
                else
                    Brush.radialGradient(listOf(Color(0xFF54506B), Color(0xFF0B0A12)))
            ),
        contentAlignment = Alignment.Center
    ) {
        // The last-move dot uses a colour that contrasts with the stone beneath it.
        if (isLast) {
            Box(
                modifier = Modifier
                    .fillMaxSize(0.3f)
                    .clip(CircleShape)
                    .background(if (white) Color(0xFF7A4FD0) else Color(0xFFD9C6FF))
            )
        }
    }
}

private fun onIndexSelected(cb: (String) -> Unit, idx: Int) {
    cb(idx.toString())
}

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
    // These count intersections, not squares: nine files and ten ranks, one tap box per
    // intersection, with lines drawn through the box centres.
    val cols = 9
    val rows = 10
    val cells = table.cells
    // Only the exact seat value "b" turns the board; any other seat, empty included, sees the
    // normal orientation.
    val rotate = table.seat == "b"

    // The 9:10 aspect ratio makes each of the 9x10 boxes square.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(cols.toFloat() / rows.toFloat())
            .clip(RoundedCornerShape(12.dp))
            .background(Brush.verticalGradient(listOf(XI_WOOD_TOP, XI_WOOD_BOTTOM)))
            .border(1.dp, XI_LINE.copy(alpha = 0.45f), RoundedCornerShape(12.dp))
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // Width and height are split separately, but under the 9:10 aspect they come out
            // equal.
            val cellW = size.width / cols
            val cellH = size.height / rows
            // The outermost lines sit half a cell in from each edge, which matches the centres of
            // the edge boxes.
            val pad = cellW * 0.5f
            val left = pad
            val right = size.width - pad
            val top = cellH * 0.5f
            val bottom = size.height - cellH * 0.5f
            val lineWidth = 1.dp.toPx()

            // Crosses the three-by-three block spanning columns 3 to 5 and rows topRow to
            // topRow+2, with lines through the centres of those rows and columns.
            fun palace(topRow: Int) {
                // Palace cols (3..5). The diagonals cross at the center row of that palace.
                val palaceLeft = 3 * cellW + cellW * 0.5f
                val palaceRight = 5 * cellW + cellW * 0.5f
                // With cellH = 40 and topRow = 7, the diagonals run from y = 300 down to y = 380.
                val topY = topRow * cellH + cellH * 0.5f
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
                // The two edge files run the full height. Inner files stop at the row-4 line (4.5
                // cells down) and resume at the row-5 line (5.5 cells), which leaves the river
                // gap.
                if (c == 0 || c == cols - 1) {
                    drawLine(XI_LINE, Offset(x, top), Offset(x, bottom), strokeWidth = lineWidth)
                } else {
                    drawLine(XI_LINE, Offset(x, top), Offset(x, cellH * 4.5f), strokeWidth = lineWidth)
                    drawLine(XI_LINE, Offset(x, cellH * 5.5f), Offset(x, bottom), strokeWidth = lineWidth)
                }
            }
            // Palace diagonals
            palace(0)
            // With ten rows, palace(7) covers the last three rows, 7 to 9, and palace(0) covers
            // the first three.
            palace(7)
        }

        // Tap targets overlay (piece sits in the middle of each intersection)
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Each box's content and tap both use the mirrored index, so the caller always works
            // in one index space whichever seat is viewing.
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
                        val cell = cells.getOrNull(visualIdx)
                        // Targets and selection are matched against the mirrored index string, the
                        // same value onTap reports.
                        val isTarget = targets.contains(visualIdx.toString())
                        val isSelected = visualIdx.toString() == selected
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxSize()
                                .clickable { onTap(visualIdx.toString()) },
                            contentAlignment = Alignment.Center
                        ) {
                            // A missing cell (short cells) or '.' draws no piece, only the target
                            // dot when the point is a target.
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

// Draws the two diagonals of a palace whose top row is `top`.
private fun xiangqiBoardPalace(C: Float, R: Float, sd: DrawScope, stroke: Float, top: Int) {
    val x0 = 3.5f * C; val x1 = 5.5f * C
    val y0 = (0.5f + top) * R; val y1 = (2.5f + top) * R
    sd.drawLine(XI_LINE, Offset(x0, y0), Offset(x1, y1), strokeWidth = stroke)
    sd.drawLine(XI_LINE, Offset(x1, y0), Offset(x0, y1), strokeWidth = stroke)
}

/**
 * Uppercase and lowercase letters map to separate glyphs, with some pairs sharing one; any other
 * character shows "?".
 */
private fun xiangqiGlyph(p: Char): String = when (p) {
    'K' -> "\u5e5b"; 'k' -> "將"; 'A' -> "仕"; 'a' -> "士"; 'E' -> "相"; 'e' -> "象"
    'H' -> "\u9a6c"; 'h' -> "\u9a6c"; 'R' -> "\u8f66"; 'r' -> "\u8f66"; 'C' -> "炮"; 'c' -> "砲"
    'P' -> "兵"; 'p' -> "卒"; else -> "?"
}

@Composable
private fun XiangqiPiece(piece: Char, isSelected: Boolean, isTarget: Boolean) {
    // Case sets the side: uppercase pieces use the red tone and lowercase the black tone, for both
    // glyph and ring.
    val isRed = piece.isUpperCase()
    val tone = if (isRed) XI_RED else XI_BLACK
    // Animates between 0 and 1, so the ring width eases from 1.5dp to 3dp when the piece is
    // selected.
    val selT by animateFloatAsState(if (isSelected) 1f else 0f, label = "xiangqi-select")
    Box(modifier = Modifier.fillMaxSize(0.94f).clip(CircleShape)
        .background(Brush.radialGradient(listOf(Color(0xFFFBF0D8), Color(0xFFE3CDA2))))
        .border((1.5f + selT * 1.5f).dp, when {
            // Selection outranks target for the ring colour; otherwise the side's tone shows at
            // 80% alpha.
            isSelected -> SELECT_TINT; isTarget -> TARGET_TINT; else -> tone.copy(alpha = 0.8f)
        }, CircleShape), contentAlignment = Alignment.Center) {
        AutoGlyph(xiangqiGlyph(piece), tone)
    }
}

/**
 * Upper-casing the input lets both sides share one glyph table. The letters in SHOGI_PROMOTED are
 * mapped here too.
 */
private fun shogiGlyph(c: Char): String = when (c.uppercaseChar()) {
    'K' -> "王"; 'R' -> "飛"; 'B' -> "角"; 'G' -> "金"; 'S' -> "銀"; 'N' -> "桂"; 'L' -> "香"; 'P' -> "歩"
    'O' -> "圭"; 'D' -> "龍"; 'H' -> "馬"; 'M' -> "杏"; 'T' -> "と"; 'Y' -> "全"
    else -> "?"
}

/**
 * Draws one shogi piece as a rounded tile with an auto-sized glyph, optionally turned end over
 * end.
 */
@Composable
private fun ShogiTile(piece: Char, upsideDown: Boolean) {
    // Promoted pieces get a red glyph
    val promoted = piece.uppercaseChar() in SHOGI_PROMOTED
    // rotate comes before clip and border, so the tile outline turns with its glyph: an
    // upside-down tile shows its wider 5dp corners at the bottom.
    Box(
        modifier = Modifier
            .fillMaxSize(0.9f)
            .rotate(if (upsideDown) 180f else 0f)
            .clip(shape = RoundedCornerShape(5.dp, 5.dp, 2.dp, 2.dp))
            .background(brush = Brush.verticalGradient(listOf(SHOGI_TILE, Color(0xFFE0C48D))))
            .border(1.dp, SHOGI_TILE_EDGE, RoundedCornerShape(5.dp, 5.dp, 2.dp, 2.dp)),
        contentAlignment = Alignment.Center
    ) {
        AutoGlyph(
            shogiGlyph(piece),
            if (promoted) Color(0xFFB4232A) else Color(0xFF2A1C08)
        )
    }
}

// Shogi hand tray: lays out captured pieces grouped by their uppercase form.
@Composable
fun ShogiHandTray(
    pieces: List<Char>,
    yours: Boolean,
    selected: String,
    enabled: Boolean,
    onSelect: (Char) -> Unit,
) {
    // Grouping by uppercase merges both cases of a letter, and sorting by letter keeps chip order
    // independent of capture order. For example, ['p','P','r'] becomes P×2 followed by R.
    val groups = remember(pieces) { pieces.groupBy { it.uppercaseChar() }.toList().sortedBy { it.first } }
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 3.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An empty hand shows a dash; the forEach below then draws nothing.
        if (groups.isEmpty()) Text("—", color = TelaColors.textFaint, fontSize = 11.sp)
        groups.forEach { (piece, items) ->
            val sel = selected == "d:$piece"
            // Selection is matched against the key "d:" followed by the uppercase letter, the same
            // letter onSelect receives.
            val bg = if (sel) SELECT_TINT.copy(alpha = 0.5f) else SHOGI_TILE.copy(alpha = 0.9f)
            // Chips are clickable only when the tray is yours and enabled; otherwise the empty
            // Modifier leaves them inert.
            Row(
                Modifier.clip(RoundedCornerShape(5.dp))
                    .background(bg)
                    .border(1.dp, if (sel) SELECT_TINT else SHOGI_TILE_EDGE, RoundedCornerShape(5.dp))
                    .then(if (yours && enabled) Modifier.clickable { onSelect(piece) } else Modifier)
                    .padding(horizontal = 5.dp, vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(shogiGlyph(piece), color = Color(0xFF2A1C08), fontSize = 13.sp)
                // The multiplier appears only for two or more of a kind.
                if (items.size > 1) Text("×${items.size}", color = Color(0xFF5B421C), fontSize = 10.sp, modifier = Modifier.padding(start = 1.dp))
            }
        }
    }
}

/**
 * Lays out the backgammon table as the top row of points, a strip with the viewer's bar, the dice
 * and the viewer's off count, then the bottom row.
 */
@Composable
fun BackgammonBoard(table: GameTableState, selected: String, targets: List<String>, onTap: (String) -> Unit) {
    // Without a backgammon view only an empty felt placeholder is drawn
    val bg = table.backgammon ?: run {
        // The early return leaves the composable after drawing the placeholder, so nothing below
        // runs until the table has a backgammon view.
        Box(Modifier.fillMaxWidth().aspectRatio(1.1f).clip(RoundedCornerShape(14.dp))
            .background(BG_FELT_BOTTOM))
        return
    }
    // Any seat other than "b", empty included, counts as white. The seat only picks whose bar and
    // off counts show; the point layout is the same for both.
    val isWhite = table.seat != "b"
    Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp))
            .background(Brush.verticalGradient(listOf(BG_FELT_TOP, BG_FELT_BOTTOM)))
            .border(1.dp, BG_POINT_DARK, RoundedCornerShape(14.dp)).padding(vertical = 6.dp),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // true makes the top row's triangles hang down from the top edge.
        BackgammonRow(BG_TOP_ROW, bg, selected, targets, true, onTap)
        // center bar strip
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // Only the viewer's own bar count is shown.
            val mineBar = if (isWhite) bg.barWhite else bg.barBlack
            // The bar uses the fixed key "bar" for taps, selection and targets, alongside the
            // numeric point keys.
            BarChip(mineBar, isWhite, selected == "bar", targets.contains("bar")) { onTap("bar") }
            Spacer(Modifier.width(8.dp))
            // the dice
            DiceRow(bg.dice, Modifier.weight(1f))
            Spacer(Modifier.width(8.dp))
            val mineOff = if (isWhite) bg.offWhite else bg.offBlack
            // The off chip reports the key "off" and shows a target state but no selected state.
            OffChip(mineOff, isWhite, targets.contains("off")) { onTap("off") }
        }
        // false makes the bottom row's triangles point up from the bottom edge.
        BackgammonRow(BG_BOTTOM_ROW, bg, selected, targets, false, onTap)
    }
}

@Composable
private fun BackgammonRow(
    indices: List<Int>,
    view: BackgammonView,
    selected: String?,
    targets: List<String>,
    pointsDown: Boolean,
    onTap: (String) -> Unit,
) {
    // A fixed 118dp height bounds every point, which the five-checker cap keeps stacks within.
    Row(
        modifier = Modifier.fillMaxWidth().height(118.dp).padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        indices.forEachIndexed { i, idx ->
            val key = idx.toString()
            // Point values are signed: positive draws white checkers and negative draws black. A
            // missing point counts as 0.
            val value = view.points.getOrNull(idx) ?: 0
            // The gap goes before the seventh point in the row: between points 6 and 5 on top, and
            // between 17 and 18 below.
            if (i == 6) Spacer(Modifier.width(10.dp)) // mid-board bar gap
            // Shading alternates by position in the row, not by point number, so the leftmost
            // point of each row is always light.
            BackgammonPoint(
                value = value,
                light = i % 2 == 0,
                pointsDown = pointsDown,
                isSelected = key == selected,
                isTarget = key in targets,
                modifier = Modifier.weight(1f).fillMaxHeight(),
                onTap = { onTap(key) },
            )
        }
    }
}

@Composable
private fun BackgammonPoint(
    value: Int,
    light: Boolean,
    pointsDown: Boolean,
    isSelected: Boolean,
    isTarget: Boolean,
    modifier: Modifier = Modifier,
    onTap: () -> Unit,
) {
        // Fades the highlight of target points in and out
            val pulse by animateFloatAsState(if (isTarget) 1f else 0f, label = "bg-target")

            // Selection outranks target. A target's alpha runs from 0.12 to 0.26 as pulse moves
            // between 0 and 1.
            Box(
                    modifier =
                            modifier
                                    .background(
                                            when {
                                                isSelected ->
                                                        SELECT_TINT.copy(alpha = 0.35f)
                                                isTarget ->
                                                        TARGET_TINT.copy(
                                                                alpha = 0.12f + 0.14f * pulse,
                                                        )
                                                else -> Color.Transparent
                                            },
                                    )
                                    .clickable(onClick = onTap),
                    contentAlignment = Alignment.TopStart,
            ) {
                    // Draw the triangle
                    Canvas(modifier = Modifier.fillMaxSize()) {
                            // Both triangles reach 86% of the height from their base: a downward
                            // one spans the top edge with its apex at 0.86h, an upward one spans
                            // the bottom edge with its apex at 0.14h.
                            val w = size.width
                            val h = size.height
                            val fill = if (light) BG_POINT_LIGHT.copy(alpha = 0.5f) else BG_POINT_DARK
                            val tri =
                                    androidx.compose.ui.graphics.Path().apply {
                                            if (pointsDown) {
                                                    moveTo(0f, 0f)
                                                    lineTo(w, 0f)
                                                    lineTo(w / 2f, h * 0.86f)
                                            } else {
                                                    moveTo(0f, h)
                                                    lineTo(w, h)
                                                    lineTo(w / 2f, h * 0.14f)
                                            }
                                            close()
                                    }
                            drawPath(path = tri, color = fill)
                    }

                    // The checker count is the magnitude of the signed value.
                    val count = if (value == 0) 0 else abs(value)
                    // At most five checkers are drawn. For example, value -7 gives count 7, so
                    // five black checkers appear and the one nearest the tip is labelled "7".
                    val shown = count.coerceAtMost(5)
                    // Top or bottom arrangement starts each stack at the triangle's base.
                    Column(
                            modifier = Modifier.fillMaxSize().padding(1.dp),
                            verticalArrangement =
                                    if (pointsDown) Arrangement.Top else Arrangement.Bottom,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // The labelled checker is the one farthest from the base: the last one
                            // in a hanging column, the first one in a rising column.
                            repeat(shown) { stacked ->
                                    val isLast =
                                            if (pointsDown) stacked == shown - 1
                                            else stacked == 0
                                    // The outermost checker shows the full count when more than five are stacked
                                    Checker(
                                            value > 0,
                                            if (isLast && count > 5) count.toString()
                                            else "",
                                    )
                            }
                        }
                }
        }

/** A single checker: radial-gradient piece with an optional label. */
@Composable
private fun Checker(white: Boolean, label: String) = Box(
    Modifier.size(17.dp).clip(CircleShape)
        .background(Brush.radialGradient(if (white)
            listOf(Color(0xFFFFFDF5), BG_WHITE) else listOf(Color(0xFF3A3F4A), BG_BLACK)))
        .border(1.dp, Color(if (white) 0xFFB9B4A2 else 0xFF10131A), CircleShape),
    contentAlignment = Alignment.Center
) {
    // An empty label draws a plain checker.
    if (label.isNotEmpty()) {
        Text(label, color = Color(if (white) 0xFF2A2A2A else 0xFFF0EDE2),
            fontSize = 9.sp, fontWeight = FontWeight.Bold)
    }
}

/** A row of dice faces; shows a dash when there are no dice. */
@Composable
private fun DiceRow(dice: List<Int>, modifier: Modifier = Modifier) {
    // Each die value is printed as a number on its own face. An empty list shows a dash instead.
    Row(modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
        if (dice.isEmpty()) Text("\u2014", color = TelaColors.textFaint, fontSize = 12.sp)
        dice.forEach { d ->
            Box(
                Modifier.padding(horizontal = 3.dp).size(26.dp).clip(RoundedCornerShape(6.dp))
                    .background(Color(0xFFF5F2E8)).border(1.dp, Color(0xFF8A8578), RoundedCornerShape(6.dp)),
                contentAlignment = Alignment.Center
            ) { Text("$d", color = Color(0xFF1A1A1A), fontSize = 14.sp, fontWeight = FontWeight.Bold) }
        }
    }
}

/**
 * Shows the viewer's bar count as a clickable chip whose look reflects selection, occupancy and
 * target state.
 */
@Composable
private fun BarChip(
    count: Int,
    white: Boolean,
    isSelected: Boolean,
    isTarget: Boolean,
    onTap: () -> Unit,
) {
    // Background priority is selected, then a red fill when checkers wait on the bar, then a faint
    // neutral fill.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(
                if (isSelected) SELECT_TINT.copy(alpha = 0.5f)
                else if (count > 0) Color(0xFF7A2530) else Color.White.copy(alpha = 0.06f),
            )
            .border(
                1.dp,
                if (isTarget) TARGET_TINT else Color.White.copy(alpha = 0.14f),
                RoundedCornerShape(8.dp),
            )
            .clickable(onClick = onTap)
            .padding(horizontal = 8.dp, vertical = 5.dp),
    ) {
        Text("BAR", color = TelaColors.textSecondary, fontSize = 9.sp, fontWeight = FontWeight.Bold)
        // The checker appears only when the bar holds any, and its label only for two or more.
        if (count > 0) {
            Spacer(Modifier.width(5.dp))
            Checker(white, if (count > 1) "$count" else "")
        }
    }
}

/**
 * Shows the viewer's borne-off count as a clickable chip tinted when it is a target.
 */
@Composable
private fun OffChip(
    count: Int,
    white: Boolean,
    isTarget: Boolean,
    onTap: () -> Unit,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(if (isTarget) TARGET_TINT.copy(alpha = 0.22f) else Color.White.copy(alpha = 0.06f))
            .border(
                1.dp,
                if (isTarget) TARGET_TINT else Color.White.copy(alpha = 0.14f),
                RoundedCornerShape(8.dp),
            )
            .clickable(onClick = onTap)
            .padding(horizontal = 8.dp, vertical = 5.dp),
    ) {
        Text("OFF", color = TelaColors.textSecondary, fontSize = 9.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.width(5.dp))
        // The count is written against a fixed total of 15. White seats see it in the white
        // checker colour and black seats in faint text.
        Text(
            "$count/15",
            color = if (white) BG_WHITE else TelaColors.textFaint,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * One mancala pit: a circular well showing its seed count, with a border that grows and turns
 * green when playable.
 */
@Composable
private fun Pit(seeds: Int, playable: Boolean, modifier: Modifier = Modifier, onTap: () -> Unit) {
    // The border eases from 1dp to 2.5dp as the pit becomes playable.
    val glow by animateFloatAsState(if (playable) 1f else 0f, label = "pit")
    Box(
        modifier
            .aspectRatio(0.85f)
            .clip(CircleShape)
            .background(MANCALA_PIT)
            .border(
                1.dp + 1.5.dp * glow,
                if (playable) TARGET_TINT else Color.Black.copy(alpha = 0.35f),
                CircleShape,
            )
            .clickable(onClick = onTap),
        contentAlignment = Alignment.Center,
    ) {
        // An empty pit shows no number.
        if (seeds > 0) {
            Text(
                seeds.toString(),
                color = MANCALA_SEED,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/**
 * A fixed 42x122dp store well showing its count; the viewer's own store gets a seed-coloured
 * border.
 */
@Composable
private fun Store(seeds: Int, yours: Boolean) {
    Column(
        Modifier
            .width(42.dp)
            .height(122.dp)
            .clip(RoundedCornerShape(21.dp))
            .background(MANCALA_PIT)
            .border(
                1.dp,
                if (yours) MANCALA_SEED.copy(alpha = 0.6f) else Color.Black.copy(alpha = 0.35f),
                RoundedCornerShape(21.dp),
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            seeds.toString(),
            color = MANCALA_SEED,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

// Glyph sized to two thirds of the smaller side of the available space.
@Composable
private fun AutoGlyph(glyph: String, color: Color) {
    // The constraints are in dp and the number is reused as sp: a 40dp-wide cell gives a 26.4sp
    // glyph.
    BoxWithConstraints(contentAlignment = Alignment.Center) {
        val cell = minOf(maxWidth, maxHeight)
        Text(glyph, fontSize = (cell.value * 0.66f).sp, color = color, fontWeight = FontWeight.Bold)
    }
}

// ---------------- MANCALA ----------------

// Mancala board, written from its caller: the opponent's six pits on top, yours below, a store at
// each end. Only your own pits take taps, and the hinted ones glow.
@Composable
fun MancalaBoard(table: GameTableState, hints: List<String>, onTap: (String) -> Unit) {
    // Pit indices 0..5 and 7..12 are pits, and 6 and 13 are stores, as the lists below use them.
    val pits = table.mancalaPits
    val hintSet = remember(hints) { hints.mapNotNull { it.toIntOrNull() }.toSet() }
    val flipped = table.seat == "b"
    // Bottom row holds the viewer's own pits, top row the opponent's.
    val near = if (!flipped) listOf(0, 1, 2, 3, 4, 5) else listOf(7, 8, 9, 10, 11, 12)
    // The far row is reversed so each pit sits above its opposite: pit 12 above 0, or when
    // flipped, pit 5 above 7. The two indices always sum to 12.
    val far = if (!flipped) listOf(12, 11, 10, 9, 8, 7) else listOf(5, 4, 3, 2, 1, 0)
    // The far store sits on the left and the near store on the right, so the near pits run left to
    // right toward the viewer's store: 0..5 then 6, or 7..12 then 13 when flipped.
    val storeFar = if (flipped) 6 else 13
    val storeNear = if (flipped) 13 else 6
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(20.dp))
            .background(Brush.verticalGradient(listOf(MANCALA_WOOD_TOP, MANCALA_WOOD_BOTTOM)))
            .border(1.dp, MANCALA_PIT.copy(alpha = 0.6f), RoundedCornerShape(20.dp))
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // getOrElse shows 0 when mancalaPits is shorter than the index.
        Store(pits.getOrElse(storeFar) { 0 }, false)
        Column(Modifier.weight(1f).padding(horizontal = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // Far pits are never playable and their tap handler does nothing.
                far.forEach { i -> Pit(pits.getOrElse(i) { 0 }, false, Modifier.weight(1f)) {} }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // Hints are matched against the raw 0..13 pit index, and every near pit reports
                // its index on tap, hinted or not.
                near.forEach { i -> Pit(pits.getOrElse(i) { 0 }, i in hintSet, Modifier.weight(1f)) { onTap(i.toString()) } }
            }
        }
        Store(pits.getOrElse(storeNear) { 0 }, true)
    }
}

// ---------------- SHOGI ----------------

// 9x9 shogi board, written from its caller. Seat "b" sees it turned; the selected square and
// its targets are tinted, and a tile faces away when it belongs to the other side.
@Composable
fun ShogiBoard(table: GameTableState, selected: String, targets: List<String>, onTap: (String) -> Unit) {
    val cells = table.cells
    // Only the exact seat "b" turns the board.
    val flipped = table.seat == "b"
    Column(
        Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(10.dp))
            .background(Brush.verticalGradient(listOf(SHOGI_WOOD_TOP, SHOGI_WOOD_BOTTOM)))
            .border(1.dp, SHOGI_LINE.copy(alpha = 0.5f), RoundedCornerShape(10.dp)),
    ) {
        repeat(9) { row ->
            Row(Modifier.weight(1f).fillMaxWidth()) {
                repeat(9) { col ->
                    val i = (if (flipped) 8 - row else row) * 9 + (if (flipped) 8 - col else col)
                    // Cells beyond the end of the table's cells read as empty.
                    val ch = cells.getOrElse(i) { '.' }
                    val key = i.toString()
                    // Selection outranks target for the square tint.
                    val fill = when {
                        key == selected -> SELECT_TINT.copy(alpha = 0.45f)
                        key in targets -> TARGET_TINT.copy(alpha = 0.25f)
                        else -> Color.Transparent
                    }
                    Box(
                        Modifier.weight(1f).fillMaxSize().background(fill)
                            .border(0.5.dp, SHOGI_LINE.copy(alpha = 0.5f))
                            .clickable { onTap(key) },
                        contentAlignment = Alignment.Center,
                    ) {
                        // When not flipped, lowercase tiles are turned upside down; when flipped,
                        // uppercase tiles are.
                        if (ch != '.') ShogiTile(ch, upsideDown = ch.isUpperCase() == flipped)
                    }
                }
            }
        }
    }
}
