/*
 * Runs one suspend action per call, chosen by variant from nineteen numbered branches plus a
 * default, each casting the captured value to the type that branch needs. The caller must pair
 * each variant with a value of the matching type. The input argument is read only by variant 17.
 * Most branches return Unit, while variant 18 and the default return the result of their last
 * call. Variant 14 loops without end and finishes only by cancellation or an exception.
 */
package app.ui.compose

import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.runtime.withFrameMillis
import androidx.compose.runtime.withFrameNanos
import app.vicinity.di.AppContainer
import app.vicinity.ui.ActivityFlowCollector
import app.vicinity.ui.ChannelTaskCoroutine
import app.vicinity.ui.HomeViewModel
import app.vicinity.ui.PartyViewModel
import com.ixverix.vicinity.MainActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Runs one of several coroutine bodies, chosen by [variant], on the captured [value]. */
class VicinityTaskCoroutine(
    private val variant: Int,
    private val value: Any?,
    private val index: Int = 0
) : suspend (Any?) -> Any? {

    /**
     * Every cast is unchecked against variant, so a mismatched value throws ClassCastException
     * when its branch runs.
     */
    override suspend fun invoke(input: Any?): Any? {
        return when (variant) {
            0 -> {
                // Waits 4500 ms before calling the lambda; cancellation during the delay means the
                // lambda never runs.
                delay(4500L)
                (value as () -> Unit).invoke()
                Unit
            }
            1 -> {
                (value as b1.w1_2).e.animateTo(0f)
                Unit
            }
            2 -> {
                val source = value as b1.u6_2
                val lastInteraction = Ref.ObjectRef<Any?>()
                // collect suspends until the flow completes, and the shared ObjectRef lets the
                // collector keep a value across emissions.
                source.h.a().collect(a1.i_2(2, lastInteraction, source))
                Unit
            }
            3 -> {
                (value as b1.d7_2).invoke()
                Unit
            }
            4 -> {
                val state = value as e0.u_2
                val position = state.d
                // Prefetching is only reset when the target position differs from the current one.
                if (position.b.intValue != index || position.c.intValue != 0) {
                    val prefetchState = state.m
                    prefetchState.e()
                    prefetchState.b = null
                    prefetchState.c = -1
                }
                // This runs whether or not the reset above happened: with index 5 and current
                // values 5 and 0 the reset is skipped, but a(5, 0) is still called.
                position.a(index, 0)
                position.e = null
                state.j?.i()
                Unit
            }
            5 -> {
                val partyViewModel = value as PartyViewModel
                // Suspends until leavePartyTable returns, and any exception it throws reaches the
                // caller of invoke.
                partyViewModel.api.leavePartyTable(partyViewModel.store.userId, partyViewModel.partyId)
                Unit
            }
            6 -> {
                val homeViewModel = value as HomeViewModel
                homeViewModel.api.leaveRogueTable(homeViewModel.profileStore.userId, homeViewModel.rogueKey)
                Unit
            }
            7 -> {
                val holder = value as f0.y0
                // The spring uses stiffness 400, and the 0.5 visibility threshold lets the
                // animation settle once it is within 0.5 of the target 0.
                holder.b.animateTo(0f, spring(stiffness = 400f, visibilityThreshold = 0.5f), true)
                Unit
            }
            8 -> {
                coroutineScope(androidx.lifecycle.q_2(value as t0.h_2, null, 3))
                Unit
            }
            9 -> {
                val node = value as l2.o0_2
                with(node.k) { node.invoke() }
                Unit
            }
            10 -> {
                t.w0.i(value as t.w0)
                Unit
            }
            11 -> {
                val node = value as v.f0_2
                // The delay length comes from b() on the looked-up object; F runs only after the
                // delay and only if it is non-null.
                delay((r2.l_2.h(node, s2.l1_2.s) as s2.r2_2).b())
                node.F?.invoke()
                Unit
            }
            12 -> {
                val node = value as v.g0_2
                val first = Ref.ObjectRef<Any?>()
                val second = Ref.ObjectRef<Any?>()
                val third = Ref.ObjectRef<Any?>()
                node.h.a().collect(k0.r_2(first, second, third, node, 2))
                Unit
            }
            13 -> {
                t3.a_2.c(value as v.m0_2, null)
                Unit
            }
            14 -> {
                val node = value as v.e1_2
                // Each pass waits for an element from r, then waits one frame if m is set. It
                // rechecks m after that frame because m may be cleared in the meantime.
                node.r?.receive()
                while (true) {
                    if (node.m != null) {
                        withFrameMillis { }
                        val pending = node.m
                        if (pending != null) {
                            (pending as v.r1_2).d()
                        }
                    }
                    node.r?.receive()
                }
            }
            15 -> {
                val node = value as v0.t0_2
                val selection = node.d()
                if (selection != null) {
                    val text = selection.first as c3.g_2
                    val range = (selection.second as c3.n0_2).a
                    node.w?.c(text, range)
                }
                Unit
            }
            16 -> {
                (value as suspend () -> Any?).invoke()
                Unit
            }
            17 -> {
                val scope = input as CoroutineScope
                // withFrameNanos suspends until the next frame, so isActive is checked once per
                // frame and the loop stops after the scope is cancelled.
                while (scope.coroutineContext.isActive) {
                    withFrameNanos { }
                }
                Unit
            }
            18 -> {
                val channel = (value as i5.a_2).f as m8.n_2
                coroutineScope(ChannelTaskCoroutine(channel, null, 23))
            }
            else -> {
                val activity = value as MainActivity
                // Keeps collecting for as long as the admin flow emits, passing each value to a
                // collector built from the activity and 4.
                AppContainer.profileStore.isAdminFlow().collect(ActivityFlowCollector(activity, 4))
            }
        }
    }
}
