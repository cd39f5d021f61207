/*
 * Implements a Compose drawing callback. Each call recomputes every size from the DrawScope it is
 * given, so the indicator follows the current canvas size. Only the animated flag chooses the
 * shape, and nothing is kept between calls.
 */
package app.ui.screens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Draws either a cross (both diagonals) or a ring. Each shape is a wide stroke in
 * [color] faded to [alpha], overdrawn by a narrower stroke in [color]; stroke widths
 * scale with the canvas width.
 */
internal class DrawIndicator(
    private val alpha: Float,
    private val color: Color,
    private val animated: Boolean,
) : (DrawScope) -> Unit {

    override fun invoke(`$this$drawer`: DrawScope) {
        // Both stroke widths come from the width alone. For a 100 px wide canvas, dotPx is 13 px
        // and haloPx is 33.8 px.
        val dotPx = `$this$drawer`.size.width * 0.13f
        val haloPx = dotPx * 2.6f
        // True selects the cross and false selects the ring.
        if (animated) {
            // The faded wide strokes are drawn first so that the full-opacity narrow strokes
            // painted afterwards sit on top of them.
            `$this$drawer`.drawLine(
                color.copy(alpha = alpha),
                Offset(0.0f, 0.0f),
                Offset(`$this$drawer`.size.width, `$this$drawer`.size.height),
                haloPx,
                StrokeCap.Round,
            )
            `$this$drawer`.drawLine(
                color.copy(alpha = alpha),
                Offset(`$this$drawer`.size.width, 0.0f),
                Offset(0.0f, `$this$drawer`.size.height),
                haloPx,
                StrokeCap.Round,
            )
            `$this$drawer`.drawLine(
                color,
                Offset(0.0f, 0.0f),
                Offset(`$this$drawer`.size.width, `$this$drawer`.size.height),
                dotPx,
                StrokeCap.Round,
            )
            `$this$drawer`.drawLine(
                color,
                Offset(`$this$drawer`.size.width, 0.0f),
                Offset(0.0f, `$this$drawer`.size.height),
                dotPx,
                StrokeCap.Round,
            )
        } else {
            // Halving the width minus the stroke width keeps the ring's outer edge at half the
            // width. At 100 px wide the radius is 33.1 and half the stroke is 16.9, which adds up
            // to 50.
            `$this$drawer`.drawCircle(
                color.copy(alpha = alpha),
                radius = (`$this$drawer`.size.width - haloPx) / 2.0f,
                style = Stroke(width = haloPx),
            )
            `$this$drawer`.drawCircle(
                color,
                radius = (`$this$drawer`.size.width - dotPx) / 2.0f,
                style = Stroke(width = dotPx),
            )
        }
    }
}
