/*
 * Runs as a suspendable block that writes the milliseconds passed since startMillis into
 * elapsedState, suspends on a 200 ms delay, and repeats until the coroutine is cancelled. create
 * makes a fresh instance bound to a completion handle, and invoke starts that instance. Each
 * resume re-enters invokeSuspend, which uses label to tell a first run from a resumed one. Both
 * variant values write the same value.
 */
package app.ui.screens

import androidx.compose.runtime.k2_2
import concurrency.Delays
import concurrency.Scope
import core.EmptyResult
import coroutines.ContinuationHandle
import coroutines.SuspendBlock
import coroutines.SuspendState
import functions.TwoArgFunction
import results.ResultChecks

/** Writes the time passed since [startMillis] into [elapsedState] every 200 ms. */
class ElapsedTimerEffect(
    @JvmField val startMillis: Long,
    @JvmField val elapsedState: k2_2,
    continuation: ContinuationHandle?,
    @JvmField val variant: Int
) : SuspendBlock(2, continuation), TwoArgFunction {

    /**
     * State marker: 0 before the first run and 1 once a delay has been requested; invokeSuspend
     * rejects any other value with IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Copies startMillis and elapsedState into a new instance bound to completion. Variant 0 stays
     * 0 and every other variant becomes 1.
     */
    override fun create(obj: Any?, completion: ContinuationHandle?): ContinuationHandle {
        when (variant) {
            0 -> {
                val elapsedState = this.elapsedState
                return ElapsedTimerEffect(startMillis, elapsedState, completion, 0)
            }
            else -> {
                val elapsedState = this.elapsedState
                return ElapsedTimerEffect(startMillis, elapsedState, completion, 1)
            }
        }
    }

    /**
     * Always reports suspension. The loop in invokeSuspend can only exit by returning the
     * suspended marker, so ignoring its result loses nothing.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        val variant = this.variant
        val scope = obj as Scope
        val completion = obj2 as ContinuationHandle
        when (variant) {
            0 -> {
                (create(scope, completion) as ElapsedTimerEffect).invokeSuspend(EmptyResult.INSTANCE)
                return SuspendState.COROUTINE_SUSPENDED
            }
            else -> {
                (create(scope, completion) as ElapsedTimerEffect).invokeSuspend(EmptyResult.INSTANCE)
                return SuspendState.COROUTINE_SUSPENDED
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val startMillis = this.startMillis
        val elapsedState = this.elapsedState
        when (variant) {
            0 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultChecks.throwIfFailure(result)
                // When delay completes without suspending, the loop writes again at once. When it
                // suspends, the method returns, and the resume re-enters here with label 1. For
                // example, startMillis 1000 and a clock reading of 1450 write 450.
                do {
                    val elapsed = System.currentTimeMillis() - startMillis
                    val rows: List<*> = TimerColumn.rows
                    elapsedState.setValue(elapsed)
                    this.label = 1
                } while (Delays.delay(200L, this) !== suspended)
                return suspended
            }
            else -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultChecks.throwIfFailure(result)
                do {
                    elapsedState.setValue(System.currentTimeMillis() - startMillis)
                    this.label = 1
                } while (Delays.delay(200L, this) !== suspended)
                return suspended
            }
        }
    }
}
