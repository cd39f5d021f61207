/*
 * Draws a Connect Four grid of 7 columns by 6 rows, sized from the available width, and reports
 * taps per column through onColumnClick. Each cell is a square of maxWidth / 7, so the board
 * height is six of those cells. Discs are read from gameState.state, and cells listed in
 * winningCells are drawn as winning. The disc at lastMoveIndex is lifted by an amount driven by
 * dropAnimation. The caller moves that value toward 1 to make the disc fall into place, while
 * every other disc stays at offset 0.
 */
package app.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.ui.modifiers.boardInset
import app.ui.modifiers.boardShadow
import com.ixverix.vicinity.data.GameTableState

@Composable
private fun BoxWithConstraintsScope.ConnectFourBoardContent(
    onColumnClick: (Int) -> Unit,
    gameState: GameTableState,
    winningCells: Set<Int>,
    lastMoveIndex: Int,
    dropAnimation: Animatable<Float, AnimationVector1D>,
) {
    val cellSize = maxWidth / 7
    // The cell size is converted to pixels because the drop offset handed to Disc is a pixel
    // value.
    val cellPx = with(LocalDensity.current) { cellSize.toPx() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(cellSize * 6)
            .boardShadow(RoundedCornerShape(18.dp))
            .clip(RoundedCornerShape(18.dp))
            .background(Brush.verticalGradient(listOf(lightSquareColor, darkSquareColor)))
            .boardInset()
            .border(1.dp, Color.White.copy(alpha = 0.1f), RoundedCornerShape(18.dp)),
    ) {
        for (col in 0 until 7) {
            // The whole column is clickable, so a tap anywhere in it reports only the column
            // index. Choosing the landing row is left to the caller.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clickable { onColumnClick(col) },
            ) {
                for (row in 0 until 6) {
                    // The board state is stored row by row, seven cells per row
                    val index = row * 7 + col
                    // If the state is shorter than 42 cells, the missing cells fall back to '.'
                    // instead of throwing.
                    val disc = gameState.state.getOrNull(index) ?: '.'
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The offset is -(1 - value) × (row + 1) × cellPx. At value 0 the disc
                        // starts one cell above the board's top edge, and at value 1 it sits in
                        // its cell. For example, a disc in row 2 at value 0.5 is lifted 1.5 cells.
                        Disc(
                            disc = disc,
                            isWinning = index in winningCells,
                            pixelOffsetY = if (index == lastMoveIndex) {
                                -(1f - dropAnimation.value) * (row + 1) * cellPx
                            } else {
                                0f
                            },
                        )
                    }
                }
            }
        }
    }
}
