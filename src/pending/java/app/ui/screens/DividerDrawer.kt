/*
 * Draws a two-part divider on a DrawScope. The area is split in half, and drawDotPattern fills
 * each half in its own color. A faint line then marks the seam between them. When horizontal is
 * true the halves sit side by side.
 */
package app.ui.screens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope

class DividerDrawer(
    val horizontal: Boolean,
    val startColor: Int,
    val endColor: Int
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        val w = scope.size.width
        val h = scope.size.height
        if (horizontal) {
            val mid = w / 2f
            scope.drawDotPattern(
                startColor,
                Offset(0.0f, 0.0f),
                mid,
                h
            )
            scope.drawDotPattern(
                endColor,
                Offset(mid, 0.0f),
                mid,
                h
            )
            // The seam is inset to run from 12% to 88% of the height, so a 100px-tall area gets a
            // line from 12 to 88.
            scope.drawLine(
                EndChoiceColor.copy(alpha = 0.35f),
                Offset(mid, h * 0.12f),
                Offset(mid, h * 0.88f),
                strokeWidth = 1.5f
            )
            return
        }
        // Otherwise the halves stack top and bottom, each at full width.
        val mid = h / 2f
        scope.drawDotPattern(
            startColor,
            Offset(0.0f, 0.0f),
            w,
            mid
        )
        scope.drawDotPattern(
            endColor,
            Offset(0.0f, mid),
            w,
            mid
        )
        scope.drawLine(
            EndChoiceColor.copy(alpha = 0.35f),
            Offset(w * 0.12f, mid),
            Offset(w * 0.88f, mid),
            strokeWidth = 1.5f
        )
    }
}
