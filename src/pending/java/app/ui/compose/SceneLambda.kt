/*
 * Dispatches on kind to drawing, field-reading and factory behaviours, returning a branch's result
 * or otherwise Unit. Drawing branches read the canvas size from scope.b() and unpack it with
 * highFloat and lowFloat. They treat the high half as horizontal and the low half as vertical, and
 * they pack line ends and circle centres the same way, x first. Most branches cast p1 to the type
 * they need, so a caller must pair each kind with the matching argument.
 */
package app.ui.compose

import android.content.res.Configuration
import android.content.res.Resources
import app.di.AppContainer
import app.navigation.NavLambda
import app.vicinity.ui.RoomSearchViewModel
import com.ixverix.vicinity.data.TableChatMessage
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack

/** Packs two floats into one long, the first one in the high 32 bits. */
private fun packFloats(high: Float, low: Float): Long =
    (high.toRawBits().toLong() shl 32) or (low.toRawBits().toLong() and 0xffffffffL)

/** Float stored in the high 32 bits of a packed value. */
private fun highFloat(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

/** Float stored in the low 32 bits of a packed value. */
private fun lowFloat(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

/**
 * Lambdas of several call sites, selected by [kind].
 */
class SceneLambda(
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> { // 9x9 grid with five marked points.
                val scope = p1 as a2.g_2
                // Both axes use the width. Lines pass through cell centres and are inset half a
                // cell, so a 90-wide canvas gives cell 10, lines at 5, 15, up to 85, each running
                // from 5 to 85.
                val cell = highFloat(scope.b()) / 9f
                val pad = cell * 0.5f
                val end = highFloat(scope.b()) - pad
                for (i in 0 until 9) {
                    val x = (i + 0.5f) * cell
                    val color = GameBoards.hoverTint
                    // The first call draws a horizontal line at y = x and the second a vertical
                    // line at the same x.
                    a2.g_2.X(scope, color, packFloats(pad, x), packFloats(end, x), scope.V(1f), 0, 496)
                    a2.g_2.X(scope, color, packFloats(x, pad), packFloats(x, end), scope.V(1f), 0, 496)
                }
                // Marks sit on cell centres at rows and columns 2, 4 and 6, with a radius of a
                // tenth of a cell.
                for ((r, c) in listOf(2 to 2, 2 to 6, 6 to 2, 6 to 6, 4 to 4)) {
                    a2.g_2.q(
                        scope,
                        GameBoards.hoverTint,
                        cell * 0.1f,
                        packFloats((c + 0.5f) * cell, (r + 0.5f) * cell),
                        null,
                        120,
                    )
                }
            }
            1 -> { // 8x8 board lines with four marked crossings.
                val scope = p1 as a2.g_2
                // Only the seven inner lines are drawn, so there is no outer border. Marks sit on
                // crossings rather than cell centres, at multiples 2 and 6 of the cell.
                val cell = highFloat(scope.b()) / 8f
                for (i in 1 until 8) {
                    val x = i * cell
                    val color = GameBoards.dimTint
                    a2.g_2.X(
                        scope,
                        y1.t_2.c(color, 0.55f),
                        packFloats(x, 0f),
                        packFloats(x, lowFloat(scope.b())),
                        scope.V(1f),
                        0,
                        496,
                    )
                    a2.g_2.X(
                        scope,
                        y1.t_2.c(color, 0.55f),
                        packFloats(0f, x),
                        packFloats(highFloat(scope.b()), x),
                        scope.V(1f),
                        0,
                        496,
                    )
                }
                for ((r, c) in listOf(2 to 2, 2 to 6, 6 to 2, 6 to 6)) {
                    a2.g_2.q(
                        scope,
                        GameBoards.dimTint,
                        cell * 0.09f,
                        packFloats(c * cell, r * cell),
                        null,
                        120,
                    )
                }
            }
            2 -> { // 9x10 board whose inner columns break in the middle.
                val scope = p1 as a2.g_2
                // Cell width comes from the width and cell height from the height, so non-square
                // canvases get non-square cells. Lines are inset half a cell from every edge.
                val cw = highFloat(scope.b()) / 9f
                val ch = lowFloat(scope.b()) / 10f
                val padX = cw * 0.5f
                val gridW = highFloat(scope.b()) - padX
                val padY = ch * 0.5f
                val gridH = lowFloat(scope.b()) - padY
                val thin = scope.V(1f)
                for (r in 0 until 10) {
                    val y = (r + 0.5f) * ch
                    a2.g_2.X(scope, GameBoards.mutedTint, packFloats(padX, y), packFloats(gridW, y), thin, 0, 496)
                }
                for (c in 0 until 9) {
                    val x = (c + 0.5f) * cw
                    // Columns 0 and 8 run the full height. Inner columns stop at 4.5 cell heights
                    // and resume at 5.5, which are the centres of rows 4 and 5, so the gap lies
                    // between those two row lines.
                    val isEdgeCol = c == 0 || c == 8
                    if (isEdgeCol) {
                        a2.g_2.X(scope, GameBoards.mutedTint, packFloats(x, padY), packFloats(x, gridH), thin, 0, 496)
                    } else {
                        val color = GameBoards.mutedTint
                        a2.g_2.X(scope, color, packFloats(x, padY), packFloats(x, 4.5f * ch), thin, 0, 496)
                        a2.g_2.X(scope, color, packFloats(x, 5.5f * ch), packFloats(x, gridH), thin, 0, 496)
                    }
                }
                // drawPointSpikes gets the same cell sizes and stroke, once with 0 and once with
                // 7.
                GameBoards.drawPointSpikes(cw, ch, scope, thin, 0)
                GameBoards.drawPointSpikes(cw, ch, scope, thin, 7)
            }
            3 -> { // Lines between the cells of a nine-cell-wide board.
                val scope = p1 as a2.g_2
                val cell = highFloat(scope.b()) / 9f
                // Eight lines per axis, both spaced by width/9, and each spans the full height or
                // width.
                for (i in 1 until 9) {
                    val x = i * cell
                    val color = GameBoards.softTint
                    a2.g_2.X(
                        scope,
                        color,
                        packFloats(x, 0f),
                        packFloats(x, lowFloat(scope.b())),
                        scope.V(1f),
                        0,
                        496,
                    )
                    a2.g_2.X(
                        scope,
                        color,
                        packFloats(0f, x),
                        packFloats(highFloat(scope.b()), x),
                        scope.V(1f),
                        0,
                        496,
                    )
                }
            }
            4 -> { // Radial glow and graded shading drawn behind the content.
                val scope = p1 as v1.d_2
                val halo = listOf(y1.t_2(y1.t_2.c(y1.t_2.c, 0.11f)), y1.t_2(y1.t_2.f))
                // x sits at half the width and y at minus 12 percent of the height, so a 100 by
                // 200 size packs (50, -24).
                val center = packFloats(
                    highFloat(scope.h.b()) * 0.5f,
                    -lowFloat(scope.h.b()) * 0.12f,
                )
                val haloBrush = io.sentry.hints.j.k(halo, center, x1.e_2.c(scope.h.b()) * 0.95f, 8)
                val sheen = io.sentry.hints.j.o(
                    arrayOf(
                        0f to y1.t_2(y1.t_2.c(y1.t_2.b, 0.17f)),
                        0.32f to y1.t_2(y1.t_2.f),
                        1f to y1.t_2(y1.t_2.c(y1.t_2.b, 0.2f)),
                    ),
                )
                // Returns scope.a's result instead of Unit, handing both brushes to a
                // BrushDrawLambda of kind 1.
                return scope.a(BrushDrawLambda(1, haloBrush, sheen))
            }
            5 -> { // Faint grid lines, one eighth of the width apart.
                val scope = p1 as a2.g_2
                val cell = highFloat(scope.b()) / 8f
                // Steps one cell while x is below the width, so an 80-wide canvas gets lines at 10
                // through 70. The stroke is a fixed 1f rather than scope.V(1f) as in kinds 0 to 3.
                var x = cell
                while (x < highFloat(scope.b())) {
                    val color = ParlourBoards.cellColor
                    a2.g_2.X(
                        scope,
                        y1.t_2.c(color, 0.1f),
                        packFloats(x, 0f),
                        packFloats(x, lowFloat(scope.b())),
                        1f,
                        0,
                        496,
                    )
                    a2.g_2.X(
                        scope,
                        y1.t_2.c(color, 0.1f),
                        packFloats(0f, x),
                        packFloats(highFloat(scope.b()), x),
                        1f,
                        0,
                        496,
                    )
                    x += cell
                }
            }
            6 -> { // Faint grid lines of a ten-cell-wide board.
                val scope = p1 as a2.g_2
                // Nine inner lines per axis at multiples of width/10, with a fixed 1f stroke.
                val cellW = highFloat(scope.b()) / 10
                for (i in 1 until 10) {
                    val x = i * cellW
                    val color = ParlourBoards.shipCellColor
                    a2.g_2.X(
                        scope,
                        y1.t_2.c(color, 0.16f),
                        packFloats(x, 0f),
                        packFloats(x, lowFloat(scope.b())),
                        1f,
                        0,
                        496,
                    )
                    a2.g_2.X(
                        scope,
                        y1.t_2.c(color, 0.16f),
                        packFloats(0f, x),
                        packFloats(highFloat(scope.b()), x),
                        1f,
                        0,
                        496,
                    )
                }
            }
            7 -> {
                val message = p1 as TableChatMessage
                return message.id
            }
            8 -> return 0.5f
            9 -> { // Detaches and releases a video renderer; failures are ignored.
                val r = p1 as SurfaceViewRenderer
                // runCatching swallows any exception, so the tag is still cleared and release
                // still runs after a failure. A tag that is not a VideoTrack skips removeSink.
                runCatching { (r.tag as? VideoTrack)?.removeSink(r) }
                r.tag = null
                runCatching {
                    r.release()
                }
            }
            // Kinds 10 to 14 each forward p1 to one call and return its result.
            10 -> return androidx.compose.runtime.o2_2.b(p1 as androidx.compose.runtime.o2_2.a_2)
            11 -> return androidx.compose.runtime.saveable.g_2.a(p1 as Map<*, *>)
            12 -> return androidx.compose.runtime.saveable.o_2.b(p1)
            13 -> return androidx.compose.runtime.snapshots.a_2.a(p1)
            14 -> return androidx.compose.runtime.snapshots.s_2.a(p1 as androidx.compose.runtime.snapshots.o_2)
            15 -> { // Whether the night UI mode is active.
                val res = p1 as Resources
                val configuration = res.configuration
                // Masking drops the other uiMode bits, such as the mode type. Undefined and
                // no-night values both give false.
                val nightMask = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                return nightMask == Configuration.UI_MODE_NIGHT_YES
            }
            // Kinds 16 to 19 each return one field of a b0.n2 argument.
            16 -> return (p1 as b0.n2).f
            17 -> return (p1 as b0.n2).c
            18 -> return (p1 as b0.n2).g
            19 -> return (p1 as b0.n2).e
            20 -> {
                val writer = p1 as r2.j0_2
                writer.d(b1.q_2.f, (writer.a().v() shr 32).toInt())
                writer.d(b1.q_2.e, 0f)
            }
            21 -> z2.y_2.e(p1 as z2.a0_2, 0)
            22 -> {
                b1.m2_2.a_4
                // Returns true for any p1.
                return true
            }
            23 -> z2.y_2.h(p1 as z2.a0_2)
            24 -> {
                val receiver = p1 as z2.a0_2
                z2.y_2.a
                receiver.a(z2.w_2.x, Unit)
            }
            // Does nothing and returns Unit.
            25 -> {}
            26 -> { // Keyframes turning in 90-degree steps over six seconds.
                val config = p1 as t.f0_2
                // Over 6000, each angle is held for 1200 and the move to the next angle takes 300,
                // e.g. 90 at 300, held to 1500, then 180 at 1800. Only the keyframe at 300 has its
                // b field set.
                config.a = 6000
                config.a(90f, 300).b = e1.q_2.b
                config.a(90f, 1500)
                config.a(180f, 1800)
                config.a(180f, 3000)
                config.a(270f, 3300)
                config.a(270f, 4500)
                config.a(360f, 4800)
                config.a(360f, 6000)
            }
            27 -> {
                val receiver = p1 as z2.a0_2
                z2.y_2.a
                val key = z2.w_2.l
                z2.y_2.a[5]
                receiver.a(key, true)
            }
            28 -> {
                // Wraps an s.m0_2 of NavLambda(9) with this spec in s.b1_2, puts that into s.d1_2
                // with the other arguments null, and returns an s.t0_2 of the result.
                val spec = t.d_2.r(320, 2, t.v_2.a)
                val navLambda = NavLambda(9)
                s.n0_2.a
                val part = s.m0_2(2, navLambda)
                s.t0_2.b
                val partWithSpec = s.b1_2(part, spec)
                val data = s.d1_2(null, partWithSpec, null, null, null, 125)
                return s.t0_2(data)
            }
            else -> {
                // Every kind outside 0 to 28 lands here and builds a new RoomSearchViewModel on
                // each call from AppContainer's api and profileStore.
                val api = AppContainer.api
                val profileStore = AppContainer.profileStore
                return RoomSearchViewModel(profileStore, api)
            }
        }
        // Reached by the kinds that do not return early: 0 to 3, 5, 6, 9, 20, 21 and 23 to 27.
        return Unit
    }
}
