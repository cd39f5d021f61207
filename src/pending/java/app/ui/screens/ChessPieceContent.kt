/*
 * Renders a centered chess-piece label in a BoxWithConstraints scope, sizing both font and outline
 * stroke from the smaller of the scope's maximum width and height. The Box modifier comes from
 * maybeUse with the filled flag and icon; primaryColor paints the stroke and secondaryColor the
 * text laid over it.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.ui.components.maybeUse

/**
 * Draws the piece label twice, sized to the smaller side of the box: first as an outline,
 * then filled.
 */
class ChessPieceContent(
    val filled: Boolean,
    val icon: Any?,
    val label: String,
    val primaryColor: Color,
    val secondaryColor: Color,
) : @Composable BoxWithConstraintsScope.() -> Unit {
    @Composable
    override fun invoke(p1: BoxWithConstraintsScope) {
        val size = if (p1.maxWidth < p1.maxHeight) p1.maxWidth else p1.maxHeight
        // In a 100 by 200 dp box, size is 100, so the font is 74 sp and the stroke 5.5. A 200 dp
        // box gives 11, clamped to 6, and a 20 dp box gives 1.1, raised to 2.
        val fontSize = (0.74f * size.value).sp
        val strokeWidth = (size.value * 0.055f).coerceIn(2f, 6f)
        Box(
            modifier = maybeUse(Modifier, filled, icon),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = label,
                color = primaryColor,
                fontSize = fontSize,
                style = TextStyle(drawStyle = Stroke(width = strokeWidth, join = StrokeJoin.Round)),
            )
            Text(
                text = label,
                color = secondaryColor,
                fontSize = fontSize,
            )
        }
    }
}
