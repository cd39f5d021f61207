/*
 * Drives a single Compose float animation, and a caller-supplied mode code chooses both the
 * destination value and the spring or spec used to get there.
 */
package app.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import kotlinx.coroutines.CoroutineScope

/** Animates [animatable] once; [mode] picks the target value and animation spec. */
class AnimationCoroutine(
    private val mode: Int,
    private val animatable: Animatable<Float, AnimationVector1D>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> animatable.animateTo(1f, CellStates.popSpring)
            1 -> animatable.animateTo(1f, CellStates.enterSpring)
            2 -> animatable.animateTo(1f, t.d_2.r(2600, 2, t.v_2.b))
            // Mode 3 is the only branch that animates back toward 0, and it uses the default
            // animation spec rather than a custom spring.
            3 -> animatable.animateTo(0f)
            else -> animatable.animateTo(1f, spring(0.62f, 260f))
        }
    }
}
