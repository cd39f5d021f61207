/*
 * Puts several three-argument lambdas behind one Function3 and picks the body by index. Indices 0
 * to 7 are Compose content bodies that pass a fixed key and a fixed AppColors value to b1.r6_2.b,
 * or skip when the Composer allows it. Indices 8 to 11 forward their arguments unchanged to Coil
 * and Ktor retry functions. Index 12 adds a color-dependent draw step to a Modifier. Every other
 * index builds a layout from a w.c_2 scope. Trace events bracket the Compose bodies only while
 * tracing is on.
 */
package app.ui.screens

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.theme.AppColors

/** Merged lambda bodies, selected by [index]. */
class UiLambdaDispatcher(val index: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The when is an expression: the Compose content bodies yield Unit, 12 yields a Modifier and 8
     * to 11 yield what the callee returns. Any index outside 0 to 12 reaches else, so a p1 of the
     * wrong type there throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (index) {
        0 -> {
            val p2 = p2 as androidx.compose.runtime.Composer
            // p3 is the Compose change bitmask for this call; the cast fails if a caller passes
            // anything but an Int.
            val changed = p3 as Int
            // The first argument is false only when changed masked with 0x11 is exactly 16:
            // changed = 16 gives false, while 0 or 17 gives true. The low bit goes to
            // shouldExecute separately.
            if (p2.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // Tracing is checked again before traceEventEnd, so start and end appear only as a
                // pair while a trace runs.
                if (isTraceInProgress()) {
                    traceEventStart(-1332291994, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons\$PersonDetailScreenKt.lambda\$-1332291994.<anonymous> (PersonDetailScreen.kt:456)")
                }
                // The Composer p2 is passed through so the call joins this group; the key and
                // AppColors.danger are the only inputs that differ between indices 0 to 7.
                b1.r6_2.b(com.ixverix.vicinity.data.t("common.block", p2, 6), null, AppColors.danger, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2, 384, 0, 262138)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // When the body does not run, the composer keeps what this group emitted last
                // time.
                p2.skipToGroupEnd()
            }
            Unit
        }
        // Index 1 repeats the index 0 pattern with another key; the indices 2, 4 and 7 below use
        // the same key and AppColors.muted and differ only in their trace key and location text.
        1 -> {
            val p2 = p2 as androidx.compose.runtime.Composer
            val changed = p3 as Int
            if (p2.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-940783223, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons\$ProfileScreenKt.lambda\$-940783223.<anonymous> (ProfileScreen.kt:505)")
                }
                b1.r6_2.b(com.ixverix.vicinity.data.t("profile.deleteConfirm", p2, 6), null, AppColors.danger, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2, 384, 0, 262138)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                p2.skipToGroupEnd()
            }
            Unit
        }
        2 -> {
            val p2 = p2 as androidx.compose.runtime.Composer
            val changed = p3 as Int
            if (p2.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-921242101, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons\$ProfileScreenKt.lambda\$-921242101.<anonymous> (ProfileScreen.kt:510)")
                }
                b1.r6_2.b(com.ixverix.vicinity.data.t("common.cancel", p2, 6), null, AppColors.muted, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2, 384, 0, 262138)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                p2.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            val p2 = p2 as androidx.compose.runtime.Composer
            val changed = p3 as Int
            if (p2.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(1764149487, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons\$ProfileScreenKt.lambda\$1764149487.<anonymous> (ProfileScreen.kt:542)")
                }
                b1.r6_2.b(com.ixverix.vicinity.data.t("profile.connectionCopy", p2, 6), null, AppColors.highlight, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2, 384, 0, 262138)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                p2.skipToGroupEnd()
            }
            Unit
        }
        4 -> {
            val p2 = p2 as androidx.compose.runtime.Composer
            val changed = p3 as Int
            if (p2.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(1707284141, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons\$ProfileScreenKt.lambda\$1707284141.<anonymous> (ProfileScreen.kt:547)")
                }
                b1.r6_2.b(com.ixverix.vicinity.data.t("common.cancel", p2, 6), null, AppColors.muted, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2, 384, 0, 262138)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                p2.skipToGroupEnd()
            }
            Unit
        }
        5 -> {
            val p2 = p2 as androidx.compose.runtime.Composer
            val changed = p3 as Int
            if (p2.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-2110872151, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons\$ProfileScreenKt.lambda\$-2110872151.<anonymous> (ProfileScreen.kt:636)")
                }
                b1.r6_2.b(com.ixverix.vicinity.data.t("common.done", p2, 6), null, AppColors.accent, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2, 384, 0, 262138)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                p2.skipToGroupEnd()
            }
            Unit
        }
        6 -> {
            val p2 = p2 as androidx.compose.runtime.Composer
            val changed = p3 as Int
            if (p2.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1745799520, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons\$ProfileScreenKt.lambda\$-1745799520.<anonymous> (ProfileScreen.kt:475)")
                }
                b1.r6_2.b(com.ixverix.vicinity.data.t("common.continue", p2, 6), null, AppColors.accent, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2, 384, 0, 262138)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                p2.skipToGroupEnd()
            }
            Unit
        }
        7 -> {
            val p2 = p2 as androidx.compose.runtime.Composer
            val changed = p3 as Int
            if (p2.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1218405470, changed, -1, "com.ixverix.vicinity.ui.screens.ComposableSingletons\$ProfileScreenKt.lambda\$-1218405470.<anonymous> (ProfileScreen.kt:480)")
                }
                b1.r6_2.b(com.ixverix.vicinity.data.t("common.cancel", p2, 6), null, AppColors.muted, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2, 384, 0, 262138)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                p2.skipToGroupEnd()
            }
            Unit
        }
        // p1 must be a SubcomposeAsyncImageScope; the library function does all the work.
        8 -> coil3.compose.`ComposableSingletons$SubcomposeAsyncImageKt`.a(p1 as coil3.compose.SubcomposeAsyncImageScope, p2 as androidx.compose.runtime.Composer, p3 as Int)
        // Indices 9 and 11 receive a sent request with its response, index 10 receives the request
        // builder with the Throwable that was raised; each result is returned unchanged.
        9 -> io.ktor.client.plugins.HttpRequestRetryConfig.c(p1 as io.ktor.client.plugins.HttpRetryShouldRetryContext, p2 as io.ktor.client.request.HttpRequest, p3 as io.ktor.client.statement.HttpResponse)
        10 -> io.ktor.client.plugins.HttpRequestRetryConfig.b(p1 as io.ktor.client.plugins.HttpRetryShouldRetryContext, p2 as io.ktor.client.request.HttpRequestBuilder, p3 as Throwable)
        11 -> io.ktor.client.plugins.HttpRequestRetryConfig.h(p1 as io.ktor.client.plugins.HttpRetryShouldRetryContext, p2 as io.ktor.client.request.HttpRequest, p3 as io.ktor.client.statement.HttpResponse)
        12 -> {
            val p2 = p2 as androidx.compose.runtime.Composer
            val c = p1 as androidx.compose.ui.Modifier
            val changed = p3 as Int
            // This replace group is always closed by endReplaceGroup below, since no path between
            // them returns early.
            p2.startReplaceGroup(-2126899193)
            if (isTraceInProgress()) {
                traceEventStart(-2126899193, changed, -1, "androidx.compose.foundation.text.drawCursorHandle.<anonymous> (AndroidCursorHandle.android.kt:87)")
            }
            // The color is the a field of the value read from the composition local v0.t1_2.a.
            val color = p2.consume(v0.t1_2.a).a
            val colorChanged = p2.changed(color)
            // On first composition the remembered slot holds Composer.Empty, which forces the draw
            // object to be created.
            var remembered = p2.rememberedValue()
            // Reuse the draw lambda until the color changes.
            if (colorChanged || (remembered == androidx.compose.runtime.Composer.Empty)) {
                // The draw object is built from the current color and stored, so later
                // recompositions with the same color reuse the same instance.
                remembered = a7.g1_2(color, 2)
                p2.updateRememberedValue(remembered)
            }
            val onDraw = remembered as Function1<*, *>
            // then appends to the incoming modifier c, so the modifiers already in its chain are
            // kept ahead of the new step.
            val result = c.then(v1.h_2.f(androidx.compose.ui.Modifier, onDraw))
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            p2.endReplaceGroup()
            result
        }
        else -> {
            val p1 = p1 as w.c_2
            val p2 = p2 as androidx.compose.runtime.Composer
            var changed = p3 as Int
            // Zero low bits mean the caller did not report the state of p1, so the composer is
            // asked: 4 is set if p1 changed and 2 if it did not, e.g. changed = 0 with an
            // unchanged p1 becomes 2.
            if ((changed and 6) == 0) {
                changed = changed or (if (p2.changed(p1)) 4 else 2)
            }
            // Mask 0x13 also covers the p1 bits: changed = 18 (16 plus unchanged p1) gives false,
            // while changed = 20 (p1 changed) gives true.
            if (p2.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1455401925, changed, -1, "androidx.compose.foundation.contextmenu.ComposableSingletons\$ContextMenuUiKt.lambda\$-1455401925.<anonymous> (ContextMenuUi.kt:305)")
                }
                // The chain starts from the bare Modifier companion, not from a caller-supplied
                // modifier, and p1.c is the only value taken from the scope.
                b0.q_2.a(v.n_2.e(androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.b_2.e(b0.d_2.C(androidx.compose.ui.Modifier, 0.0f, w.e_2.l, 1), 1.0f), w.e_2.k), p1.c, y1.e0_2.b), p2, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                p2.skipToGroupEnd()
            }
            Unit
        }
    }
}
