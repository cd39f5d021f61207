/*
 * Maps one argument to a result by the integer case fixed at construction. The cases build view
 * models, find the Activity behind a context, set flags, and rebuild objects from saved lists.
 * Each call casts the argument to the shape its case expects, so a wrong shape throws
 * ClassCastException or IndexOutOfBoundsException. The instance keeps no state beyond case. Cases
 * 0, 1 and 5 read the shared AppContainer singletons at call time, so the container must be filled
 * before they run.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import app.ui.AppContainer
import app.vicinity.ui.FeedViewModel
import app.vicinity.ui.ProfileViewModel
import app.vicinity.ui.ProfileViewModel2

// Several single-argument lambdas merged into one class; `case` selects the body that runs.
class DispatchLambda(@JvmField val case: Int) : (Any?) -> Any? {
    /**
     * Any case above 28, and any negative case, falls through to the else branch, so an unknown
     * case runs the last restore body instead of failing.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (case) {
            0 -> {
                // The argument is only type-checked here; its contents never reach the view model.
                p1 as y4.c_2
                val api = AppContainer.api
                ProfileViewModel(AppContainer.profileStore, api)
            }
            1 -> {
                p1 as y4.c_2
                // The constructor order differs from case 0: api comes first, then profileStore
                // and location.
                ProfileViewModel2(AppContainer.api, AppContainer.profileStore, AppContainer.location)
            }
            2 -> {
                p1 as s.r_2
                val spec = t.d_2.r(320, 2, t.v_2.a)
                val slide = s.b1_2(s.m0_2(0, OffsetLambda(9)), spec)
                s.s0_2(s.d1_2(null, slide, null, null, null, 125))
            }
            // Cases 3 and 4 run the same body: each sets the flag b on its argument and returns
            // Unit.
            3 -> { p1 as c5.x_2; p1.b = true; Unit }
            4 -> { p1 as c5.x_2; p1.b = true; Unit }
            5 -> {
                p1 as y4.c_2
                val api = AppContainer.api
                FeedViewModel(AppContainer.profileStore, api)
            }
            6 -> {
                // Unwraps the current context until an Activity is found
                var context = (p1 as androidx.compose.runtime.j0_2).getCurrentValue(s2.n0_2.b) as Context?
                var activity: Activity? = null
                // The loop ends when the chain reaches a context that is not a ContextWrapper,
                // which yields null if no Activity was found. A null starting context also yields
                // null, because null fails the is check.
                while (context is ContextWrapper) {
                    // Activity is itself a ContextWrapper, so this test must come before stepping
                    // to baseContext, or the walk would pass it by.
                    if (context is Activity) {
                        activity = context
                        break
                    }
                    context = context.baseContext
                }
                activity
            }
            7 -> { p1 as z2.a0_2; Unit }
            8 -> {
                val node = p1 as c1.t0_2
                node.i = false
                // The flag i is cleared before the call on the node, and this case returns false
                // whatever that call does.
                r2.l_2.t(node).F()
                false
            }
            9 -> { (p1 as c3.b_2) !is c3.u_2 }
            // Formats a half-open range: b = 2 and c = 5 give "[2, 5)".
            10 -> { val range = p1 as c3.r_2; "[${range.b}, ${range.c})" }
            11 -> {
                val list = p1 as List<Any?>
                val first = list[0]
                val saver = c3.e0_2.i
                // Since && binds tighter than ||, a slot stays null when its saved value is null,
                // or when it is false and the saver is not a c3.d0_2. Otherwise the saver restores
                // it; the same rule repeats for all four slots.
                val style = if (first == false && saver !is c3.d0_2 || first == null) null else saver.restore(first) as c3.g0_2?
                val second = list[1]
                val focused = if (second == false && saver !is c3.d0_2 || second == null) null else saver.restore(second) as c3.g0_2?
                val third = list[2]
                val hovered = if (third == false && saver !is c3.d0_2 || third == null) null else saver.restore(third) as c3.g0_2?
                val fourth = list[3]
                val pressed = if (fourth == false && saver !is c3.d0_2 || fourth == null) null else saver.restore(fourth) as c3.g0_2?
                c3.m0_2(style, focused, hovered, pressed)
            }
            12 -> {
                val list = p1 as List<Any?>
                val second = list[1]
                val saver = c3.e0_2.b
                // Annotations in slot 1 may come back null, but the text in slot 0 must be
                // non-null or the !! below throws.
                val annotations = if (second == false && saver !is c3.d0_2 || second == null) null else saver.restore(second) as List<*>?
                val text = list[0] as String?
                c3.g_2(annotations, text!!)
            }
            13 -> { n3.l_2(p1 as Int) }
            14 -> {
                val list = p1 as List<Any?>
                n3.p((list[0] as Number).toFloat(), (list[1] as Number).toFloat())
            }
            15 -> {
                val list = p1 as List<Any>
                val first = list[0]
                val saver = c3.e0_2.x
                // Here the saver is compared with null rather than type-checked. A slot that
                // restores to null makes !! throw NullPointerException, so both slots must hold
                // values.
                val firstLine = (if (first == false && saver == null || first == null) null else saver.b.invoke(first) as o3.o_2?)!!.a
                val second = list[1]
                val restLine = (if (second == false && saver == null || second == null) null else saver.b.invoke(second) as o3.o_2?)!!.a
                n3.q_2(firstLine, restLine)
            }
            16 -> { g3.k_2(p1 as Int) }
            17 -> { n3.a_2(p1 as Float) }
            18 -> {
                val list = p1 as List<Any>
                // Both ends must be non-null Ints, since a null makes !! throw.
                val start = (list[0] as Int?)!!
                val end = (list[1] as Int?)!!
                c3.n0_2(u6.c_2.j(start, end))
            }
            19 -> {
                val list = p1 as List<Any>
                val first = list[0]
                val colorSaver = c3.e0_2.r
                val color = (if (first == false && colorSaver == null || first == null) null else colorSaver.b.invoke(first) as y1.t_2?)!!.a
                val second = list[1]
                val offsetSaver = c3.e0_2.z
                val offset = (if (second == false && offsetSaver == null || second == null) null else offsetSaver.b.invoke(second) as x1.b_2?)!!.a
                // The blur radius is read directly as a Float, while color and offset each go
                // through their own saver first.
                val blurRadius = (list[2] as Float?)!!
                y1.t0_2(color, offset, blurRadius)
            }
            20 -> { n3.k_2(p1 as Int) }
            21 -> {
                val list = p1 as List<Any?>
                val url = (list[0] as String?)!!
                val second = list[1]
                val saver = c3.e0_2.j
                val styles = if (second == false && saver !is c3.d0_2 || second == null) null else saver.restore(second) as c3.m0_2?
                c3.l_2(url, styles)
            }
            22 -> { n3.m_2(p1 as Int) }
            23 -> { n3.d_2(p1 as Int) }
            24 -> {
                val list = p1 as List<Any>
                // Presized to the input length. Every element must restore to non-null, or !!
                // aborts the whole list.
                val result = ArrayList<c3.e_2>(list.size)
                for (index in list.indices) {
                    val item = list[index]
                    val saver = c3.e0_2.c
                    val range = if (item == false && saver !is c3.d0_2 || item == null) null else saver.restore(item) as c3.e_2?
                    result.add(range!!)
                }
                result
            }
            25 -> { g3.i_2(p1 as Int) }
            26 -> { g3.j(p1 as Int) }
            27 -> {
                // A saved false stands for the value built from o3.o_2.c rather than a list.
                if (p1 == false) {
                    o3.o_2(o3.o_2.c)
                } else {
                    val list = p1 as List<Any>
                    val value = (list[0] as Float?)!!
                    val second = list[1]
                    val saver = c3.e0_2.y
                    val type = (if (second == false && saver == null || second == null) null else saver.b.invoke(second) as o3.p?)!!
                    o3.o_2(f8.a0_2.M(type.a, value))
                }
            }
            // Inputs 0 and 1 map to two distinct packed values; every other input, null included,
            // maps to zero.
            28 -> { if (p1 == 0) o3.p(8589934592L) else if (p1 == 1) o3.p(4294967296L) else o3.p(0L) }
            else -> {
                if (p1 == false) {
                    // Both coordinates packed as NaN
                    x1.b_2(9205357640488583168L)
                } else {
                    val list = p1 as List<Any?>
                    val x = (list[0] as Float?)!!
                    val y = (list[1] as Float?)!!
                    // x goes into the high 32 bits and y into the low 32 bits. Masking y keeps the
                    // sign extension of a negative bit pattern from overwriting x: x = 1f
                    // (0x3F800000) with y = -0f (0x80000000) packs to 0x3F80000080000000.
                    x1.b_2((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
                }
            }
        }
    }

}
