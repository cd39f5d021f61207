/*
 * Suspend lambda that animates the layout state's offset toward the position of a target value
 * within a set of anchors. Each invoke builds a fresh instance holding the animatable scope, the
 * anchors and the target, then runs its state machine. Stage 0 works out the start and end and
 * launches the animation; stage 1 is the resume after it suspended.
 */
package app.ui.compose3

import app.ui.compose2.u4_2
import app.ui.compose2.w4_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
class FloatAnimationLambda(
    @JvmField val state: ColumnLayoutState,
    @JvmField val stiffness: Float,
    completion: Continuation<Any?>?,
) : o7.i_2(4, completion), (Any?, Any?, Any?, Any?) -> Any? {

    @JvmField
    var stage = 0

    @JvmField
    var animatable: AnimatableFloatPayload? = null

    @JvmField
    var target: ImmutableListIterator? = null

    @JvmField
    var value: Any? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val scope = p1 as AnimatableFloatPayload
        val anchors = p2 as ImmutableListIterator
        val completion = p4 as Continuation<Any?>
        val lambda = FloatAnimationLambda(state, stiffness, completion)
        lambda.animatable = scope
        lambda.target = anchors
        lambda.value = p3
        return lambda.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = stage
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            u6.c_2.Q(result)
        } else {
            u6.c_2.Q(result)
            val scope = animatable
            // A NaN position ends the call with Unit and no animation.
            val position = target!!.positionOf(value)
            if (!position.isNaN()) {
                val previous = Ref.FloatRef()
                val holder = state
                // A NaN offset starts from 0. Example: offset NaN with position 120 animates from
                // 0 to 120.
                val start = if (holder.offsetState.floatValue.isNaN()) {
                    0.0f
                } else {
                    holder.offsetState.floatValue
                }
                previous.element = start
                val spec = (holder.animationSpecHolder.i as w4_2).c
                val step = u4_2(scope, previous, 1)
                // Fields are cleared before suspending, so the instance keeps no reference to the
                // scope or anchors while it waits. Stage 1 means the next resume only checks the
                // result and returns.
                animatable = null
                target = null
                stage = 1
                if (t.d_2.c(start, position, stiffness, spec, step, this) === suspended) {
                    return suspended
                }
            }
        }
        return Unit
    }
}
