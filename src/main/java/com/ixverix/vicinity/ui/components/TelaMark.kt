/*
 * Draws the app's logo mark on a Compose Canvas and pairs it with two-colour wordmark text and a
 * tagline line. TelaMark runs an endless 0‥1 transition and hands its value to drawTelaMark as a
 * phase, which only changes the opacity of the signal waves. drawTelaMark sizes all geometry from
 * the canvas's shorter side and paints in a fixed order: glow, arch, lens, face, clipped smile,
 * waves, dots. Later layers cover earlier ones.
 */
package com.ixverix.vicinity.ui.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixverix.vicinity.data.t
import com.ixverix.vicinity.ui.theme.TelaColors
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun TelaMark(
    modifier: Modifier = Modifier,
    size: Dp = 40.dp,
    animated: Boolean = true,
) {
    val transition = rememberInfiniteTransition(label = "telaMark")
    // Pulse runs from 0 to 1 over 2400 ms, then jumps back to 0 (Restart), so the wave cycle wraps
    // around instead of reversing.
    val pulse by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(2400),
            repeatMode = RepeatMode.Restart,
        ),
        label = "pulse",
    )
    // The frozen phase 0.35 is where the innermost wave peaks: |0.35 − 0.35|·1.7 = 0 gives alpha
    // 1, and the other two waves settle near 0.43.
    val phase = if (animated) pulse else 0.35f

    // Phase is read during composition, so the Canvas is redrawn whenever pulse changes.
    Canvas(modifier.size(size)) { drawTelaMark(phase) }
}

@Composable
fun TelaWordmark(
    modifier: Modifier = Modifier,
    markSize: Dp = 34.dp,
    fontSize: Int = 28,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TelaMark(size = markSize)
        // The nested Row keeps "Tel-" and "a" touching, so the outer 10dp gap only separates the
        // mark from the text.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "Tel-",
                style = TextStyle(
                    fontSize = fontSize.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = (-0.5).sp,
                ),
                color = TelaColors.textPrimary,
            )
            // Uses the same style as the text above, so colour is the only difference between the
            // two parts.
            Text(
                text = "a",
                style = TextStyle(
                    fontSize = fontSize.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = (-0.5).sp,
                ),
                color = TelaColors.violetSoft,
            )
        }
    }
}

@Composable
fun TelaTagline(modifier: Modifier = Modifier) {
    Text(
        text = t("onboarding.tagline"),
        modifier = modifier,
        color = TelaColors.violetSoft.copy(alpha = 0.75f),
        style = MaterialTheme.typography.labelSmall.copy(letterSpacing = 2.2.sp),
    )
}

/**
 * The circle-apex mark: an orbit ring capturing a lilac smiling face, with
 * signal pings arcing out to the right.
 */
