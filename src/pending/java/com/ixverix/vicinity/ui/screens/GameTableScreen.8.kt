package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

private val C4_HOLE = Color(0xFF3546B5)
private val C4_RED = Color(0xFFE03A30)
private val C4_GOLD = Color(0xFFFFD23A)

// Draws one connect-four cell: a red ('w') or gold ('b') disc, or an empty hole,
// shifted down by fallPx and outlined in white when part of the winning line.
@Composable
private fun Disc(piece: Char, isWinner: Boolean, fallPx: Float) {
    // Any character other than 'w' or 'b' draws as an empty hole. The hole repeats one colour
    // because a radial gradient needs at least two colours.
    val baseColor = when (piece) {
        'w' -> Brush.radialGradient(listOf(Color(0xFFFF7A80), C4_RED))
        'b' -> Brush.radialGradient(listOf(Color(0xFFFFE08A), C4_GOLD))
        else -> Brush.radialGradient(listOf(C4_HOLE, C4_HOLE))
    }
    // The translation is applied at draw time, so a falling disc moves without changing layout.
    // Clip, background and border all follow it.
    Box(
        modifier = Modifier
            .fillMaxSize(0.82f)
            .graphicsLayer { translationY = fallPx }
            .clip(CircleShape)
            .background(baseColor)
            .border(if (isWinner) 2.dp else 0.dp, if (isWinner) Color.White else Color.Transparent, CircleShape)
    )
}
