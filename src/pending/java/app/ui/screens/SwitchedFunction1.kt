/*
 * Bundles several single-argument operations behind one Function1, with the selector choosing the
 * branch and amount as the one shared parameter. Branches 0 and 1 return Ints. Branches 2 and 3
 * draw into a DrawScope, and branch 7 feeds indices to a state; these three return Unit. The
 * remaining branches return whatever their delegated library call returns.
 */
package app.ui.screens

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import coil3.request.ImageRequest
import coil3.request.ImageRequests_androidKt
import io.ktor.websocket.Frame
import io.ktor.websocket.WebSocketDeflateExtension

internal class SwitchedFunction1(
    val amount: Int,
    private val selector: Int,
) : Function1<Any?, Any?> {
    /**
     * Builds selector 7, storing only amount.
     */
    constructor(state: d0.x_2, amount: Int) : this(amount, 7)

    override fun invoke(p1: Any?): Any? =
        when (selector) {
            // For example, amount 3 and p1 4 give 12, while selector 1 gives -12 for the same
            // inputs.
            0 -> (p1 as Int) * amount
            1 -> {
                val time = p1 as Int
                -amount * time
            }
            2 -> {
                val drawScope = p1 as DrawScope
                // For example, width 300 and amount 3 give columnW 100, so lines sit at 100 and
                // 200 with a 12 px inset. An amount of 0 or 1 draws nothing because repeat gets a
                // count below 1.
                val columnW = drawScope.size.width / amount
                val lineW = with(drawScope) { 1.5.dp.toPx() }
                val tickLen = lineW * 4f
                // Each inner column boundary gets a vertical and a horizontal line: a wide faint one, then a thin one.
                repeat(amount - 1) { i ->
                    val t = columnW * (i + 1)
                    val inset = columnW * 0.12f
                    drawScope.drawLine(
                        dimColor.copy(alpha = 0.22f),
                        Offset(t, inset),
                        Offset(t, drawScope.size.height - inset),
                        tickLen,
                        StrokeCap.Round,
                    )
                    // Horizontal lines reuse t, which is measured from the width, so on a
                    // non-square area they do not split the height into amount equal rows.
                    drawScope.drawLine(
                        dimColor.copy(alpha = 0.22f),
                        Offset(inset, t),
                        Offset(drawScope.size.width - inset, t),
                        tickLen,
                        StrokeCap.Round,
                    )
                    drawScope.drawLine(
                        blueColor.copy(alpha = 0.5f),
                        Offset(t, inset),
                        Offset(t, drawScope.size.height - inset),
                        lineW,
                        StrokeCap.Round,
                    )
                    drawScope.drawLine(
                        blueColor.copy(alpha = 0.5f),
                        Offset(inset, t),
                        Offset(drawScope.size.width - inset, t),
                        lineW,
                        StrokeCap.Round,
                    )
                }
            }
            3 -> {
                HandTableComposables.drawDotPattern(p1 as DrawScope, amount, Offset.Zero, p1.size.width, p1.size.height)
            }
            4 -> ImageRequests_androidKt.b(amount, p1 as ImageRequest)
            5 -> ImageRequests_androidKt.a(amount, p1 as ImageRequest)
            6 -> ImageRequests_androidKt.c(amount, p1 as ImageRequest)
            7 -> {
                val state = p1 as f0.u0_2
                // Reads state.a without registering a snapshot read, so this call does not
                // subscribe the surrounding observer to that value.
                val value = Snapshot.withoutReadObservation { state.a }
                // A count of -1 falls back to two items.
                val expected = if (value == -1) 2 else value
                // Calls state.a with consecutive values starting at amount; for example, amount 10
                // and a count of 3 give 10, 11 and 12.
                repeat(expected) { index ->
                    state.a(amount + index)
                }
            }
            else -> {
                val tool = p1 as Frame
                WebSocketDeflateExtension.Config.d(amount, tool)
            }
        }
}
