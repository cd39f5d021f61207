/*
 * Draws a board inside a BoxWithConstraints scope, either a 9-column, 10-row grid (kind 0) or a
 * 9-by-9 tiled grid (any other kind). Each cell reads its piece character from boardState at index
 * row*9+col, where '.' means empty. When flipped is set, rows and columns are reversed, so the
 * same index appears rotated half a turn. Pieces that have an entry in pieces get a slide offset
 * that replays whenever the index, the entry or the table state changes. Taps pass the cell index
 * as a decimal string to onCellClick, the same form used by markedCells and selectedCell.
 */
package app.ui.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.zIndex
import com.ixverix.vicinity.data.GameTableState

internal class BoardContent(
    val pieces: Map<Int, Int>,
    val flipped: Boolean,
    val boardState: String,
    val markedCells: List<String>,
    val selectedCell: String?,
    val onCellClick: (String) -> Unit,
    val tableState: GameTableState,
    val hintCells: Set<Int>,
    val kind: Int
) {
    @Composable
    private fun BoxWithConstraintsScope.XiangqiContent() {
        Canvas(Modifier.fillMaxSize()) { drawXiangqiGrid() }
        // Dividing the available width by the nine columns gives each cell's width, for example
        // 360dp gives 40dp; pieceMoveOffset uses this to turn a move into a Dp distance.
        val cellW = maxWidth / 9
        Column(Modifier.fillMaxSize()) {
            for (r in 0 until 10) {
                // Rows holding a moving piece are drawn above the others so the slide stays visible
                Row(
                    Modifier.weight(1f).fillMaxWidth()
                        .zIndex(if (hasKeyInRow(pieces, r, 9, 10, flipped)) 2f else 0f)
                ) {
                    for (c in 0 until 9) {
                        // Flipping mirrors both axes, so with flipped set, screen row 0 and column
                        // 0 show index 9*9+8 = 89, while unflipped they show index 0.
                        val drawR = if (flipped) 9 - r else r
                        val drawC = if (flipped) 8 - c else c
                        val idx = drawR * 9 + drawC
                        val cell = idx.toString()
                        // getOrNull lets a boardState shorter than the 90 cells draw the missing
                        // cells as empty instead of throwing.
                        val p = boardState.getOrNull(idx) ?: '.'
                        val marked = cell in markedCells
                        val selected = cell == selectedCell
                        val pp = pieces[idx]

                        Box(
                            Modifier.weight(1f).fillMaxSize().clickable { onCellClick(cell) },
                            contentAlignment = Alignment.Center
                        ) {
                            if (p != '.') {
                                // A null offset means slideFrom gets no starting point; only
                                // indices present in pieces can animate.
                                val mm: DpOffset? =
                                    if (pp != null) pieceMoveOffset(pp, idx, 9, cellW, flipped) else null
                                Box(
                                    Modifier.fillMaxSize().slideFrom(mm, "$idx:$pp:${tableState.state}"),
                                    contentAlignment = Alignment.Center
                                ) {
                                    drawXiangqiPiece(
                                        p, selected, marked, idx in hintCells,
                                        "$idx:$p"
                                    )
                                }
                            } else if (marked) {
                                // An empty marked cell is shown as a small translucent dot instead
                                // of a piece.
                                Box(
                                    Modifier.fillMaxSize(0.3f).clip(CircleShape)
                                        .background(offTint.copy(alpha = 0.6f))
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun BoxWithConstraintsScope.ShogiContent() {
        Canvas(Modifier.fillMaxSize()) { drawShogiGrid() }
        val cellW = maxWidth / 9
        Column(Modifier.fillMaxSize()) {
            for (r in 0 until 9) {
                // Rows holding a moving piece are drawn above the others so the slide stays visible
                Row(
                    Modifier.weight(1f).fillMaxWidth()
                        .zIndex(if (hasKeyInRow(pieces, r, 9, 9, flipped)) 2f else 0f)
                ) {
                    for (c in 0 until 9) {
                        val drawR = if (flipped) 8 - r else r
                        val drawC = if (flipped) 8 - c else c
                        // On this 9-by-9 board, flipping maps row r to 8-r, so indices run from 0
                        // to 80 in both orientations.
                        val idx = drawR * 9 + drawC
                        val cell = idx.toString()
                        val p = boardState.getOrNull(idx) ?: '.'
                        val marked = cell in markedCells
                        val selected = cell == selectedCell
                        val pp = pieces[idx]

                        // Selection takes precedence over marking, so a cell that is both selected
                        // and marked gets the stronger tint.
                        Box(
                            Modifier.weight(1f).fillMaxSize()
                                .background(
                                    when {
                                        selected -> checkerTint.copy(alpha = 0.4f)
                                        marked -> offTint.copy(alpha = 0.22f)
                                        else -> Color.Transparent
                                    }
                                )
                                .clickable { onCellClick(cell) },
                            contentAlignment = Alignment.Center
                        ) {
                            if (p != '.') {
                                // up is true for lowercase pieces on an unflipped board and for
                                // uppercase pieces on a flipped one, so the letter case that
                                // counts as up swaps with orientation.
                                val up = p.isUpperCase() == flipped
                                val mm: DpOffset? =
                                    if (pp != null) pieceMoveOffset(pp, idx, 9, cellW, flipped) else null
                                Box(
                                    Modifier.fillMaxSize().slideFrom(mm, "$idx:$pp:${tableState.state}"),
                                    contentAlignment = Alignment.Center
                                ) {
                                    drawShogiTile(
                                        p, up, idx in hintCells, "$idx:$p"
                                    )
                                }
                            } else if (marked) {
                                // Marked empty cells here get a slightly smaller, more opaque dot
                                // than on the other board.
                                Box(
                                    Modifier.fillMaxSize(0.28f).clip(CircleShape)
                                        .background(offTint.copy(alpha = 0.7f))
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Calling the instance with a scope selects the layout: kind 0 draws XiangqiContent, and every
     * other value falls through to ShogiContent.
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        when (kind) {
            0 -> scope.XiangqiContent()
            else -> scope.ShogiContent()
        }
    }
}
