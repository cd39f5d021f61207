/*
 * Applies one of two effects, chosen by kind, to whatever argument it is invoked with. Kind 0
 * treats the argument as a GraphicsLayerScope and sets a progress-driven pop-in, hold and fade
 * animation. Every other kind treats it as InspectorInfo and records the four constructor floats
 * as padding values. Both branches cast without checking, so the caller must pair each kind with
 * the matching argument type.
 */
package app.ui.compose

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Dp
import kotlin.math.sin

class AnimatedLayerBlock(
    private val offsetX: Float,
    private val offsetY: Float,
    private val progress: Float,
    private val amplitude: Float,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val layer = p1 as GraphicsLayerScope
                // Subtracting half the layer size puts the layer's centre at (offsetX, offsetY)
                // relative to where it would otherwise sit.
                layer.translationX = offsetX - (layer.size.width / 2f)
                layer.translationY = offsetY - (layer.size.height / 2f)
                // Scale rises from 0.35 to 1.22 by progress 0.1, eases back to 0.96 by 0.22,
                // holds, then grows to 1.42 at progress 1; for example, progress 0.05 gives 0.35 +
                // 0.5 × 0.87 = 0.785.
                val scale = when {
                    progress < 0.1f -> 0.35f + (progress / 0.1f) * 0.87f
                    progress < 0.22f -> 1.22f + ((progress - 0.1f) / 0.12f) * (0.96f - 1.22f)
                    progress < 0.78f -> 0.96f
                    else -> 0.96f + ((progress - 0.78f) / 0.22f) * (1.42f - 0.96f)
                }
                layer.scaleX = scale
                layer.scaleY = scale
                layer.alpha = when {
                    progress < 0.06f -> progress / 0.06f
                    progress < 0.76f -> 1f
                    else -> 1f - ((progress - 0.76f) / 0.24f)
                }
                // The sine is zero at progress 0 and 1 and peaks at amplitude when progress is
                // 0.5.
                layer.rotationZ = sin(progress * 3.14159f) * amplitude
                return Unit
            }

            else -> {
                val modifier = p1 as InspectorInfo
                modifier.name = "padding"
                val properties = modifier.properties
                properties["start"] = Dp(offsetX)
                properties["top"] = Dp(offsetY)
                properties["end"] = Dp(progress)
                properties["bottom"] = Dp(amplitude)
                return Unit
            }
        }
    }
}