private fun DrawScope.drawTelaMark(phase: Float) {
    // Every measure scales from the shorter side, so a non-square canvas still gets an undistorted
    // mark anchored at its top-left.
    val side = minOf(size.width, size.height)
    // The centre sits at 40% of side rather than 50%, leaving room to the right for the waves and
    // below for the drop. For example, side 40 gives c=(16,16), radius 12.4 and thickness 3.4.
    val c = Offset(0.4f * side, 0.4f * side)
    val radius = 0.62f * side / 2f
    val thickness = side * 0.085f

    // Orbit ring — violet→signal sweep with an outer glow
    val ringGradient = Brush.linearGradient(
        colors = listOf(TelaColors.violet, TelaColors.signal),
        start = Offset(c.x - radius, c.y - radius),
        end = Offset(c.x + radius, c.y + 2.15f * radius),
    )
    // The glow is painted first so everything after covers it; it fades from 0.3 alpha at the
    // centre to transparent at 2.1·radius.
    drawCircle(
        brush = Brush.radialGradient(
            listOf(TelaColors.violet.copy(alpha = 0.3f), Color.Transparent),
            center = c,
            radius = radius * 2.1f,
        ),
        radius = radius * 2.1f,
        center = c,
    )

    // Archway — closed arc with a pointed drop
    val arch = Path().apply {
        // With y pointing down, a clockwise sweep from 150° to 390° (30°) passes over the top and
        // leaves a 120° gap at the bottom. Since sin 30° = 0.5, both arc ends sit at y = c.y +
        // 0.5·radius.
        val startDeg = 150f
        val sweepDeg = 240f
        val rad = startDeg * (PI / 180)
        // `end` is the arc's first point (150°, lower left), where the second curve returns.
        val end = Offset(
            c.x + cos(rad).toFloat() * radius,
            c.y + sin(rad).toFloat() * radius,
        )
        val endRad = (startDeg + sweepDeg) * (PI / 180)
        // `start` is where the arc finishes (30°, lower right), where the first curve begins.
        val start = Offset(
            c.x + cos(endRad).toFloat() * radius,
            c.y + sin(endRad).toFloat() * radius,
        )
        // forceMoveTo begins the subpath at the 150° point instead of joining from the path
        // origin.
        arcTo(
            rect = Rect(
                left = c.x - radius,
                top = c.y - radius,
                right = c.x + radius,
                bottom = c.y + radius,
            ),
            startAngleDegrees = startDeg,
            sweepAngleDegrees = sweepDeg,
            forceMoveTo = true,
        )
        // Pointed drop beneath the ring
        val drop = 0.18f * radius
        // Bows out by `drop` beyond start.x to the tip 2.15·radius below centre, the same y as the
        // ring gradient's end.
        quadraticTo(
            start.x + drop,
            c.y + 1.35f * radius,
            c.x,
            c.y + 2.15f * radius,
        )
        // Mirrors the first curve back to the arc's first point, so close() adds no visible
        // segment.
        quadraticTo(
            end.x - drop,
            c.y + 1.35f * radius,
            end.x,
            end.y,
        )
        close()
    }
    drawPath(
        path = arch,
        brush = ringGradient,
        style = Stroke(width = thickness),
    )

    // Lens
    val lensR = 0.66f * radius
    // The lens at 0.66·radius stays inside the stroke's inner edge (radius − thickness/2 ≈
    // 0.86·radius), leaving the ring uncovered.
    drawCircle(color = TelaColors.ink, radius = lensR, center = c)

    // Lilac emoji-style face
    val faceR = lensR * 0.34f
    val faceCenter = Offset(c.x, c.y - 0.24f * lensR)
    drawCircle(color = TelaColors.lilac, radius = faceR, center = faceCenter)
    // Smile — clipped inside the lens so it never spills past the chin
    val smileY = c.y + 0.92f * lensR
    val smile = Path().apply {
        // Both endpoints lie about 1.12·lensR from the centre, outside the lens, which is why the
        // smile is clipped below.
        moveTo(c.x - 0.64f * lensR, smileY)
        // The control y works out to about c.y − 0.009·lensR, so the curve peaks near c.y +
        // 0.46·lensR. The filled shape is a dome above the chord at 0.92·lensR.
        quadraticTo(
            c.x,
            faceCenter.y + faceR * 1.15f - lensR * 0.16f,
            c.x + 0.64f * lensR,
            smileY,
        )
        close()
    }
    val lensClip = Path().apply {
        addOval(
            Rect(
                left = c.x - lensR,
                top = c.y - lensR,
                right = c.x + lensR,
                bottom = c.y + lensR,
            ),
        )
    }
    // Intersect keeps only the part inside the lens oval, and the clip applies only within this
    // block.
    clipPath(lensClip, clipOp = ClipOp.Intersect) {
        drawPath(path = smile, color = TelaColors.lilac)
    }

    // Signal — concentric pulse waves radiating to the right of the ring
    val pingCenter = Offset(c.x + 0.55f * radius, c.y + 0.15f * radius)
    // The radii are 0.85, 1.31 and 1.77 times radius, and each arc spans −42° to +42° around the
    // +x direction.
    repeat(3) { i ->
        val waveRadius = radius * (0.85f + i * 0.46f)
        // Each wave is shifted by a third of a cycle, and alpha falls 1.7 per unit of distance
        // from 0.35, floored at 0.22. For example, at phase 0 the alphas are i=0: 0.405, i=1:
        // 0.97, i=2: 0.46.
        val alpha = (1f - abs(((phase + i / 3f) % 1f) - 0.35f) * 1.7f).coerceIn(0.22f, 1f)
        drawArc(
            color = if (i == 0) TelaColors.violet else TelaColors.signal,
            startAngle = -42f,
            sweepAngle = 84f,
            useCenter = false,
            topLeft = Offset(pingCenter.x - waveRadius, pingCenter.y - waveRadius),
            size = Size(waveRadius * 2, waveRadius * 2),
            alpha = alpha,
            style = Stroke(width = thickness * 0.72f, cap = StrokeCap.Round),
        )
    }
    // Three signal dots along the left edge, shrinking
    repeat(3) { i ->
        val y = c.y - 0.45f * radius + i * radius * 0.52f
        // Each dot is 0.004·side smaller than the last (0.03, 0.026, 0.022), and the dots step
        // down by 0.52·radius starting 0.45·radius above the centre.
        drawCircle(
            color = if (i == 2) TelaColors.signal else TelaColors.violet,
            radius = side * (0.03f - i * 0.004f),
            center = Offset(0.075f * side, y),
            alpha = 0.9f,
        )
    }
}
