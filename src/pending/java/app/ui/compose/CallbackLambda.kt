/*
 * Bundles three captured values and an integer opcode into one function object, and routes every
 * invoke call to the body chosen by that opcode. The bodies are unrelated: child placement, canvas
 * drawing, navigation graph setup, view-model construction, text-field state updates, menu
 * building and lifecycle observer registration. Each branch casts arg0, arg1, arg2 and the input
 * to the types it expects, so the opcode and the argument order at the construction site must
 * agree, or the call fails with ClassCastException. Opcode 25 hands the input to handleKeyCommand.
 * Any opcode not matched by a numbered branch, including negative ones, runs the final else
 * branch.
 */
package app.ui.compose

import android.app.RemoteAction
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.textclassifier.TextClassification

import androidx.compose.runtime.internal.composableLambdaInstance

import app.ui.locator.MarketRoute
import app.ui.navigation.FindRouteContent
import app.navigation.GameTableFactory
import app.ui.navigation.NavComposables
import app.navigation.NavComposeLambda
import app.navigation.NavRouteContent
import app.ui.navigation.NavTransitionLambda
import app.navigation.RouteContent
import app.ui.navigation.gameScreen
import app.ui.navigation.tabScreen

import app.ui.screens.IndexedLambda
import app.ui.screens.KeyEventHandler

import app.vicinity.ui.ChatViewModel
import app.vicinity.ui.MarketChatViewModel
import app.vicinity.ui.MarketUiState
import app.vicinity.ui.MarketViewModel
import app.vicinity.ui.RoomChatViewModel
import app.vicinity.ui.RoomsUiState
import app.vicinity.ui.RoomsViewModel

import coil3.compose.AsyncImagePainter
import coil3.compose.internal.UtilsKt

import com.ixverix.vicinity.data.ClassifiedListing
import com.ixverix.vicinity.data.ListingRef
import com.ixverix.vicinity.data.LocationStatus
import com.ixverix.vicinity.data.Person
import com.ixverix.vicinity.data.RoomMember

import io.ktor.client.plugins.cache.HttpCacheKt
import io.ktor.http.content.OutgoingContent

import java.util.Locale

import kotlin.jvm.internal.Ref

import org.koin.compose.KoinApplication_androidKt
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.KoinConfiguration

/**
 * Shared one-argument callback; [opcode] selects which captured body runs with [arg0], [arg1] and [arg2].
 */
