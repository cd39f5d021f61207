package com.ixverix.vicinity.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

private val SHOGI_TILE = Color(0xFFF2D9A8)
private val SHOGI_TILE_EDGE = Color(0xFF8A6432)

/**
 * Case is ignored, so both letter cases give one glyph; any unmapped letter shows "?".
 */
private fun shogiGlyph(c: Char): String = when (c.uppercaseChar()) {
    'K' -> "王"; 'R' -> "飛"; 'B' -> "角"; 'G' -> "金"; 'S' -> "銀"; 'N' -> "桂"; 'L' -> "香"; 'P' -> "歩"
    'O' -> "圭"; 'D' -> "龍"; 'H' -> "馬"; 'M' -> "杏"; 'T' -> "と"; 'Y' -> "全"
    else -> "?"
}

/**
 * The promoted set must match shogiGlyph's second row, or those pieces draw dark.
 */
@Composable
private fun ShogiTile(piece: Char, upsideDown: Boolean) {
    // Promoted pieces get a red glyph
    val promoted = piece.uppercaseChar() in setOf('T', 'M', 'O', 'Y', 'D', 'H')
    // Rotation precedes clip and border, so for upsideDown the whole tile flips, rounder top
    // corners included, not just the glyph.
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
