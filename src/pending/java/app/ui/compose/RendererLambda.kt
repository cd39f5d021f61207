/*
 * Packs several unrelated callbacks into one function object whose mode picks how the target and
 * the input are cast. Modes 0 and 1 make and update a WebRTC SurfaceViewRenderer, using the view's
 * tag to remember which VideoTrack is attached, so it only re-attaches when the track changes.
 * Other modes set layer alpha, write semantics values, or pass the flag on to captured objects.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.ui.compose2.k5_2
import app.ui.compose2.v5_2
import io.ktor.http.CodecsKt
import org.webrtc.EglBase
import org.webrtc.RendererCommon
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack
import kotlin.math.roundToInt

/** [mode] selects which callback this instance runs; [target] and [flag] are its captured values. */
class RendererLambda(
    private val target: Any,
    private val flag: Boolean,
    private val mode: Int,
) : Function1<Any, Any?> {

    /**
     * This takes the flag first and the target second, so callers can use either argument order.
     */
    constructor(flag: Boolean, target: Any, mode: Int) : this(target, flag, mode)

    override fun invoke(input: Any): Any? {
        return when (mode) {
            0 -> {
                val eglContext = target as EglBase.Context
                val context = SurfaceViewRenderer(input as Context)
                // The overlay z-order is set before init runs, while the surface is still being
                // set up.
                if (flag) context.setZOrderMediaOverlay(true)
                // Any failure while setting up the renderer is swallowed, and the view is still
                // returned even if it was not set up.
                runCatching {
                    context.init(eglContext, null)
                    context.setEnableHardwareScaler(true)
                    context.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
                }
                context
            }
            1 -> {
                val track = target as VideoTrack
                val renderer = input as SurfaceViewRenderer
                // The tag holds the currently attached track, and the identity check avoids adding
                // the same sink again on every update.
                val previous = renderer.tag as? VideoTrack
                if (previous !== track) {
                    if (previous != null) {
                        runCatching { previous.removeSink(renderer) }
                    }
                    val result = runCatching { track.addSink(renderer) }
                    // Clearing the tag when addSink fails means the next update will try to attach
                    // the track again.
                    renderer.tag = if (result.isFailure) null else track
                }
                // Mirroring is applied on every call, even when the track has not changed.
                runCatching { renderer.setMirror(flag) }
                Unit
            }
            2 -> {
                val action = target as Function0<*>
                val layer = input as GraphicsLayerScope
                // When the flag is set the layer is forced to full opacity; otherwise the action's
                // numeric result is used as the alpha.
                layer.alpha = if (flag) 1f else (action() as Number).toFloat()
                Unit
            }
            3 -> {
                val state = target as v5_2
                val semanticsScope = input as SemanticsPropertyReceiver
                if (!flag) semanticsScope[z2.w_2.i] = Unit
                // This rounds to two decimals: 0.4567 becomes 46, which becomes 0.46.
                val x = (state.i.floatValue * 100).roundToInt() / 100f
                semanticsScope[z2.w_2.b] = x.toString()
                val property = k5_2(state, 1)
                semanticsScope[z2.m_2.i] = z2.a_2(null, property)
                Unit
            }
            4 -> {
                val context = target as c.f_2
                val call = input as w4.c_2
                val leave = context.a as b.i0_2
                leave.f(flag)
                val dropDown = context.b as d.a_2
                dropDown.f(flag)
                c.d_2(call, context, 0)
            }
            5 -> {
                val context = target as c.h_2
                val call = input as w4.c_2
                context.v(flag)
                c.d_2(call, context, 1)
            }
            else -> CodecsKt.c(target as StringBuilder, flag, input as Byte)
        }
    }
}
