package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.theme.TelaColors

/**
 * Outlined button on a raised surface. With danger set, both the border and the label switch to
 * the danger colour; the border uses it at half alpha so it stays softer than the text.
 */
@Composable
private fun SecondaryButton(label: String, modifier: Modifier = Modifier, onClick: () -> Unit, danger: Boolean = false) {
    // The modifier order matters. Clip comes first so the fill and the click ripple keep the 14 dp
    // corners, and padding comes after clickable so the padded area also takes taps.
    Box(
        modifier = modifier.clip(RoundedCornerShape(14.dp)).background(TelaColors.surfaceHigh)
            .border(1.dp, if (danger) TelaColors.danger.copy(alpha = 0.5f) else TelaColors.outline, RoundedCornerShape(14.dp))
            .clickable(onClick = onClick).padding(vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(label, color = if (danger) TelaColors.danger else TelaColors.textSecondary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** Short label for a side, per game rules. */
@Composable
private fun sideLabel(game: String, side: String): String = when (game) {
    "shogi" -> if (side == "w") t("game.sideSente") else t("game.sideGote")
    "xiangqi" -> if (side == "w") t("game.sideRed") else t("game.sideBlack")
    "go", "reversi", "gomoku", "mancala", "backgammon" -> if (side == "w") t("game.sideWhite") else t("game.sideBlack")
    "tictactoe" -> if (side == "w") t("game.sideX") else t("game.sideO")
    "connect4" -> if (side == "w") t("game.sideRed") else t("game.sideYellow")
    else -> if (side == "w") t("game.sideLight") else t("game.sideDark")
}

/** Colour of a side's seat in each game. */
private fun seatColor(game: String, side: String): Color = when (game) {
    "tictactoe" -> if (side == "w") NEON_CYAN else NEON_MAGENTA
    "connect4" -> if (side == "w") C4_RED else C4_GOLD
    "mancala" -> if (side == "w") Color(0xFFF2B33D) else Color(0xFF8A5A2B)
    "xiangqi" -> if (side == "w") Color(0xFFC03038) else Color(0xFF23201C)
    else -> if (side == "w") Color(0xFFE8E6FF) else Color(0xFF6B6F9E)
}
