/*
 * Runs one of many callback actions chosen by a selector over two captured values, for example
 * clearing text, navigating by route, launching coroutines, updating view-model state, opening a
 * link or trimming a back stack. Each branch casts both values to the types it needs, so a
 * selector paired with the wrong kinds of values throws ClassCastException only when invoked. Any
 * selector outside 0 to 28 runs the final else branch. The class holds no state beyond the three
 * constructor values.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.navigation.NavLambda
import app.navigation.NavRouteHandler
import app.navigation.TabItem
import app.navigation.encodeRouteArg
import app.ui.screens.ListScrollCoroutine
import app.ui.screens.OptionItem
import app.ui.screens.openLink
import app.vicinity.ui.ActiveCallSession
import app.vicinity.ui.AdminTab
import app.vicinity.ui.AdminUiState
import app.vicinity.ui.AdminViewModel
import app.vicinity.ui.CallRequest
import app.vicinity.ui.GameTableUiState
import app.vicinity.ui.GameViewModel
import app.vicinity.ui.HandTableJob
import app.vicinity.ui.HandViewModel
import app.vicinity.ui.HomeViewModel
import app.vicinity.ui.PokerSeatLambda
import app.vicinity.ui.RoomListHolder
import app.vicinity.ui.RoomsUiState
import app.vicinity.ui.RoomsViewModel
import app.vicinity.ui.TableActionCoroutine
import app.ui.compose2.e7_2
import app.ui.compose2.w4_2
import app.ui.compose2.x4_2
import com.ixverix.vicinity.data.AdminFlaggedUser
import com.ixverix.vicinity.data.AdminMonthlyReport
import com.ixverix.vicinity.data.AdminRegionStats
import com.ixverix.vicinity.data.AdminRoom
import com.ixverix.vicinity.data.ClassifiedListing

class CallbackAction2(val selector: Int, val first: Any?, val second: Any?) : Function0<Any?> {
    /**
     * Fixes the selector at 12, the back-stack trimming branch; the Boolean argument is not used.
     */
    constructor(first: c5.f_2, second: c5.d_2, z: Boolean) : this(12, first, second)

    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                val onText = first as (String) -> Unit
                val onDone = second as () -> Unit
                // The text is cleared before onDone runs, so the callback already sees the empty
                // value.
                onText("")
                onDone()
                return Unit
            }
            1 -> return androidx.compose.runtime.w_2.f(
                first as androidx.compose.runtime.w_2,
                second as androidx.compose.runtime.g2_2,
            )
            2 -> return androidx.compose.runtime.o2_2.a(
                first as androidx.compose.runtime.o2_2,
                second as Function0<Unit>,
            )
            3 -> return androidx.compose.runtime.w3_2.e(
                first as q.r0_2,
                second as androidx.compose.runtime.v0_2,
            )
            4 -> {
                val sheetState = first as w4_2
                val scope = second as k8.b0_2
                // The launch depends on the check against PartiallyExpanded, but the branch
                // returns true whatever that check yields.
                if (sheetState.d.d.invoke(x4_2.PartiallyExpanded) as Boolean) {
                    k8.e0_2.z(scope, null, b1.f2_2(sheetState, null, 7), 3)
                }
                return true
            }
            5 -> {
                val request = first as CallRequest
                val navController = second as c5.t_2
                val info = request.info
                // Both names pass through encodeRouteArg before being put into the path; a video
                // call sets the third segment to 1 and a voice call sets it to 0, and the last
                // segment is always 0.
                val peerId = encodeRouteArg(info.peerId)
                val peerName = encodeRouteArg(info.peerName)
                val videoFlag = if (info.isVideo) 1 else 0
                navController.a(
                    "call/$peerId/$peerName/$videoFlag/0",
                    NavLambda(18),
                )
                return Unit
            }
            6 -> {
                val session = first as ActiveCallSession
                val navController = second as c5.t_2
                // The session's job is launched before navController.c() is called, so the two
                // steps happen in that order on every call.
                k8.e0_2.z(androidx.lifecycle.o0_2.h(session), null, PokerSeatLambda(session, null, 0), 3)
                navController.c()
                return Unit
            }
            7 -> {
                val navController = first as c5.t_2
                // The handler is bound to the same controller it navigates with, using variant 3.
                navController.a((second as TabItem).route, NavRouteHandler(navController, 3))
                return Unit
            }
            8 -> {
                val viewModel = first as HomeViewModel
                val navController = second as c5.t_2
                k8.e0_2.z(androidx.lifecycle.o0_2.h(viewModel), null, VicinityTaskCoroutine(viewModel, null, 6), 3)
                navController.c()
                return Unit
            }
            // Only stores the function in a field; nothing is called here.
            9 -> {
                (first as c.f_2).c = second as Function0<Unit>
                return Unit
            }
            10 -> {
                (first as c.h_2).d = second as Function2<Any?, Any?, Unit>
                return Unit
            }
            11 -> {
                val scope = first as k8.b0_2
                val state = second as e7_2
                k8.e0_2.z(scope, null, c1.u_2(state, null, 0), 3)
                return true
            }
            12 -> {
                val navigatorState = first as c5.f_2
                val popUpTo = second as c5.d_2
                // The read, filter and write of the back stack all happen under the lock on
                // navigatorState.a, so no other holder of that lock can change the stack in
                // between.
                synchronized(navigatorState.a) {
                    val backStack = navigatorState.b
                    val value = backStack.value as Iterable<*>
                    val list = ArrayList<Any?>()
                    // Keep entries up to, but not including, the one being popped.
                    for (o in value) {
                        val entry = o
                        val kept = entry
                        // Entries are matched with equals. With a stack of A, B, C and popUpTo B,
                        // the result is A. If popUpTo is not found, every entry is kept.
                        if ((entry as c5.d_2) == popUpTo) {
                            break
                        }
                        list.add(kept)
                    }
                    // The trimmed copy replaces the stack's value in one write.
                    backStack.j(null, list)
                }
                return Unit
            }
            13 -> {
                (first as Function1<AdminRoom, Unit>).invoke(second as AdminRoom)
                return Unit
            }
            14 -> {
                (first as Function1<String, Unit>).invoke((second as AdminRegionStats).id)
                return Unit
            }
            15 -> {
                val viewModel = first as AdminViewModel
                val window = second as String
                val flow = viewModel.mutableState
                // Loops, re-reading the value each pass, until the call with the read value and
                // its copy returns true; only window changes.
                while (true) {
                    val current = flow.value
                    if (flow.h(current, (current as AdminUiState).copy(window = window))) break
                }
                return Unit
            }
            16 -> {
                (first as AdminViewModel).inspectUser((second as AdminFlaggedUser).id)
                return Unit
            }
            17 -> {
                val onUser = first as Function2<String, String, Unit>
                val user = second as AdminFlaggedUser
                onUser(user.id, user.nickname)
                return Unit
            }
            18 -> {
                val viewModel = first as AdminViewModel
                // A blank report month, including spaces only, falls back to currentMonth(); any
                // other string is passed as is.
                val s = ((second as State<*>).value as AdminUiState).reportMonth.let { raw -> if (raw.isBlank()) viewModel.currentMonth() else raw }
                viewModel.selectMonth(s)
                return Unit
            }
            19 -> {
                (first as Function1<AdminMonthlyReport, Unit>).invoke(second as AdminMonthlyReport)
                return Unit
            }
            20 -> {
                val path = first as String
                // The path is appended to the base URL with no separator added, so it must carry
                // its own leading slash when one is needed.
                openLink(second as Context, "https://web.example" + path)
                return Unit
            }
            21 -> {
                (first as Function1<AdminTab, Unit>).invoke(second as AdminTab)
                return Unit
            }
            22 -> {
                // Records the chosen room's id in the caller's state; the holder itself is left
                // unchanged.
                val holder = first as RoomListHolder
                (second as MutableState<Long>).value = holder.room.id
                return Unit
            }
            23 -> {
                val listing = first as ClassifiedListing?
                val categories = second as List<String>
                val category = listing?.category
                // The category comes from the listing if present, else from the call on
                // categories, else from "For Sale". For example, a null listing with an empty
                // result gives "For Sale". The state is created fresh on each invoke.
                return mutableStateOf(category ?: (j7.q_2.I0(categories) as String?) ?: "For Sale")
            }
            24 -> {
                val onText = first as Function1<String, Unit>
                val focus = second as w1.l_2
                onText("")
                // The focus call runs only after the text has been cleared.
                w1.l_2.a(focus)
                return Unit
            }
            25 -> {
                // The visibility flag is turned off first, then dialogTarget is cleared with the
                // same retry loop as branch 15.
                val viewModel = first as RoomsViewModel
                (second as MutableState<Boolean>).value = false
                val flow = viewModel.mutableState
                while (true) {
                    val value = flow.value
                    if (flow.h(value, (value as RoomsUiState).copy(dialogTarget = null))) break
                }
                return Unit
            }
            26 -> {
                val scope = first as k8.b0_2
                val listState = second as d0.x_2
                // The scroll job runs on the scope the caller passed, not on a view-model scope.
                k8.e0_2.z(scope, null, ListScrollCoroutine(listState, null), 3)
                return Unit
            }
            27 -> {
                (first as Function1<String, Unit>).invoke((second as OptionItem).key)
                return Unit
            }
            28 -> {
                // With no table, or when the user is a spectator, nothing is launched, but onDone
                // still runs.
                val viewModel = first as GameViewModel
                val onDone = second as Function0<Unit>
                (viewModel.state.value as GameTableUiState).table?.let { table ->
                    if (!table.isSpectator) {
                        k8.e0_2.z(androidx.lifecycle.o0_2.h(viewModel), null, TableActionCoroutine(viewModel, null, 0), 3)
                    }
                }
                onDone()
                return Unit
            }
            else -> {
                val viewModel = first as HandViewModel
                val onDone = second as Function0<Unit>
                // HandTableJob is launched with variant 1 before onDone is called.
                k8.e0_2.z(androidx.lifecycle.o0_2.h(viewModel), null, HandTableJob(viewModel, null, 1), 3)
                onDone()
                return Unit
            }
        }
    }
}
