/*
 * Dispatches on kind to one of five behaviours, each taking its captured values from first, second
 * and scale and its per-call argument from p1. The three constructors set the same four fields;
 * the third always sets kind to 1. Each branch casts its captures and p1 to the types it expects,
 * so a kind given captures of the wrong types throws ClassCastException on invoke. Every branch
 * returns Unit.
 */
package app.ui.compose

import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong

/** Lambdas of several call sites, selected by [kind]. */
class EffectLambda : (Any?) -> Any? {
    @JvmField val kind: Int
    @JvmField val scale: Float
    @JvmField val first: Any?
    @JvmField val second: Any?

    constructor(scale: Float, first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.scale = scale
        this.first = first
        this.second = second
    }

    /**
     * Differs from the first constructor only in parameter order.
     */
    constructor(first: Any?, scale: Float, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.scale = scale
        this.second = second
    }

    constructor(first: p2.k1_2, second: b1.u6_2, scale: Float) {
        this.kind = 1
        this.first = first
        this.second = second
        this.scale = scale
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> { // Draws both brushes behind the content.
                val bg = first as y1.p0_2
                val fg = second as y1.i0_2
                val scope = p1 as a2.g_2
                a2.g_2.L(scope, bg, scale, 0L, 124)
                a2.g_2.L(scope, fg, scale, 0L, 124)
            }
            1 -> { // Places the child at the animated offset, or at [scale] without an animation.
                val placeable = first as p2.k1_2
                val state = second as b1.u6_2
                val scope = p1 as p2.j1_2
                val animation = state.l
                // A non-null animation overrides scale, and toInt truncates toward zero, so an
                // animated value of 12.7 places the child at 12.
                val offset = if (animation != null) (animation.d() as Number).toFloat() else scale
                p2.j1_2.r(scope, placeable, offset.toInt(), 0)
            }
            2 -> { // Consumes the animated value up to [scale]; stops once it is cut short.
                val bounds = first as Ref.FloatRef
                val consumer: x.s1_2 = second as d0.s_2
                val target = p1 as t.i_2
                // Clamps the target's value toward zero by the sign of scale: with scale 10 a
                // current value of 14 gives bound 10 and 6 gives 6; with scale -10 a value of -14
                // gives -10. A zero scale leaves bound at 0.
                var limit = scale
                var bound = 0f
                if (limit > 0f) {
                    val current = (target.e.value as Number).toFloat()
                    if (!(current > limit)) {
                        limit = current
                    }
                    bound = limit
                } else if (limit < 0f) {
                    val current = (target.e.value as Number).toFloat()
                    if (!(current < limit)) {
                        limit = current
                    }
                    bound = limit
                }
                // bounds.element holds what was already applied, so a bound of 6 after 4 applied
                // passes a delta of 2.
                val delta = bound - bounds.element
                // target.a() runs when the consumer returns a different amount than it was
                // offered, or when clamping made bound differ from the target's value.
                if (delta != consumer.a(delta) || bound != (target.e.value as Number).toFloat()) {
                    target.a()
                }
                // Adds the full delta even after target.a(), so bounds.element always ends equal
                // to bound.
                bounds.element += delta
            }
            3 -> { // Draws the shape moved by [scale] and turned by 45 degrees.
                val shape = first as y1.f_2
                val paint = second as y1.l_2
                val session = (p1 as a2.e_2) as r2.g0_2
                session.a()
                val drawScope = session.h
                val context = drawScope.i
                // previousSize goes back to s2.u_2.p in the finally block, which runs even if
                // drawing throws.
                val previousSize = context.b0()
                context.U().f()
                try {
                    val transform = context.i as a2.d_2
                    transform.D(scale, 0f)
                    transform.A(0L, 45f)
                    drawScope.h(shape, paint)
                } finally {
                    s2.u_2.p(context, previousSize)
                }
            }
            else -> { // One animation frame: advances the state and reports the change.
                val state = first as x.d3_2
                @Suppress("UNCHECKED_CAST")
                val onDelta = second as (Any?) -> Any?
                val time = p1 as Long
                // Long.MIN_VALUE marks a state with no frame yet, so the first frame measures from
                // its own time and gets zero elapsed.
                if (state.b == Long.MIN_VALUE) {
                    state.b = time
                }
                val startValue = state.e
                val initialVector = t.l_2(startValue)
                val zero = x.d3_2.f
                // A zero scale takes play time from state.a.b and avoids dividing by zero.
                // Otherwise elapsed time is divided by scale and rounded, so 32 elapsed at scale 2
                // gives 16.
                val playTime = if (scale == 0f) {
                    state.a.b(t.l_2(startValue), zero, state.c)
                } else {
                    ((time - state.b) / scale).roundToLong()
                }
                val valueAt = (state.a.d(playTime, initialVector, zero, state.c) as t.l_2).a
                state.c = state.a.j(playTime, initialVector, zero, state.c) as t.l_2
                state.b = time
                // Delta is old minus new, so a fall from 10 to 7 reports 3. State is updated
                // before onDelta runs.
                val delta = state.e - valueAt
                state.e = valueAt
                onDelta.invoke(delta)
            }
        }
        return Unit
    }
}
