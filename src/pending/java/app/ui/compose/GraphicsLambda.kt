/*
 * Supplies graphics-layer and drawing callbacks driven by one observed state, with a selector
 * picking how the state's value is applied. Some branches read a number to set scale or alpha, or
 * to place a pulse circle or a light diagonal band. Others treat the value as a function and apply
 * it to the argument.
 */
package app.ui.compose

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui.theme.AppColors

class GraphicsLambda(val state: State<*>, val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (selector) {
            0 -> {
                val layer = arg as GraphicsLayerScope
                // The same value drives both axes, so the scaling stays uniform.
                layer.scaleX = (state.value as Number).toFloat()
                layer.scaleY = (state.value as Number).toFloat()
                return Unit
            }
            1 -> {
                val canvas = arg as DrawScope
                val radius = canvas.size.minDimension / 2.0f
                val base = AppColors.highlight
                val v = (state.value as Number).toFloat()
                // At v = 0 the circle has alpha 0.45 and a radius of 0.62 times half the smaller
                // side; at v = 1 it is fully transparent and fills that half side.
                canvas.drawCircle(
                    color = base.copy(alpha = (1.0f - v) * 0.45f),
                    radius = (v * 0.38f + 0.62f) * radius,
                )
                return Unit
            }
            2 -> {
                (arg as GraphicsLayerScope).alpha = (state.value as Number).toFloat()
                return Unit
            }
            3 -> {
                (arg as GraphicsLayerScope).alpha = (state.value as Number).toFloat()
                return Unit
            }
            4 -> {
                val layer = arg as GraphicsLayerScope
                layer.scaleX = (state.value as Number).toFloat()
                layer.scaleY = (state.value as Number).toFloat()
                return Unit
            }
            5 -> {
                val canvas = arg as DrawScope
                val width = canvas.size.width
                val factor = (state.value as Number).toFloat()
                // The band starts at width times factor along the top edge; for a width of 100 and
                // a factor of 0.5 it runs from x 50 at the top to x 85 at the bottom.
                val scaled = width * factor
                val colors = listOf(
                    Color.Transparent,
                    Color.White.copy(alpha = 0.18f),
                    Color.Transparent,
                )
                // Diagonal band from the top edge at the current offset to the bottom edge.
                canvas.drawRect(
                    brush = Brush.linearGradient(
                        colors = colors,
                        start = Offset(scaled, 0.0f),
                        end = Offset(scaled + width * 0.35f, canvas.size.height),
                    ),
                )
                return Unit
            }
            6 -> {
                val block = arg as x1.b_2
                (state.value as Function1<Any?, Unit>).invoke(block)
                return Unit
            }
            else -> {
                // Any other selector treats the argument as a Float, applies the stored function
                // to it and converts a Number result to Float; any other result type throws.
                val f = arg as Float
                return (((state.value as Function1<Float, Any>).invoke(f)) as Number).toFloat()
            }
        }
    }
}
