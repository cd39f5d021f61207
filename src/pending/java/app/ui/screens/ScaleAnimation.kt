/*
 * Animates a scale value with a spring whose target and damping depend on kind and on whether the
 * element is active.
 */
package app.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import kotlinx.coroutines.CoroutineScope

class AppScaleAnimation(
    val scale: Animatable<Float, AnimationVector1D>,
    val active: Boolean,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * This constructor always uses kind 0.
     */
    constructor(active: Boolean, scale: Animatable<Float, AnimationVector1D>) : this(scale, active, 0)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // Kind 0 springs up to full size only when active and leaves the scale untouched
            // otherwise.
            0 -> if (active) {
                scale.animateTo(1.0f, spring(dampingRatio = 0.5f, stiffness = 420.0f))
            }
            // Kinds 1 and above always animate, shrinking an inactive element to 0.96 or 0.98.
            1 -> scale.animateTo(if (active) 1.0f else 0.96f, spring(dampingRatio = 0.6f))
            else -> scale.animateTo(if (active) 1.0f else 0.98f, spring(dampingRatio = 0.6f))
        }
    }
}
