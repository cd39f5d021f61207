package com.ixverix.vicinity.ui.screens

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixverix.vicinity.data.GameTableState
import com.ixverix.vicinity.ui.theme.TelaColors

private val LIGHT_SQUARE = Color(0xFF2A2F5C)
private val DARK_SQUARE = Color(0xFF161A3C)
private val TARGET_TINT = Color(0xFF6FE0A8)

/** 8×8 chess / checkers board. Tapping a square reports it through [onTap]; targets are
 *  softly highlighted. */
@Composable
private fun ClassicBoard(
    state: GameTableState,
    selected: String?,
    targets: List<String>,
    onTap: (String) -> Unit,
) {
    val isChess = state.game == "chess"
    // Expand the board encoding into a row-major 64-char board, remembered against its inputs.
    val board = remember(state.state, isChess) {
        if (isChess) parseFen(state.state) else state.state.toList()
    }
    // Seat "b" sees the board flipped.
    val flip = state.seat == "b"
    val rounded = RoundedCornerShape(12.dp)
    Column(
        Modifier.fillMaxWidth().aspectRatio(1f)
            .clip(rounded)
            .border(1.dp, TelaColors.outline, rounded),
    ) {
        repeat(8) { ri ->
            Row(Modifier.weight(1f).fillMaxWidth()) {
                repeat(8) { ci ->
                    val r = if (flip) 7 - ri else ri
                    val c = if (flip) 7 - ci else ci
                    val idx = r * 8 + c
                    // Checkers squares are named by their decimal index ("0".."63"), so targets
                    // and selected must use the same naming as this line.
                    val sq = if (isChess) squareName(r, c) else idx.toString()
                    // A board shorter than 64 entries shows the missing squares as empty instead
                    // of throwing.
                    val piece = board.getOrNull(idx) ?: '.'
                    val isTarget = sq in targets
                    val isSelected = sq == selected
                    val pulse by animateFloatAsState(if (isTarget) 1f else 0f, label = "target")
                    // Colour parity uses board coordinates, so square colours stay with their
                    // squares when the board is flipped.
                    val isLight = (r + c) % 2 == 0
                    val base = if (isLight) LIGHT_SQUARE else DARK_SQUARE
                    // A selected square's colour wins over the target tint.
                    val bg = when {
                        isSelected -> TelaColors.violet.copy(alpha = 0.45f)
                        // The target tint alpha eases from 0.18 to 0.30 as the square becomes a
                        // target.
                        isTarget -> TARGET_TINT.copy(alpha = 0.18f + pulse * 0.12f)
                        else -> base
                    }
                    Box(
                        Modifier.weight(1f).fillMaxSize()
                            .background(bg)
                            .clickable { onTap(sq) },
                        contentAlignment = Alignment.Center,
                    ) {
                        if (piece != '.') {
                            if (isChess) {
                                Text(
                                    chessGlyph(piece),
                                    color = if (piece.isUpperCase()) Color(0xFFF2F0FF) else Color(0xFF1A1030),
                                    fontSize = 30.sp,
                                )
                            } else {
                                CheckersPiece(piece)
                            }
                        } else if (isTarget) {
                            Box(Modifier.size(14.dp).clip(CircleShape).background(TARGET_TINT.copy(alpha = 0.7f)))
                        }
                    }
                }
            }
        }
    }
}
