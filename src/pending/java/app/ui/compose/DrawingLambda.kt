/*
 * Provides draw and animation callbacks in one function object, with `kind` chosen at
 * construction. Kind 0 draws three expanding, fading rings around a soft centre glow. Kind 1 tints
 * the whole area with an animated alpha. Any other kind resizes a canvas layer from an animated
 * offset and re-renders it. The public constructors fix the payload: one takes a colour, an
 * animation state and a caller-chosen kind, while the other takes a layer and an offset and always
 * uses kind 2.
 */
package app.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

class DrawingLambda private constructor(
    private val kind: Int,
    private val payload: Any?,
    private val color: Color,
    private val offset: IntOffset,
) : (Any?) -> Any? {

    /**
     * The kind comes from the caller; a value other than 0 or 1 sends the animation state to the
     * layer branch, where its cast fails.
     */
    constructor(color: Color, animation: State<Float>, kind: Int) :
        this(kind, animation, color, IntOffset.Zero)

    constructor(layer: ComposeCanvasLayer, offset: IntOffset) :
        this(2, layer, Color.Unspecified, offset)

    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val animation = payload as State<Float>
            val scope = p as DrawScope

            val center = Offset(scope.size.width / 2f, scope.size.height / 2f)
            // Half the shorter side keeps the largest ring centred on the nearest edge.
            val maxR = scope.size.minDimension / 2f

            // Three rings that grow outwards and fade as they expand
            repeat(3) { wave ->
                val phase = (animation.value + wave / 3f) % 1f
                // Rings are a third of a cycle apart. With an animation value of 0.9, ring 2 has
                // phase 0.567, radius 0.675 × maxR and alpha 0.15.
                val r = (0.25f + phase * 0.75f) * maxR
                val a = (1f - phase) * 0.35f
                scope.drawCircle(
                    color.copy(alpha = a),
                    r,
                    center,
                    style = Stroke(width = with(scope) { 2.dp.toPx() })
                )
            }

            // The centre glow fades from half alpha to fully transparent over 30% of maxR.
            scope.drawCircle(
                brush = Brush.radialGradient(
                    listOf(color.copy(alpha = 0.50f), color.copy(alpha = 0.0f)),
                    center = center,
                    radius = maxR * 0.3f
                ),
                radius = maxR * 0.3f,
                center = center
            )
        }

        1 -> {
            @Suppress("UNCHECKED_CAST")
            val animation = payload as State<Float>
            // Clamping keeps an animation that overshoots within the valid alpha range.
            val alpha = animation.value.coerceIn(0f, 1f)
            val scope = p as DrawScope

            scope.drawRect(color, alpha = alpha)
        }

        else -> {
            val layer = payload as ComposeCanvasLayer

            @Suppress("UNCHECKED_CAST")
            val animatable = p as Animatable<IntOffset, AnimationVector2D>
            // On each animation frame the layer size becomes the animated value plus the fixed
            // offset, and the layer is then rendered again.
            layer.size = animatable.value + offset
            layer.onRender()
        }
    }
}
