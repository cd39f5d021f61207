package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CircleShape

private val WIN_TINT = Color(0xFF6FE0A8) // winning stones

@Composable
private fun GoStone(white: Boolean, isLast: Boolean, isWinner: Boolean) {
    // Clip precedes background so the gradient fills only the circle. At 0.88 of the cell, stones
    // keep a gap between neighbours. Non-winners get a 0.dp transparent border, so no ring.
    Box(
        Modifier
            .fillMaxSize(0.88f)
            .clip(CircleShape)
            .background(
                Brush.radialGradient(
                    if (white) listOf(Color.White, Color(0xFFCFCADF))
                    else listOf(Color(0xFF54506B), Color(0xFF0B0A12)),
                ),
            )
            .border(
                width = if (isWinner) 2.dp else 0.dp,
                color = if (isWinner) WIN_TINT else Color.Transparent,
                shape = CircleShape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The last move gets a dot 30% of the stone's size, coloured to contrast with the stone.
        if (isLast) Box(
            Modifier
                .fillMaxSize(0.3f)
                .clip(CircleShape)
                .background(if (white) Color(0xFF7A4FD0) else Color(0xFFD9C6FF)),
        )
    }
}
