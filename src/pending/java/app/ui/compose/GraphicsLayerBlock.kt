/*
 * Applies per-frame layer transforms that read an Animatable's current value, with the mode
 * choosing which transform is used. Modes 0, 2, 4 and the fallback all scale evenly, while modes
 * 1, 3 and 5 apply their own shapes of motion.
 */
package app.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

/** Graphics layer block driven by [animatedValue]; [mode] picks the transform. */
class GraphicsLayerBlock(
    private val animatedValue: Animatable<Float, AnimationVector1D>,
    private val mode: Int,
) : Function1<GraphicsLayerScope, Unit> {

    override fun invoke(scope: GraphicsLayerScope) {
        when (mode) {
            0 -> {
                // Reading the value inside the layer block means each frame picks up the latest
                // animation value without recomposing.
                scope.scaleX = animatedValue.value
                scope.scaleY = animatedValue.value
            }
            1 -> {
                val selectionValue = animatedValue.value
                val baseWidth = b1.m2_2.d(scope, selectionValue)
                val baseHeight = b1.m2_2.e(scope, selectionValue)
                // The zero-height guard avoids dividing by zero, and in that case it leaves the
                // vertical scale at 1.
                scope.scaleY = if (baseHeight == 0f) 1f else baseWidth / baseHeight
                scope.x(b1.m2_2.c)
            }
            2 -> {
                scope.scaleX = animatedValue.value
                scope.scaleY = animatedValue.value
            }
            // The value is negated, so at 1 the layer moves up by 14 px.
            3 -> scope.translationY = -animatedValue.value * 14f
            4 -> {
                scope.scaleX = animatedValue.value
                scope.scaleY = animatedValue.value
            }
            5 -> {
                scope.alpha = animatedValue.value
                // At value 0 the layer is invisible, 40 px lower and scaled to 0.92; at 0.5 it is
                // 20 px lower and scaled to 0.96; at 1 it is fully opaque, in place and at full
                // size.
                scope.translationY = (1f - animatedValue.value) * 40f
                scope.scaleX = 0.92f + animatedValue.value * 0.08f
                scope.scaleY = 0.92f + animatedValue.value * 0.08f
            }
            else -> {
                scope.scaleX = animatedValue.value
                scope.scaleY = animatedValue.value
            }
        }
    }
}