class CallbackLambda(
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val opcode: Int,
) : (Any?) -> Any? {

    /** Runs the key command whose ordinal selects the edit applied to the prepared selection. */
    private fun handleKeyCommand(input: Any?): Any {
        // These casts run on every call. A callback built with opcode 25 must carry the command in
        // arg0, the key input owner in arg1 and a BooleanRef in arg2, and must be invoked with the
        // selection object.
        val command = arg0 as k0.f0_2
        val keyInput = arg1 as k0.w0
        val consumed = arg2 as Ref.BooleanRef
        val selection = input as v0.g1_2
        // Only the undo (46) and redo (47) branches set this value. It stays null everywhere else,
        // and keyInput.k is called only when it is non-null.
        var restored: h3.z_2? = null
        // Ordinals 0 to 48 have branches, and 12 and 48 do nothing. Any other ordinal throws
        // NoWhenBranchMatchedException, so adding a constant to the command enum needs a branch
        // here.
        when (command.ordinal) {
            // Clears selection.e.a first, then does nothing more on empty text. If
            // c3.n0_2.c(selection.f) holds, it calls i(). Otherwise f() decides whether the start
            // or the end of selection.f is passed to q as both arguments.
            0 -> {
                selection.e.a = null
                if (selection.g.i.length > 0) {
                    if (c3.n0_2.c(selection.f)) {
                        selection.i()
                    } else if (selection.f()) {
                        val start = c3.n0_2.f(selection.f)
                        selection.q(start, start)
                    } else {
                        val end = c3.n0_2.e(selection.f)
                        selection.q(end, end)
                    }
                }
            }
            // Mirror of ordinal 0: it calls m() in place of i(), and when f() is true it uses the
            // end offset where branch 0 uses the start.
            1 -> {
                selection.e.a = null
                if (selection.g.i.length > 0) {
                    if (c3.n0_2.c(selection.f)) {
                        selection.m()
                    } else if (selection.f()) {
                        val end = c3.n0_2.e(selection.f)
                        selection.q(end, end)
                    } else {
                        val start = c3.n0_2.f(selection.f)
                        selection.q(start, start)
                    }
                }
            }
            // Uses d() when f() is true and e() otherwise. A null offset leaves the selection
            // untouched. For example, e() returning 7 leads to q(7, 7).
            2 -> {
                val cache = selection.e
                cache.a = null
                val text = selection.g.i
                if (text.length > 0) {
                    if (selection.f()) {
                        cache.a = null
                        if (text.length > 0) {
                            val offset = selection.d()
                            if (offset != null) {
                                val target = offset.toInt()
                                selection.q(target, target)
                            }
                        }
                    } else {
                        cache.a = null
                        if (text.length > 0) {
                            val offset = selection.e()
                            if (offset != null) {
                                val target = offset.toInt()
                                selection.q(target, target)
                            }
                        }
                    }
                }
            }
            // Same shape as ordinal 2 with d() and e() swapped. This branch is repeated, followed
            // by p(), as ordinal 35.
            3 -> {
                val cache = selection.e
                cache.a = null
                val text = selection.g.i
                if (text.length > 0) {
                    if (selection.f()) {
                        cache.a = null
                        if (text.length > 0) {
                            val offset = selection.e()
                            if (offset != null) {
                                val target = offset.toInt()
                                selection.q(target, target)
                            }
                        }
                    } else {
                        cache.a = null
                        if (text.length > 0) {
                            val offset = selection.d()
                            if (offset != null) {
                                val target = offset.toInt()
                                selection.q(target, target)
                            }
                        }
                    }
                }
            }
            // Ordinals 4 to 7 call one method each. They have no empty-text guard and do not reset
            // selection.e.a.
            4 -> selection.j()
            5 -> selection.l()
            6 -> selection.o()
            7 -> selection.n()
            // Picks o() or n() from f(). Ordinal 9 swaps the two, and both return early on empty
            // text.
            8 -> {
                selection.e.a = null
                if (selection.g.i.length > 0) {
                    if (selection.f()) {
                        selection.o()
                    } else {
                        selection.n()
                    }
                }
            }
            9 -> {
                selection.e.a = null
                if (selection.g.i.length > 0) {
                    if (selection.f()) {
                        selection.n()
                    } else {
                        selection.o()
                    }
                }
            }
            // Passes -1 to g with the layout in selection.c, and ordinal 11 passes 1. Nothing
            // happens when the text is empty or c is null.
            10 -> {
                if (selection.g.i.length > 0) {
                    val layout = selection.c
                    if (layout != null) {
                        val target = selection.g(layout, -1)
                        selection.q(target, target)
                    }
                }
            }
            11 -> {
                if (selection.g.i.length > 0) {
                    val layout = selection.c
                    if (layout != null) {
                        val target = selection.g(layout, 1)
                        selection.q(target, target)
                    }
                }
            }
            // Both ordinals do nothing, but they still fall through to return Unit.
            12, 48 -> {
            }
            // Like ordinals 10 and 11, but reads selection.i and calls h instead of g. Ordinal 14
            // passes 1 in place of -1.
            13 -> {
                if (selection.g.i.length > 0) {
                    val layoutState = selection.i
                    if (layoutState != null) {
                        val target = selection.h(layoutState, -1)
                        selection.q(target, target)
                    }
                }
            }
            14 -> {
                if (selection.g.i.length > 0) {
                    val layoutState = selection.i
                    if (layoutState != null) {
                        val target = selection.h(layoutState, 1)
                        selection.q(target, target)
                    }
                }
            }
            // Passes 0 to q as both arguments, so for any non-empty text the result is q(0, 0).
            15 -> {
                selection.e.a = null
                if (selection.g.i.length > 0) {
                    selection.q(0, 0)
                }
            }
            // Passes the text length twice. For "abc" the call is q(3, 3).
            16 -> {
                selection.e.a = null
                val text = selection.g
                if (text.i.length > 0) {
                    val length = text.i.length
                    selection.q(length, length)
                }
            }
            // Ordinals 17 to 19 act on keyInput.b instead of on the selection, and they have no
            // empty-text guard.
            17 -> keyInput.b.d(false)
            18 -> keyInput.b.p()
            19 -> keyInput.b.f()
            20 -> {
                // Ordinals 20 to 25 pass their own ordinal to b_2 and forward the non-null result
                // of selection.a to keyInput.a. A null result sends nothing.
                val commands = selection.a(io.ktor.network.sockets.b_2(20))
                if (commands != null) {
                    keyInput.a(commands)
                }
            }
            21 -> {
                val commands = selection.a(io.ktor.network.sockets.b_2(21))
                if (commands != null) {
                    keyInput.a(commands)
                }
            }
            22 -> {
                val commands = selection.a(io.ktor.network.sockets.b_2(22))
                if (commands != null) {
                    keyInput.a(commands)
                }
            }
            23 -> {
                val commands = selection.a(io.ktor.network.sockets.b_2(23))
                if (commands != null) {
                    keyInput.a(commands)
                }
            }
            24 -> {
                val commands = selection.a(io.ktor.network.sockets.b_2(24))
                if (commands != null) {
                    keyInput.a(commands)
                }
            }
            25 -> {
                val commands = selection.a(io.ktor.network.sockets.b_2(25))
                if (commands != null) {
                    keyInput.a(commands)
                }
            }
            // Spans from 0 to the length. For "hello" the call is q(0, 5).
            26 -> {
                selection.e.a = null
                val text = selection.g
                if (text.i.length > 0) {
                    selection.q(0, text.i.length)
                }
            }
            // Ordinals 27 to 42 each repeat an earlier body and then call p(). The pairs are: 29
            // to 32 match 10, 11, 13 and 14; 33 and 34 match 15 and 16; 35 matches 3; 36 matches
            // 2; 37 to 40 match 4 to 7; 41 and 42 match 8 and 9. Here i() runs without ordinal 0's
            // guards. In every one of these branches p() runs even when the text is empty.
            27 -> {
                selection.i()
                selection.p()
            }
            // Calls m() unconditionally, unlike the guarded m() call in ordinal 1, and then calls
            // p().
            28 -> {
                selection.m()
                selection.p()
            }
            29 -> {
                if (selection.g.i.length > 0) {
                    val layout = selection.c
                    if (layout != null) {
                        val target = selection.g(layout, -1)
                        selection.q(target, target)
                    }
                }
                selection.p()
            }
            30 -> {
                if (selection.g.i.length > 0) {
                    val layout = selection.c
                    if (layout != null) {
                        val target = selection.g(layout, 1)
                        selection.q(target, target)
                    }
                }
                selection.p()
            }
            31 -> {
                if (selection.g.i.length > 0) {
                    val layoutState = selection.i
                    if (layoutState != null) {
                        val target = selection.h(layoutState, -1)
                        selection.q(target, target)
                    }
                }
                selection.p()
            }
            32 -> {
                if (selection.g.i.length > 0) {
                    val layoutState = selection.i
                    if (layoutState != null) {
                        val target = selection.h(layoutState, 1)
                        selection.q(target, target)
                    }
                }
                selection.p()
            }
            33 -> {
                selection.e.a = null
                if (selection.g.i.length > 0) {
                    selection.q(0, 0)
                }
                // p() sits outside the empty-text guard, so it runs even when q was skipped.
                selection.p()
            }
            34 -> {
                selection.e.a = null
                val text = selection.g
                if (text.i.length > 0) {
                    val length = text.i.length
                    selection.q(length, length)
                }
                selection.p()
            }
            35 -> {
                val cache = selection.e
                cache.a = null
                val text = selection.g.i
                if (text.length > 0) {
                    if (selection.f()) {
                        cache.a = null
                        if (text.length > 0) {
                            val offset = selection.e()
                            if (offset != null) {
                                val target = offset.toInt()
                                selection.q(target, target)
                            }
                        }
                    } else {
                        cache.a = null
                        if (text.length > 0) {
                            val offset = selection.d()
                            if (offset != null) {
                                val target = offset.toInt()
                                selection.q(target, target)
                            }
                        }
                    }
                }
                selection.p()
            }
            36 -> {
                val cache = selection.e
                cache.a = null
                val text = selection.g.i
                if (text.length > 0) {
                    if (selection.f()) {
                        cache.a = null
                        if (text.length > 0) {
                            val offset = selection.d()
                            if (offset != null) {
                                val target = offset.toInt()
                                selection.q(target, target)
                            }
                        }
                    } else {
                        cache.a = null
                        if (text.length > 0) {
                            val offset = selection.e()
                            if (offset != null) {
                                val target = offset.toInt()
                                selection.q(target, target)
                            }
                        }
                    }
                }
                selection.p()
            }
            37 -> {
                selection.j()
                selection.p()
            }
            38 -> {
                selection.l()
                selection.p()
            }
            39 -> {
                selection.o()
                selection.p()
            }
            40 -> {
                selection.n()
                selection.p()
            }
            41 -> {
                selection.e.a = null
                if (selection.g.i.length > 0) {
                    if (selection.f()) {
                        selection.o()
                    } else {
                        selection.n()
                    }
                }
                selection.p()
            }
            42 -> {
                selection.e.a = null
                if (selection.g.i.length > 0) {
                    if (selection.f()) {
                        selection.n()
                    } else {
                        selection.o()
                    }
                }
                selection.p()
            }
            43 -> {
                selection.e.a = null
                if (selection.g.i.length > 0) {
                    // Keeps the low 32 bits of the packed selection.f. For example,
                    // 0x0000000200000007 gives 7, which is then passed to q twice.
                    val end = (selection.f and 0xffffffffL).toInt()
                    selection.q(end, end)
                }
            }
            44 -> {
                // When keyInput.e is false, a command built from a newline is sent through
                // keyInput.a. When it is true, nothing is inserted and the flag takes the result
                // of textState.i.r.b at offset keyInput.l.
                if (!keyInput.e) {
                    keyInput.a(a8.a_2.H(h3.a_2("\n", 1)))
                } else {
                    val textState = keyInput.a.x
                    val offset = keyInput.l
                    consumed.element = textState.i.r.b(offset)
                }
            }
            45 -> {
                // Same test as ordinal 44, but with a tab character. When keyInput.e is true the
                // flag is set to false, so the key is reported as not handled.
                if (!keyInput.e) {
                    keyInput.a(a8.a_2.H(h3.a_2("\t", 1)))
                } else {
                    consumed.element = false
                }
            }
            46 -> {
                // First records a snapshot of the current text and selection through history.a,
                // then pops one step. Each node's i field is read as the next-older node and j_2
                // as the stored value. A pop happens only when an older node exists, so the oldest
                // entry is never removed.
                val history = keyInput.h
                if (history != null) {
                    history.a(h3.z_2.a(selection.h, selection.g, selection.f, 4))
                }
                val undoHistory = keyInput.h
                if (undoHistory != null) {
                    // Worked case: the undo chain A <- B <- C has C on top. Undo makes B the top,
                    // pushes C onto the redo chain in history.b, lowers c by the length of C's
                    // text, and restores B.
                    val undoTop = undoHistory.a
                    if (undoTop != null) {
                        val previous = undoTop.i as t0.l_2?
                        if (previous != null) {
                            undoHistory.a = previous
                            undoHistory.c -= (undoTop.j_2 as h3.z_2).a.i.length
                            val undone = undoTop.j_2 as h3.z_2
                            val redoTop = undoHistory.b
                            undoHistory.b = t0.l_2(15, redoTop, undone)
                            restored = previous.j_2 as h3.z_2
                        }
                    }
                    if (restored != null) {
                        keyInput.k.invoke(restored)
                    }
                }
            }
            47 -> {
                // Reverse of undo: pops the redo top, pushes its value onto the undo chain and
                // adds its text length back to c. Unlike 46, it records no snapshot first.
                val history = keyInput.h
                if (history != null) {
                    val redoTop = history.b
                    if (redoTop != null) {
                        history.b = redoTop.i as t0.l_2?
                        val redone = redoTop.j_2 as h3.z_2
                        val undoTop = history.a
                        history.a = t0.l_2(15, undoTop, redone)
                        val size = history.c
                        history.c = redone.a.i.length + size
                        restored = redoTop.j_2 as h3.z_2
                    }
                    if (restored != null) {
                        keyInput.k.invoke(restored)
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // Every handled ordinal returns Unit, so callers cannot tell from the result which branch
        // ran.
        return Unit
    }

    override fun invoke(input: Any?): Any? = when (opcode) {
        // The scale factor is one minus the animatable's current value, applied to both 32-bit
        // halves of the packed size. For example, a value of 0.25 and a width of 200 give 150
        // before density.c0. The low half is masked so that a negative value cannot overwrite the
        // high bits.
        0 -> {
            val animatable = arg0 as t.c_2
            val density = arg1 as o3.c_2
            val size = arg2 as o3.g_2
            val factor = 1.0f - (animatable.d() as Number).toFloat()
            val packed = (density.c0(Float.fromBits((size.a shr 32).toInt()) * factor).toLong() shl 32) or
                (density.c0(Float.fromBits((size.a and 0xffffffffL).toInt()) * factor).toLong() and 0xffffffffL)
            o3.j(packed)
        }
        // Draws the three brushes in order with the same default arguments, so later brushes paint
        // over earlier ones.
        1 -> {
            val firstBrush = arg0 as y1.p0_2
            val secondBrush = arg1 as y1.p0_2
            val thirdBrush = arg2 as y1.p0_2
            val scope = input as a2.g_2
            a2.g_2.K(scope, firstBrush, 0L, 0L, 0.0f, null, 126)
            a2.g_2.K(scope, secondBrush, 0L, 0L, 0.0f, null, 126)
            a2.g_2.K(scope, thirdBrush, 0L, 0L, 0.0f, null, 126)
            Unit
        }
        // Forwards the captured values and the input to a single call and returns its result
        // unchanged.
        2 -> androidx.compose.runtime.saveable.g_2.e(
            arg0 as androidx.compose.runtime.saveable.g_2,
            arg1,
            arg2 as androidx.compose.runtime.saveable.m_2,
            input as androidx.compose.runtime.e1_2,
        )
        3 -> {
            val content = arg0 as p2.k1_2
            val density = arg1 as p2.v0_2
            val other = arg2 as p2.k1_2
            val scope = input as p2.j1_2
            // The content counts as tall when its height exceeds e1.a_2.e converted by density.c0,
            // and tallness selects both gap values. The other placeable is placed at the origin
            // before the content.
            val tall = content.h > density.c0(e1.a_2.e)
            val horizontalGap = if (tall) b1.q_2.b else b1.q_2.d
            val verticalGap = if (tall) b1.q_2.c else b1.q_2.d
            p2.j1_2.r(scope, other, 0, 0)
            // The x position is the smaller of two values: other.h minus the horizontal gap, and
            // scope.d(b1.q_2.f, +infinity) minus content.h. For example, 400 - 16 = 384 against
            // 350 gives 350.
            val x = Math.min(
                other.h - density.c0(horizontalGap),
                scope.d(b1.q_2.f, Float.POSITIVE_INFINITY).toInt() - content.h,
            )
            // The y position starts from the vertical gap shifted by minus content.i. It is then
            // raised to at least scope.d(b1.q_2.e, -infinity).
            val offset = -content.i
            p2.j1_2.r(
                scope,
                content,
                x,
                Math.max(density.c0(verticalGap) + offset, scope.d(b1.q_2.e, Float.NEGATIVE_INFINITY).toInt()),
            )
            Unit
        }
        4 -> {
            val scope = arg0 as k8.b0_2
            val sheetState = arg1 as b1.w4_2
            val onDismiss = arg2 as () -> Any?
            val value = input as Float
            // Starts the work built from the sheet state and the received float, then passes c2_2
            // with onDismiss to j on the returned value. onDismiss is therefore reached only
            // through that attached handler.
            k8.e0_2.z(scope, null, b1.h2_2(sheetState, value, null, 0), 3).j(b1.c2_2(sheetState, onDismiss, 1))
            Unit
        }
        5 -> {
            val labelSize = arg0 as c1.a1_2
            val padding = arg1 as b0.t1_2
            val alignment = arg2 as r1.d_2
            val drawScope = input as a2.e_2
            val size = (labelSize.get() as x1.e_2).a
            // The label width is the high half of the packed size. When it is zero or negative,
            // the content is drawn with no clip band.
            val labelWidth = Float.fromBits((size shr 32).toInt())
            if (labelWidth > 0.0f) {
                val gap = b1.p3_2.a
                val scope = drawScope as r2.g0_2
                val gapPx = scope.V(gap)
                val canvasScope = scope.h
                val startPadding = scope.V(padding.a(scope.layoutDirection))
                val endPadding = scope.V(padding.c(scope.layoutDirection))
                val labelStart = alignment.a(
                    a8.a_2.X(labelWidth),
                    a8.a_2.X(Float.fromBits((canvasScope.b() shr 32).toInt()) - startPadding - endPadding),
                    scope.layoutDirection,
                ) + startPadding
                // Worked case: with a labelWidth of 40, a labelStart of 16 and a gap of 4, the
                // center is 36, so left is 12 and right is 60. Left is clamped at 0 and right at
                // the canvas width.
                val two = 2f
                val halfWidth = labelWidth / two
                val center = labelStart + halfWidth
                val rawLeft = center - halfWidth - gapPx
                val left = if (rawLeft < 0.0f) 0.0f else rawLeft
                val rawRight = center + halfWidth + gapPx
                val width = Float.fromBits((canvasScope.b() shr 32).toInt())
                val right = if (rawRight > width) width else rawRight
                val labelHeight = Float.fromBits((size and 0xffffffffL).toInt())
                // The band's top and bottom are the label height halved on each side of y = 0. A
                // label 20 high gives -10 to 10.
                val top = -labelHeight / two
                val bottom = labelHeight / two
                val drawContext = canvasScope.i
                val previousSize = drawContext.b0()
                // The previous state is saved before drawing, and s2.u_2.p in finally restores it
                // with previousSize even if scope.a() throws.
                drawContext.U().f()
                try {
                    (drawContext.i as a2.d_2).n(left, top, right, bottom, 0)
                    scope.a()
                } finally {
                    s2.u_2.p(drawContext, previousSize)
                }
            } else {
                (drawScope as r2.g0_2).a()
            }
            Unit
        }
        6 -> {
            // The view model shares the api and profile store from MarketRoute. A null context
            // fails at the !! with NullPointerException, and the new view model is the branch
            // result.
            val context = arg0 as Context?
            val routeArg = arg1 as String
            val extraArg = arg2 as String
            ChatViewModel(MarketRoute.api, MarketRoute.profileStore, context!!, routeArg, extraArg, false, false)
        }
        7 -> {
            val navController = arg0 as c5.t_2
            val game = arg1 as String
            val popTarget = arg2 as String
            val next = input as String
            // Builds the path in the form "gametable/<input>/<game>". For example, "t42" and
            // "poker" give "gametable/t42/poker", which must fit the "gametable/{tableId}/{game}"
            // pattern registered in opcode 8.
            navController.a("gametable/" + next + "/" + game, GameTableFactory(popTarget, game, 1))
            Unit
        }
        8 -> {
            val navController = arg0 as c5.t_2
            val onOpen = arg1 as (Any?) -> Any?
            val context = arg2 as Context
            val builder = input as c5.q_2
            // Registers every destination on the builder. Routes go through tabScreen, through
            // gameScreen, or through a_2.p with the flags 254. Only "gameroom" passes two
            // NavTransitionLambda values together with 206. Braced segments are route arguments.
            // Each composableLambdaInstance has its own key, so a new destination needs a new key.
            io.sentry.config.a_2.p(builder, "language", null, null, null, null, composableLambdaInstance(-805089809, true, NavRouteContent(navController, 0)), 254)
            io.sentry.config.a_2.p(builder, "legal", null, null, null, null, composableLambdaInstance(298293272, true, NavRouteContent(navController, 6)), 254)
            io.sentry.config.a_2.p(builder, "myposts", null, null, null, null, composableLambdaInstance(-385937033, true, NavRouteContent(navController, 9)), 254)
            io.sentry.config.a_2.p(builder, "terms", null, null, null, null, composableLambdaInstance(-1070167338, true, NavRouteContent(navController, 10)), 254)
            io.sentry.config.a_2.p(builder, "onboarding", null, null, null, null, composableLambdaInstance(-1754397643, true, NavRouteContent(navController, 11)), 254)
            builder.tabScreen("discover", composableLambdaInstance(1371676999, true, NavComposeLambda(0, onOpen, navController)))
            builder.tabScreen("feed", NavComposables.feedScreen)
            builder.tabScreen("find", composableLambdaInstance(-162107697, true, FindRouteContent(onOpen, 0)))
            builder.tabScreen("market", composableLambdaInstance(-846338002, true, RouteContent(navController, context, 8)))
            io.sentry.config.a_2.p(builder, "saved", null, null, null, null, composableLambdaInstance(1856339348, true, NavComposeLambda(1, onOpen, navController)), 254)
            builder.tabScreen("chats", composableLambdaInstance(-1530568307, true, NavRouteContent(navController, 12)))
            builder.tabScreen("you", composableLambdaInstance(2080168684, true, NavRouteContent(navController, 1)))
            io.sentry.config.a_2.p(builder, "admin", null, null, null, null, composableLambdaInstance(1172109043, true, NavRouteContent(navController, 2)), 254)
            io.sentry.config.a_2.p(builder, "person/{person}", null, null, null, null, composableLambdaInstance(487878738, true, NavRouteContent(navController, 3)), 254)
            io.sentry.config.a_2.p(builder, "chat/{person}", null, null, null, null, composableLambdaInstance(-196351567, true, RouteContent(navController, context, 0)), 254)
            io.sentry.config.a_2.p(builder, "marketchat/{person}/{listing}", null, null, null, null, composableLambdaInstance(-880581872, true, RouteContent(navController, context, 1)), 254)
            io.sentry.config.a_2.p(builder, "roomchat/{roomId}/{roomName}/{roomTopic}/{roomStarter}/{roomCode}", null, null, null, null, composableLambdaInstance(-583841884, true, RouteContent(navController, context, 2)), 254)
            io.sentry.config.a_2.p(builder, "gameroom", null, NavTransitionLambda(20), NavTransitionLambda(21), null, composableLambdaInstance(-1268072189, true, NavRouteContent(navController, 4)), 206)
            builder.gameScreen("realms", composableLambdaInstance(-1742097962, true, NavRouteContent(navController, 5)))
            builder.gameScreen("poker/{tableId}", composableLambdaInstance(1776590399, true, RouteContent(navController, context, 3)))
            builder.gameScreen("gametable/{tableId}/{game}", composableLambdaInstance(1092360094, true, RouteContent(navController, context, 4)))
            builder.gameScreen("party/{kind}/{tableId}", composableLambdaInstance(408129789, true, NavRouteContent(navController, 7)))
            builder.gameScreen("rogue/{tableId}", composableLambdaInstance(-276100516, true, RouteContent(navController, context, 5)))
            builder.gameScreen("hand/{kind}/{tableId}", composableLambdaInstance(-960330821, true, NavRouteContent(navController, 8)))
            builder.gameScreen("trivia/{sessionId}", composableLambdaInstance(-1644561126, true, RouteContent(navController, context, 6)))
            io.sentry.config.a_2.p(builder, "call/{callId}/{title}/{priv}/{video}", null, null, null, null, composableLambdaInstance(-1952302494, true, RouteContent(navController, context, 7)), 254)
            Unit
        }
        9 -> {
            // Same construction as opcode 6, with a Person and a ListingRef in place of the two
            // strings. A null context throws at the !!.
            val context = arg0 as Context?
            val person = arg1 as Person
            val ref = arg2 as ListingRef
            MarketChatViewModel(MarketRoute.api, MarketRoute.profileStore, context!!, person, ref)
        }
        10 -> {
            val label = arg0 as String?
            val scope = arg1 as k8.b0_2
            val sheetState = arg2 as b1.e7_2
            // Adds an entry under the key z2.m_2.c that pairs the label, which may be null, with a
            // CallbackAction2 built from opcode 11, the scope and the sheet state.
            val semantics = input as z2.a0_2
            val action = CallbackAction2(11, scope, sheetState)
            semantics.a(z2.m_2.c, z2.a_2(label, action))
            Unit
        }
        11 -> {
            val measureScope = arg0 as p2.v0_2
            val scrollNode = arg1 as c1.f0_2
            val placeable = arg2 as p2.k1_2
            val scope = input as p2.j1_2
            // The offset source depends on measureScope.T(). A horizontal orientation puts the
            // offset on x and a vertical one puts it on y. Any other orientation places the child
            // at 0, 0.
            val offset = if (measureScope.T()) {
                scrollNode.h.d().d(scrollNode.h.h.value)
            } else {
                scrollNode.h.f()
            }
            val orientation = scrollNode.j
            val offsetX = if (orientation == x.o1_2.Horizontal) offset else 0.0f
            val offsetY = if (orientation != x.o1_2.Vertical) 0.0f else offset
            // scope.h is true only for the duration of the k call and is set back to false right
            // after it.
            scope.h = true
            scope.k(placeable, a8.a_2.X(offsetX), a8.a_2.X(offsetY), 0.0f)
            scope.h = false
            Unit
        }
        12 -> {
            val viewModel = arg0 as MarketViewModel
            val listing = arg1 as ClassifiedListing
            val reportTarget = arg2 as androidx.compose.runtime.k2_2<Any?>
            val reason = input as String
            // The report target is cleared before any filtering. Every listing with a matching id
            // is dropped from allListings, so duplicates with the same id are all removed.
            reportTarget.value = null
            viewModel.allListings = viewModel.allListings.filter { it.id != listing.id }
            val state = viewModel.state
            // A compare-and-set loop: state.h succeeds only if the value is still current.
            // Otherwise the filter is recomputed from the fresh value, so a concurrent update is
            // not lost.
            do {
                val current = state.value
                val uiState = current as MarketUiState
                val remaining = uiState.listings.filter { it.id != listing.id }
            } while (!state.h(current, uiState.copy(listings = remaining)))
            // The report with its reason is started only after the listing is gone from both
            // lists.
            k8.e0_2.z(androidx.lifecycle.o0_2.h(viewModel), null, ClassifiedsAction(viewModel, listing, reason, null, 10), 3)
            Unit
        }
        13 -> {
            val viewModel = arg0 as RoomsViewModel
            val onJoined = arg1 as (Any?) -> Any?
            val joinTarget = arg2 as androidx.compose.runtime.k2_2<Any?>
            val code = input as String
            val onSuccess = DismissHandler(onJoined, joinTarget, 3)
            val state = viewModel.state
            // Trims and upper-cases with Locale.ROOT, so the result does not depend on the device
            // locale. For example, " ab12 " becomes "AB12" and passes the length check, while
            // "ab1" sets the error.
            val normalized = code.trim().uppercase(Locale.ROOT)
            if (normalized.length < 4) {
                do {
                    val current = state.value
                } while (!state.h(current, (current as RoomsUiState).copy(error = "Enter the full room code.")))
            } else if (!(state.value as RoomsUiState).joining) {
                do {
                    val current = state.value
                } while (!state.h(current, (current as RoomsUiState).copy(joining = true, error = null)))
                k8.e0_2.z(androidx.lifecycle.o0_2.h(viewModel), null, PartyAction(viewModel, normalized, onSuccess, null, 21), 3)
            }
            Unit
        }
        14 -> {
            val onGranted = arg0 as () -> Any?
            val context = arg1 as Context?
            val status = arg2 as LocationStatus
            val grants = input as Map<*, *>
            // Any single true grant is enough to call onGranted. An empty map counts as denied and
            // leads to the settings intent.
            if (grants.values.any { it as Boolean }) {
                onGranted()
            } else {
                // A null context throws at the !! inside the try, so that failure is also caught
                // and passed to u6.c_2.q together with any startActivity error.
                try {
                    context!!.startActivity(MarketRoute.location.settingsIntent(status))
                } catch (e: Throwable) {
                    u6.c_2.q(e)
                }
            }
            Unit
        }
        15 -> {
            val members = arg0 as List<*>
            val member = arg1 as RoomMember
            val roomId = arg2 as String
            val scope = input as d0.i_2
            // When the list is empty, one item built from the member is added. Then q always adds
            // members.size items, which is zero in that case.
            if (members.isEmpty()) {
                d0.i_2.p(scope, null, composableLambdaInstance(1446677261, true, b1.d5_2(member, 3)), 3)
            }
            val keyFactory = IndexedLambda(3)
            scope.q(
                members.size,
                KeyEventHandler(7, keyFactory, members),
                ListItemGetterLambda(members, 27),
                composableLambdaInstance(802480018, true, ChatItemContent(roomId, 1, members)),
            )
            Unit
        }
        16 -> {
            val viewModel = arg0 as RoomChatViewModel
            val messageId = arg1 as String
            val pickerTarget = arg2 as androidx.compose.runtime.k2_2<Any?>
            val emoji = input as String
            // The reaction is sent before the picker target is cleared. The view model call and
            // the dismissal always happen together.
            viewModel.react(messageId, emoji)
            pickerTarget.value = null
            Unit
        }
        // Opcodes 17, 18, 20 and 21 forward to library helpers and return their results unchanged.
        17 -> UtilsKt.a(arg0 as d2.a_2, arg1 as d2.a_2, arg2 as d2.a_2, input as AsyncImagePainter.State)
        18 -> UtilsKt.b(arg0 as (Any?) -> Any?, arg1 as (Any?) -> Any?, arg2 as (Any?) -> Any?, input as AsyncImagePainter.State)
        19 -> {
            val entries = arg0 as androidx.compose.runtime.snapshots.a0_2<Any?>
            val entry = arg1 as c5.d_2
            val navigator = arg2 as d5.o_2
            // The entry is added to the snapshot list before the d5.l_2 object is built from it,
            // and that object is returned.
            entries.add(entry)
            d5.l_2(navigator, entry, entries, 0)
        }
        20 -> KoinApplication_androidKt.a(arg0 as Context, arg1 as Level, arg2 as KoinConfiguration, input as KoinApplication)
        21 -> HttpCacheKt.a(arg0 as OutgoingContent, arg1 as (Any?) -> Any?, arg2 as (Any?) -> Any?, input as String)
        22 -> {
            val onValueChange = arg0 as (Any?) -> Any?
            val fieldValue = arg1 as androidx.compose.runtime.k2_2<Any?>
            val lastText = arg2 as androidx.compose.runtime.k2_2<Any?>
            val newValue = input as h3.z_2
            // The whole value is always stored, but onValueChange fires only when the text differs
            // from lastText. For example, a selection-only change on "abc" does not fire it.
            // lastText is updated before the callback.
            fieldValue.value = newValue
            val unchanged = (lastText.value as String?) == newValue.a.i
            val text = newValue.a
            lastText.value = text.i
            if (!unchanged) {
                onValueChange(text.i)
            }
            Unit
        }
        23 -> {
            val state = arg0 as k0.n0_2
            val selectionRange = (arg1 as h3.z_2).b
            val offsetMapping = arg2 as h3.s_2
            val drawScope = input as a2.g_2
            // Nothing is drawn until a layout result exists.
            val layoutResult = state.d()
            if (layoutResult != null) {
                val canvas = drawScope.Y().U()
                val selectionPreview = (state.A.value as c3.n0_2).a
                val deletionPreview = (state.B.value as c3.n0_2).a
                val textLayout = layoutResult.a
                val multiParagraph = textLayout.b
                val layoutInput = textLayout.a
                val highlightPaint = state.y
                val highlightColor = state.z
                // Exactly one highlight is drawn. A selection preview wins over a deletion
                // preview, which wins over the real selection range, and equal mapped start and
                // end offsets draw nothing.
                if (!c3.n0_2.c(selectionPreview)) {
                    highlightPaint.g(highlightColor)
                    val start = offsetMapping.e(c3.n0_2.f(selectionPreview))
                    val end = offsetMapping.e(c3.n0_2.e(selectionPreview))
                    if (start != end) {
                        canvas.h(textLayout.i(start, end), highlightPaint)
                    }
                } else if (!c3.n0_2.c(deletionPreview)) {
                    // A raw color of 16 is treated as missing and falls back to y1.t_2.b. The
                    // deletion highlight keeps the text color's alpha multiplied by 0.2, so an
                    // alpha of 1.0 becomes 0.2.
                    val rawColor = layoutInput.b.b()
                    var boxedColor: y1.t_2? = y1.t_2(rawColor)
                    if (rawColor == 16L) {
                        boxedColor = null
                    }
                    val textColor = if (boxedColor != null) boxedColor.a else y1.t_2.b
                    highlightPaint.g(y1.t_2.c(textColor, y1.t_2.e(textColor) * 0.2f))
                    val start = offsetMapping.e(c3.n0_2.f(deletionPreview))
                    val end = offsetMapping.e(c3.n0_2.e(deletionPreview))
                    if (start != end) {
                        canvas.h(textLayout.i(start, end), highlightPaint)
                    }
                } else if (!c3.n0_2.c(selectionRange)) {
                    highlightPaint.g(highlightColor)
                    val start = offsetMapping.e(c3.n0_2.f(selectionRange))
                    val end = offsetMapping.e(c3.n0_2.e(selectionRange))
                    if (start != end) {
                        canvas.h(textLayout.i(start, end), highlightPaint)
                    }
                }
                // Clipping applies only when textLayout.d() holds and layoutInput.f is not 3.
                // canvas.f() and canvas.q() run only in that case, and q sits in finally so the
                // two calls stay paired.
                val clip = textLayout.d() && layoutInput.f != 3
                if (clip) {
                    val size = textLayout.c
                    // The clip bounds run from 0 to the layout size, with each integer half
                    // converted to float bits and repacked.
                    val bounds = t3.a_2.a(
                        0L,
                        ((size shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or
                            ((size and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL),
                    )
                    canvas.f()
                    y1.r_2.s(canvas, bounds)
                }
                val style = layoutInput.b.a
                val styleDecoration = style.m
                val brushStyle = style.a
                // A missing decoration, shadow or draw style falls back to its default. The brush
                // path uses the style alpha unless the style is unspecified, in which case it uses
                // 1.0.
                val decoration = styleDecoration ?: n3.l_2.b
                val styleShadow = style.n
                val shadow = styleShadow ?: y1.t0_2.d
                val styleDraw = style.p
                val drawStyle = styleDraw ?: a2.j.a
                try {
                    val brush = brushStyle.b()
                    val unspecified = n3.n_2.a
                    if (brush != null) {
                        c3.o_2.j(multiParagraph, canvas, brush, if (brushStyle != unspecified) brushStyle.alpha else 1.0f, shadow, decoration, drawStyle)
                    } else {
                        val color = if (brushStyle != unspecified) brushStyle.a() else y1.t_2.b
                        c3.o_2.i(multiParagraph, canvas, color, shadow, decoration, drawStyle)
                    }
                } finally {
                    if (clip) {
                        canvas.q()
                    }
                }
            }
            Unit
        }
        24 -> {
            val editProcessor = arg0 as t0.l_2
            val onValueChange = arg1 as (Any?) -> Any?
            val sessionRef = arg2 as Ref.ObjectRef<Any?>
            val commands = input as List<*>
            // The session is read from the ref at call time, so later replacements of the ref are
            // seen. The new value goes to the session, when present, before onValueChange.
            val session = sessionRef.element as h3.f0_2?
            val newValue = editProcessor.p(commands)
            if (session != null) {
                session.a(null, newValue)
            }
            onValueChange(newValue)
            Unit
        }
        // Delegates to handleKeyCommand, which uses arg0 to arg2 as the command, the key input
        // owner and the flag.
        25 -> handleKeyCommand(input)
        26 -> {
            val menu = arg0 as n0.c_2
            val context = arg1 as Context?
            val menuState = arg2 as n0.g_2
            val scope = input as w.d_2
            // Walks the items by index. Items of types other than d_2, h_2 and f_2 are skipped.
            val items = menu.a
            val size = (items as Collection<*>).size
            for (index in 0 until size) {
                val item = (items as List<*>)[index] as n0.b_2
                if (item is n0.d_2) {
                    w.d_2.b(
                        scope,
                        androidx.compose.runtime.z_2(item, 25),
                        if (item.c == 0) null else composableLambdaInstance(-1930700965, true, b1.r4_2(item, 2)),
                        okhttp3.internal.http2.f_2(3, item, menuState),
                        6,
                    )
                } else if (item is n0.h_2) {
                    // Text classification entries are added only on API 28 or higher and only with
                    // a non-null context.
                    if (Build.VERSION.SDK_INT >= 28) {
                        if (context != null) {
                            val actionIndex = item.c
                            val classification: TextClassification = item.b
                            // A negative index builds the item from the classification's own label
                            // and icon. Otherwise it uses the RemoteAction at that index: index 0
                            // always shows its icon, and other indexes show it only when
                            // shouldShowIcon() is true.
                            if (actionIndex < 0) {
                                val label = androidx.compose.runtime.z_2(classification, 26)
                                val icon: Drawable? = classification.icon
                                w.d_2.b(
                                    scope,
                                    label,
                                    if (icon != null) composableLambdaInstance(-1123224187, true, b1.r4_2(icon, 3)) else null,
                                    okhttp3.internal.http2.f_2(4, context, classification),
                                    6,
                                )
                            } else {
                                val action = classification.actions[actionIndex] as RemoteAction
                                val primary = actionIndex == 0
                                w.d_2.b(
                                    scope,
                                    androidx.compose.runtime.z_2(action, 27),
                                    if (!primary && !action.shouldShowIcon()) null else composableLambdaInstance(-1261173016, true, b1.r4_2(action, 4)),
                                    io.ktor.client.engine.okhttp.b_2(action, 20),
                                    6,
                                )
                            }
                        }
                    }
                } else if (item is n0.f_2) {
                    scope.b.add(w.b_2.b)
                }
            }
            Unit
        }
        27 -> {
            val detector = arg0 as v0.k_2
            val observer = arg1 as v0.y_2
            val consumed = arg2 as Ref.BooleanRef
            val change = input as l2.w_2
            // The flag is set only when the detector accepts. Otherwise it keeps its earlier
            // value, so an earlier true is never reset here.
            if (detector.c(change.c, observer)) {
                change.a()
                consumed.element = true
            }
            Unit
        }
        28 -> {
            val manager = arg0 as v0.n1_2
            val scope = arg1 as k8.b0_2
            val context = arg2 as Context
            val builder = input as m0.a_2
            // Builds the menu between two builder.a() calls and adds cut, copy, paste, select all
            // and autofill in that order. The action objects are created even for entries whose
            // condition fails and that are never added.
            builder.a()
            val menuItems = builder.a
            // Cut needs c3.n0_2.c on the selection to be false, j() to be true, f not to be an
            // h3.t_2, and h to be non-null. Copy has the same conditions without j().
            val canCut = !c3.n0_2.c(manager.n().b) && manager.j() && manager.f !is h3.t_2 && manager.h != null
            val cutTask = v0.i1_2(manager, null, 1)
            val cutLauncher = okhttp3.internal.http2.f_2(scope, cutTask)
            val cutResources: Resources = context.resources
            val cutAction = v0.w0(cutLauncher, null, 1)
            if (canCut) {
                val title = cutResources.getString(android.R.string.cut)
                menuItems.g(n0.d_2(n0.e_2.a, title, android.R.attr.actionModeCutDrawable, cutAction))
            }
            val canCopy = !c3.n0_2.c(manager.n().b) && manager.f !is h3.t_2 && manager.h != null
            val copyTask = v0.i1_2(manager, null, 2)
            val copyLauncher = okhttp3.internal.http2.f_2(scope, copyTask)
            val copyResources: Resources = context.resources
            val copyAction = v0.w0(copyLauncher, null, 1)
            if (canCopy) {
                val title = copyResources.getString(android.R.string.copy)
                menuItems.g(n0.d_2(n0.e_2.b, title, android.R.attr.actionModeCopyDrawable, copyAction))
            }
            val canPaste = manager.j() && (manager.x.value as Boolean) && manager.h != null
            val pasteTask = v0.i1_2(manager, null, 3)
            val pasteLauncher = okhttp3.internal.http2.f_2(scope, pasteTask)
            val pasteResources: Resources = context.resources
            val pasteAction = v0.w0(pasteLauncher, null, 1)
            if (canPaste) {
                val title = pasteResources.getString(android.R.string.paste)
                menuItems.g(n0.d_2(n0.e_2.c, title, android.R.attr.actionModePasteDrawable, pasteAction))
            }
            // Select all is offered unless c3.n0_2.d of the selection equals the text length. For
            // example, with 10 characters and d returning 10, it is hidden.
            val canSelectAll = c3.n0_2.d(manager.n().b) != manager.n().a.i.length
            val selectAllFirst = v0.q1_2(manager, 0)
            val selectAllSecond = v0.q1_2(manager, 1)
            val selectAllResources: Resources = context.resources
            val selectAllAction = v0.w0(selectAllSecond, selectAllFirst, 1)
            if (canSelectAll) {
                val title = selectAllResources.getString(android.R.string.selectAll)
                menuItems.g(n0.d_2(n0.e_2.d, title, android.R.attr.actionModeSelectAllDrawable, selectAllAction))
            }
            // Autofill is offered only on API 26 or higher, when j() is true and c3.n0_2.c holds
            // for the selection. Its key, title and icon come from k0.q0_2.Autofill.
            if (Build.VERSION.SDK_INT >= 26) {
                val autofill = k0.q0_2.Autofill
                val canAutofill = manager.j() && c3.n0_2.c(manager.n().b)
                val autofillTask = v0.q1_2(manager, 2)
                val autofillResources: Resources = context.resources
                val autofillAction = v0.w0(autofillTask, null, 1)
                if (canAutofill) {
                    val key = autofill.h
                    val title = autofillResources.getString(autofill.i)
                    val icon = autofill.j
                    menuItems.g(n0.d_2(key, title, icon, autofillAction))
                }
            }
            builder.a()
            Unit
        }
        else -> {
            // Runs for every opcode not matched above. The holder starts empty and is shared with
            // the observer, the observer is added to owner.lifecycle before d5.l_2 is built, and
            // that object is returned.
            val owner = arg0 as androidx.lifecycle.w_2
            val callbacks = arg1 as w4.c_2
            val onEvent = arg2 as (Any?) -> Any?
            val holder = Ref.ObjectRef<Any?>()
            val observer = g4.l_2(callbacks, holder, onEvent, 1)
            owner.lifecycle.a(observer)
            d5.l_2(owner, observer, holder, 2)
        }
    }
}
