/*
 * Packs many small single-argument callbacks into one function type. The index fixed at
 * construction picks the branch that invoke runs, and the argument is cast to the type that branch
 * needs. The branches cover content transitions and fade specs, reducing items to ids, passing
 * JSON and HTTP-timeout setup along, decoding number lists, a clipping draw step and
 * navigation-entry lookups. Case 0 builds its slide offsets from two more instances with indexes 1
 * and 2, so those branches feed its math.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.ComposeNavigator
import coil3.compose.AsyncImagePainter
import coil3.svg.SvgDecoder
import com.ixverix.vicinity.data.CallEngine
import com.ixverix.vicinity.data.NotifyService
import com.ixverix.vicinity.data.Person
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.RoomWhisper
import com.ixverix.vicinity.data.TriviaScore
import com.ixverix.vicinity.data.VicinityApi
import grids.GridScrollPosition
import holders.FloatAnimationHolder
import io.ktor.client.plugins.HttpTimeoutConfig
import io.sentry.util.g_2
import kotlinx.serialization.json.JsonBuilder
import lists.IntPair
import lists.ListItemProvider
import net.NetEntry
import app.vicinity.ui.UiChatMessage

/**
 * index never changes after construction. Any value outside 0 to 28 reaches the list decoding at
 * the end of invoke.
 */
class IndexedLambda(
    val index: Int,
) : (Any?) -> Any? {

    // Both arguments are ignored; this form always selects case 21.
    @Suppress("UNUSED_PARAMETER")
    constructor(index: Int, provider: ListItemProvider) : this(21)

    /**
     * Each branch returns directly, so exactly one runs. An argument of the wrong type throws
     * ClassCastException at that branch's cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> {
                // Both slides use a spring of stiffness 400 with a one-pixel visibility threshold,
                // so the motion counts as settled within one pixel of its target.
                val enter = slideInHorizontally(
                    spring(stiffness = 400f, visibilityThreshold = IntOffset(1, 1)),
                    IndexedLambda(1) as (Int) -> Int,
                ) + fadeIn()
                val exit = slideOutHorizontally(
                    spring(stiffness = 400f, visibilityThreshold = IntOffset(1, 1)),
                    IndexedLambda(2) as (Int) -> Int,
                ) + fadeOut()
                // The incoming pane slides in from a third of its width on the right while the
                // outgoing one slides a third to the left, both fading. For a width of 900 that is
                // a start at 300 and an end at -300.
                return enter togetherWith exit
            }
            1 -> {
                return (p1 as Int) / 3
            }
            2 -> {
                // Negation applies before division, and division truncates toward zero, so 901
                // gives -300.
                return -(p1 as Int) / 3
            }
            3 -> {
                // Cases 3 to 6 reduce an item of exactly the named type to its id.
                return (p1 as RoomWhisper).id
            }
            4 -> {
                return (p1 as UiChatMessage).message.id
            }
            5 -> {
                return (p1 as Person).id
            }
            6 -> {
                return (p1 as TriviaScore).id
            }
            7 -> {
                return g_2.l((p1 as NetEntry).key)
            }
            8 -> {
                return true
            }
            9 -> {
                return AsyncImagePainter.a(p1 as AsyncImagePainter.State)
            }
            10 -> {
                return SvgDecoder.a(p1 as Context)
            }
            11 -> {
                return SvgDecoder.b(p1 as Context)
            }
            // Cases 12 to 18 only send the builder or timeout config to the matching setup and
            // return its result.
            12 -> {
                return CallEngine.configureJson(p1 as JsonBuilder)
            }
            13 -> {
                return NotifyService.configureJson(p1 as JsonBuilder)
            }
            14 -> {
                return ProfileStore.configureJson(p1 as JsonBuilder)
            }
            15 -> {
                return VicinityApi.configureTimeout(p1 as HttpTimeoutConfig)
            }
            16 -> {
                return VicinityApi.configureLongTimeout(p1 as HttpTimeoutConfig)
            }
            17 -> {
                return VicinityApi.configureJson(p1 as JsonBuilder)
            }
            18 -> {
                return VicinityApi.configureShortTimeout(p1 as HttpTimeoutConfig)
            }
            19 -> {
                // The cast still throws on a non-Int argument, and the result is always null.
                p1 as Int
                return null
            }
            20 -> {
                val list = p1 as List<*>
                // Needs at least two numeric entries. toInt truncates, so [3.7, 2] becomes
                // IntPair(3, 2), and a shorter list throws IndexOutOfBoundsException.
                return IntPair((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            21 -> {
                return Unit
            }
            22 -> {
                val drawScope = p1 as ContentDrawScope
                // The clip starts at y = 0 and is unbounded left, right and downward, so only
                // drawing above the top edge is cut off.
                drawScope.clipRect(-Float.MAX_VALUE, 0f, Float.MAX_VALUE, Float.MAX_VALUE) {
                    drawScope.drawContent()
                }
                return Unit
            }
            23 -> {
                return FloatAnimationHolder(Animatable(p1 as Float, Float.VectorConverter))
            }
            24 -> {
                // Builds a SavedStateHandle from the creation extras before passing it on.
                return d5.a_2((p1 as CreationExtras).createSavedStateHandle())
            }
            25 -> {
                // Fades in over 700 ms, and case 27 mirrors it for the exit.
                return fadeIn(tween(700))
            }
            26 -> {
                val entry = (p1 as AnimatedContentTransitionScope<*>).c() as NavBackStackEntry
                val destination = entry.destination as ComposeNavigator.Destination
                for (node in destination.hierarchy) {
                }
                return null
            }
            27 -> {
                return fadeOut(tween(700))
            }
            28 -> {
                return (p1 as NavBackStackEntry).m
            }
        }
        // Decodes the same two-number list as case 20, but into GridScrollPosition.
        val list = p1 as List<*>
        return GridScrollPosition((list[0] as Number).toInt(), (list[1] as Number).toInt())
    }
}
