/*
 * Draws one neon X or O mark inside a Canvas that fills 58% of its parent. The cross is cyan and
 * the ring is magenta. Each shape is drawn twice, first as a wide translucent glow pass and then
 * as a thin solid core. A Compose spring animates a graphicsLayer scale so a new mark grows in.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer

private val NEON_CYAN = Color(0xFF4ADEFF)

private val NEON_MAGENTA = Color(0xFFFF4DCA)

/**
 * A glowing X or O drawn with strokes. A new mark springs in from a smaller scale;
 * a winning mark gets a stronger glow.
 */
@Composable
private fun GlowMark(isCross: Boolean, isNew: Boolean, isWinner: Boolean) {
    // remember has no key, so the starting scale is fixed by isNew at first composition.
    val scale = remember { Animatable(if (isNew) 0.4f else 1f) }
    // A Unit key runs this once per entry into composition, so a later change to isNew does not
    // replay the animation.
    LaunchedEffect(Unit) {
        if (isNew) scale.animateTo(1f, spring(dampingRatio = 0.5f, stiffness = 420f))
    }
    val color = if (isCross) NEON_CYAN else NEON_MAGENTA
    val glowAlpha = if (isWinner) 0.42f else 0.24f
    Canvas(modifier = Modifier.fillMaxSize(0.58f).graphicsLayer {
        scaleX = scale.value
        scaleY = scale.value
    }) {
        val w = size.width
        val h = size.height
        // With w = 100, the core is 13 and the glow is 33.8.
        val core = w * 0.13f
        val glow = core * 2.6f
        if (isCross) {
            // Wide translucent strokes first, then the solid core on top
            val strokes = { soft: Boolean ->
                val c = if (soft) color.copy(alpha = glowAlpha) else color
                val s = if (soft) glow else core
                drawLine(c, Offset(0f, 0f), Offset(w, h), strokeWidth = s, cap = StrokeCap.Round)
                drawLine(c, Offset(w, 0f), Offset(0f, h), strokeWidth = s, cap = StrokeCap.Round)
            }
            strokes(true); strokes(false)
        } else {
            // A radius of (w - s) / 2 keeps the outer stroke edge at w / 2: with a glow of 33.8,
            // the radius is 33.1 and the outer edge is 50.
            val ring = { soft: Boolean ->
                val s = if (soft) glow else core
                drawCircle(if (soft) color.copy(alpha = glowAlpha) else color,
                    radius = (w - s) / 2f, style = Stroke(width = s))
            }
            ring(true); ring(false)
        }
    }
}
