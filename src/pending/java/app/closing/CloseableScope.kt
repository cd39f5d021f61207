/*
 * Wraps a fixed coroutine context as a scope; closing it cancels every coroutine in that context.
 */
package app.closing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * The context is returned as is by coroutineContext, so coroutines launched here and close() act
 * on the same context.
 */
class CloseableScope(@JvmField val context: CoroutineContext) : AutoCloseable, CoroutineScope {
    override val coroutineContext: CoroutineContext get() = context
    override fun close() { context.cancel() }
}
