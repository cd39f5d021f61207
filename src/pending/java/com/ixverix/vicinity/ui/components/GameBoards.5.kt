package com.ixverix.vicinity.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

// Draws a single stone; when isLast is set, a small dot marks it as the last move.
@Composable
private fun Stone(white: Boolean, isLast: Boolean) {
    // The stone fills 90% of its space, leaving a gap between neighbouring stones.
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
        if (isLast) {
            // The marker uses a pale tone on dark stones and a dark one on white stones so it
            // stays visible. It spans 30% of the stone.
            Box(
                modifier = Modifier
                    .fillMaxSize(0.3f)
                    .clip(CircleShape)
                    .background(if (white) Color(0xFF7A4FD0) else Color(0xFFD9C6FF))
            )
        }
    }
}

/**
 * Passes the index to the callback as its decimal string, so 12 becomes "12".
 */
private fun onIndexSelected(cb: (String) -> Unit, idx: Int) {
    cb(idx.toString())
}
