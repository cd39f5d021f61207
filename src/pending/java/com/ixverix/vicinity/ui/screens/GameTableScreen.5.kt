package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixverix.vicinity.data.GameTableState
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.components.BackgammonBoard
import com.ixverix.vicinity.ui.components.GoBoard
import com.ixverix.vicinity.ui.components.MancalaBoard
import com.ixverix.vicinity.ui.components.ReversiBoard
import com.ixverix.vicinity.ui.components.ShogiBoard
import com.ixverix.vicinity.ui.components.XiangqiBoard
import com.ixverix.vicinity.ui.theme.TelaColors

@Composable
private fun GameBoard(state: GameTableState, selected: String, targets: List<String>, hints: List<String>, onTap: (String) -> Unit) {
    // Games that place stones or sow seeds get hints, and piece-moving games get the selection and
    // its targets. Any unlisted game name falls through to ClassicBoard.
    when (state.game) {
        "go" -> GoBoard(state, hints, onTap)
        "reversi" -> ReversiBoard(state, hints, onTap)
        "mancala" -> MancalaBoard(state, hints, onTap)
        "backgammon" -> BackgammonBoard(state, selected, targets, onTap)
        "xiangqi" -> XiangqiBoard(state, selected, targets, onTap)
        "shogi" -> ShogiBoard(state, selected, targets, onTap)
        "tictactoe" -> GlowBoard(state, onTap)
        "connect4" -> ConnectFourBoard(state, onTap)
        "gomoku" -> GomokuBoard(state, onTap)
        else -> ClassicBoard(state, selected, targets, onTap)
    }
}

/** The score line under the board: stones, seeds or borne-off checkers; nothing for other games. */
@Composable
private fun ScoreStrip(state: GameTableState) {
    when (state.game) {
        "go", "reversi" -> {
            var b = 0; var w = 0
            // Only 'b' and 'w' cells are counted; empty or other markers are ignored.
            state.cells.forEach { if (it == 'b') b++ else if (it == 'w') w++ }
            val score = b to w
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 2.dp), horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                // White is shown first even though the pair is built as (black, white).
                Text(t("game.stonesWhite").format(score.second), color = TelaColors.textSecondary, fontSize = 12.sp)
                Text(t("game.stonesBlack").format(score.first), color = TelaColors.textSecondary, fontSize = 12.sp)
                // The spacer pushes the komi note to the right edge. Reversi has no komi.
                if (state.game == "go") {
                    Spacer(Modifier.weight(1f))
                    Text(t("game.komi"), color = TelaColors.textFaint, fontSize = 11.sp)
                }
            }
        }
        "mancala" -> state.mancalaPits.takeIf { it.isNotEmpty() }?.let { p ->
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 2.dp), horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                // The pits list is read with the stores at indices 6 and 13, so any non-empty list
                // must hold at least 14 entries.
                Text(t("game.seedsWhite").format(p[6]), color = TelaColors.textSecondary, fontSize = 12.sp)
                Text(t("game.seedsBlack").format(p[13]), color = TelaColors.textSecondary, fontSize = 12.sp)
            }
        }
        "backgammon" -> state.backgammon?.let { bg ->
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 2.dp), horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                // With no backgammon state, the score strip stays empty.
                Text(t("game.offWhite").format(bg.offWhite), color = TelaColors.textSecondary, fontSize = 12.sp)
                Text(t("game.offBlack").format(bg.offBlack), color = TelaColors.textSecondary, fontSize = 12.sp)
            }
        }
    }
}

/** The winning line as cell indices, remembered per line. */
@Composable
private fun winningCells(state: GameTableState): Set<Int> { val line = state.winLine; return remember(line) { state.winLine.mapNotNull { it.toIntOrNull() }.toSet() } }
