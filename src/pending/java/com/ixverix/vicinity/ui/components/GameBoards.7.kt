package com.ixverix.vicinity.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

private val XI_LINE = Color(0xFF4A3418)
private val XI_RED = Color(0xFFC03038)
private val XI_BLACK = Color(0xFF23201C)
private val TARGET_TINT = Color(0xFF6FE0A8)
private val SELECT_TINT = Color(0xFF6C4BC4)

// Draws the two diagonals of a palace whose top row is `top`.
private fun xiangqiBoardPalace(C: Float, R: Float, sd: DrawScope, stroke: Float, top: Int) {
    // Points sit at cell centres (index + 0.5), so columns 3 to 5 span 3.5C to 5.5C; with top = 7
    // the diagonals run from 7.5R to 9.5R.
    val x0 = 3.5f * C; val x1 = 5.5f * C
    val y0 = (0.5f + top) * R; val y1 = (2.5f + top) * R
    sd.drawLine(XI_LINE, Offset(x0, y0), Offset(x1, y1), strokeWidth = stroke)
    sd.drawLine(XI_LINE, Offset(x1, y0), Offset(x0, y1), strokeWidth = stroke)
}

/**
 * Any char outside the fourteen piece letters renders as "?".
 */
private fun xiangqiGlyph(p: Char): String = when (p) {
    'K' -> "\u5e5b"; 'k' -> "將"; 'A' -> "仕"; 'a' -> "士"; 'E' -> "相"; 'e' -> "象"
    'H' -> "\u9a6c"; 'h' -> "\u9a6c"; 'R' -> "\u8f66"; 'r' -> "\u8f66"; 'C' -> "炮"; 'c' -> "砲"
    'P' -> "兵"; 'p' -> "卒"; else -> "?"
}

@Composable
private fun XiangqiPiece(piece: Char, isSelected: Boolean, isTarget: Boolean) {
    // Uppercase letters are the red side and lowercase the black; the tone colours both the glyph
    // and the idle border.
    val isRed = piece.isUpperCase()
    val tone = if (isRed) XI_RED else XI_BLACK
    // selT animates between 0 and 1, widening the border from 1.5dp to 3dp.
    val selT by animateFloatAsState(if (isSelected) 1f else 0f, label = "xiangqi-select")
    Box(modifier = Modifier.fillMaxSize(0.94f).clip(CircleShape)
        .background(Brush.radialGradient(listOf(Color(0xFFFBF0D8), Color(0xFFE3CDA2))))
        .border((1.5f + selT * 1.5f).dp, when {
            // Selection outranks the target tint when both flags are set.
            isSelected -> SELECT_TINT; isTarget -> TARGET_TINT; else -> tone.copy(alpha = 0.8f)
        }, CircleShape), contentAlignment = Alignment.Center) {
        AutoGlyph(xiangqiGlyph(piece), tone)
    }
}
