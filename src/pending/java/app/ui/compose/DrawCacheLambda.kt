/*
 * Builds cached draw or semantics callbacks from one packed Long, where the integer mode decides
 * both how the input is cast and whether the Long is read as a color or as an offset. Modes 0 and
 * 2 build brushes or images once per cache pass and then register a draw callback, mode 1 hands
 * the work off, and the last mode writes a semantics entry.
 */
package app.ui.compose

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.ui.theme.GameColors

/** [packedValue] is read as a color in modes 0 to 2 and as an offset in the last mode. */
class DrawCacheLambda(
    private val packedValue: Long,
    private val mode: Int,
) : Function1<Any, Any?> {

    override fun invoke(input: Any): Any? {
        return when (mode) {
            0 -> {
                val scope = input as CacheDrawScope
                // The packed Long is reinterpreted as the color's raw bits, so the caller must
                // pass a packed color value here.
                val color = Color(packedValue.toULong())
                // The glow is centred horizontally near the top: on a 400×800 area the centre is
                // (200, 112).
                val heroGlow = Brush.radialGradient(
                    colors = listOf(
                        color.copy(alpha = 0.22f),
                        color.copy(alpha = 0.08f),
                        Color.f,
                    ),
                    center = Offset(scope.size.width * 0.5f, scope.size.height * 0.14f),
                    radius = x1.e_2.c(scope.size) * 0.78f,
                )
                // The floor glow sits near the bottom edge, at 94 percent of the height.
                val floorGlow = Brush.radialGradient(
                    colors = listOf(
                        GameColors.accent.copy(alpha = 0.10f),
                        Color.f,
                    ),
                    center = Offset(scope.size.width * 0.5f, scope.size.height * 0.94f),
                    radius = x1.e_2.d(scope.size),
                )
                // The first two stops are the same color, so the darkening is held back toward the
                // outer part of the radius.
                val vignette = Brush.radialGradient(
                    colors = listOf(
                        Color.f,
                        Color.f,
                        Color.b.copy(alpha = 0.58f),
                    ),
                    center = Offset(scope.size.width * 0.5f, scope.size.height * 0.44f),
                    radius = x1.e_2.c(scope.size) * 0.7f,
                )
                // Content is drawn first, so all three brushes paint over it, and the vignette
                // goes last so it also darkens the two glows.
                scope.onDrawWithContent {
                    drawContent()
                    drawRect(heroGlow)
                    drawRect(floorGlow)
                    drawRect(vignette)
                }
            }
            1 -> androidx.compose.runtime.f_2.a(packedValue, input as androidx.compose.runtime.f_2.a_2)
            2 -> {
                val scope = input as CacheDrawScope
                // Half the width is used as the radius, which assumes the handle image fits the
                // cached area's width.
                val radius = scope.size.width / 2f
                val handleImage = v0.v0_2.q(scope, radius)
                val colorFilter = y1.l_2(packedValue, 5)
                // This draws behind the content, so the tinted handle never covers it.
                scope.onDrawBehind {
                    drawImage(handleImage, colorFilter = colorFilter)
                }
            }
            else -> {
                // In the remaining mode the input is a semantics receiver, and the packed Long is
                // passed along as the position value.
                val scope = input as SemanticsPropertyReceiver
                scope[v0.n0_2.c] = v0.m0_2(k0.b0_2.Cursor, packedValue, v0.l0_2.Middle, true)
                // Returns Unit so that every branch yields a value for the Any? result.
                Unit
            }
        }
    }
}
