package com.ixverix.vicinity.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import com.ixverix.vicinity.ui.theme.TelaColors

/** The soft violet glow that full-screen pages draw behind their content. */
@Composable
fun GlowBackdrop(modifier: Modifier = Modifier) {
    Box(
        modifier
            .fillMaxSize()
            .background(TelaColors.ink)
            .background(Brush.radialGradient(listOf(TelaColors.violet.copy(alpha = 0.28f), Color.Transparent))),
    )
}

/** Concentric rings around a centred avatar or mark, fading outwards. */
@Composable
fun PulseRings(size: Dp, modifier: Modifier = Modifier, color: Color = TelaColors.violetSoft) {
    Canvas(modifier.size(size)) {
        val radius = this.size.minDimension / 2f
        for (ring in 1..3) {
            drawCircle(
                color = color.copy(alpha = 0.36f / ring),
                radius = radius * ring / 3f,
                style = Stroke(width = 2f),
            )
        }
    }
}
