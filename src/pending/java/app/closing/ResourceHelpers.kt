/*
 * Independent helpers in an object with no state, grouped as string concatenation, Ktor request
 * setup and execution, Compose composer node and group updates, and resource closing. No helper
 * calls another and none needs a prior call on this object, but several of the Compose helpers end
 * a replace group or node on the composer, so the caller must have opened the matching group or
 * node first. String helpers either return a new String or return and mutate the StringBuilder
 * they were given.
 */
package app.closing

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import androidx.compose.foundation.layout.b_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.n0_2
import androidx.compose.runtime.snapshots.d0_2
import b0.LayoutPolicy
import b0.Layouts
import b0.MeasurePolicy2
import io.buffer.Value
import c5.BackStackEntry
import com.ixverix.vicinity.data.t
import i7.IllegalStateExceptionHolder
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.TypeInfo
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Reflection
import kotlin.jvm.internal.TypeReference
import r.InitializerBuilder
import r1.ModifierChain
import r1.ModifierCompanion
import r2.ComposeNodeFactory
import r2.NodeSetter
import s.AnimatedScope
import y4.InitializerFactory
import y7.Initializer

object ResourceHelpers {

    /**
     * The Boolean is appended as its text, so ("a", "b", true, "c") adds "abtruec" to the builder.
     */
    fun appendWithFlag(
        builder: StringBuilder,
        first: String,
        second: String,
        flag: Boolean,
        third: String
    ) {
        builder.append(first)
        builder.append(second)
        builder.append(flag)
        builder.append(third)
    }

    /**
     * Ktor reads bodyType to choose how the request body is serialized, so this must run before
     * the request is sent.
     */
    fun setTypeInfo(type: ClassReference, reifiedType: TypeReference, builder: HttpRequestBuilder) {
        builder.bodyType = TypeInfo(type, reifiedType)
    }

    /**
     * Ends a replace group after the layout, so the caller must have started one with
     * startReplaceGroup.
     */
    fun composePadded(modifier: ModifierCompanion, padding: Float, composer: Composer, i: Int) {
        Layouts.layout(b_2.q(modifier, padding), composer, i)
        composer.endReplaceGroup()
    }

    /**
     * Closes two open nodes in order, then reports whether a Compose trace is in progress.
     */
    fun endNodesAndCheckTrace(composer: Composer): Boolean {
        composer.endNode()
        composer.endNode()
        return isTraceInProgress()
    }

    /**
     * The !! runs first, so a null value throws NullPointerException before either parameter is
     * checked; a null scope or entry then throws with s or s2 as the parameter name.
     */
    fun unboxChecked(value: Int?, scope: AnimatedScope?, s: String, entry: BackStackEntry?, s2: String): Int {
        val intValue = value!!
        Intrinsics.checkNotNullParameter(scope, s)
        Intrinsics.checkNotNullParameter(entry, s2)
        return intValue
    }

    /**
     * Applies the policy setter, then the locals setter, to the same wrapped composer and returns
     * it.
     */
    fun buildComposeState(
        composer: Composer,
        policy: MeasurePolicy2,
        setter: NodeSetter,
        locals: n0_2,
        setter2: NodeSetter
    ): Composer {
        val composer1 = Updater.constructor_impl(composer)
        Updater.set_impl_2(composer1, policy, setter)
        Updater.set_impl_2(composer1, locals, setter2)
        return composer1
    }

    fun buildComposeStateWithA(
        composer: Composer,
        policy: LayoutPolicy,
        setter: NodeSetter,
        locals: n0_2,
        setter2: NodeSetter
    ): Composer {
        val composer1 = Updater.constructor_impl(composer)
        Updater.set_impl_2(composer1, policy, setter)
        Updater.set_impl_2(composer1, locals, setter2)
        return composer1
    }

    /**
     * The holder is created only if the preceding call returns normally.
     */
    fun createUnsupported(): IllegalStateExceptionHolder {
        d0_2.unsupported()
        return IllegalStateExceptionHolder()
    }

    fun newUrlRequest(url: String): HttpRequestBuilder =
        HttpRequestBuilder().apply { this.url(url) }

    /**
     * The method is set on builder, while the statement is built from builder2 and client.
     */
    fun createStatement(
        builder: HttpRequestBuilder,
        method: HttpMethod,
        builder2: HttpRequestBuilder,
        client: HttpClient
    ): HttpStatement {
        builder.method = method
        return HttpStatement(builder2, client)
    }

    /**
     * The policy goes to composer and the locals go to composer2; i is returned boxed.
     */
    fun setTwoAndReturn(
        composer: Composer,
        policy: LayoutPolicy,
        composer2: Composer,
        locals: n0_2,
        i: Int
    ): Int? {
        Updater.set_impl_2(composer, policy, ComposeNodeFactory.setPolicy)
        Updater.set_impl_2(composer2, locals, ComposeNodeFactory.setLocals)
        return i
    }

    suspend fun executeStatement(client: HttpClient, builder: HttpRequestBuilder): HttpResponse {
        // Suspends until the client has run the request built from builder and returned its
        // response.
        return HttpStatement(builder, client).execute()
    }

    /**
     * For example (3, "px") gives "3px".
     */
    fun concatIntString(i: Int, s: String): String = i.toString() + s

    /**
     * The Int goes between the two strings, so (5, "a", "b") gives "a5b".
     */
    fun concatWithInt(i: Int, s: String, s2: String): String = StringBuilder(s).append(i).append(s2).toString()

    /**
     * Start and end use the same composer and key, so the group balances, while t receives
     * composer2 and i.
     */
    fun translateInGroup(
        composer: Composer,
        key: Int,
        s: String,
        composer2: Composer,
        i: Int
    ): String {
        composer.startReplaceGroup(key)
        val translation = t(s, composer2, i)
        composer.endReplaceGroup()
        return translation
    }

    fun concatWithObject(value: Value, s: String): String = StringBuilder(s).append(value).toString()

    fun concatStrings(s: String, s2: String): String = s + s2

    fun concatFive(
        s: String,
        s2: String,
        s3: String,
        s4: String,
        s5: String
    ): String = StringBuilder(s).append(s2).append(s3).append(s4).append(s5).toString()

    /**
     * The list is appended through its toString, so ("x=", ";", listOf(1, 2)) gives "x=[1, 2];".
     */
    fun concatWithList(s: String, s2: String, list: List<*>): String = StringBuilder(s).append(list).append(s2).toString()

    /**
     * Returns the whole builder contents, not only the appended part, and leaves the builder
     * changed.
     */
    fun appendIntAndBuild(builder: StringBuilder, i: Int, s: String): String {
        builder.append(i)
        builder.append(s)
        return builder.toString()
    }

    fun appendCharAndBuild(builder: StringBuilder, s: String, c: Char): String {
        builder.append(s)
        builder.append(c)
        return builder.toString()
    }

    fun appendTwoAndBuild(builder: StringBuilder, s: String, s2: String): String {
        builder.append(s)
        builder.append(s2)
        return builder.toString()
    }

    /**
     * copyOf(count) keeps the first count arguments or pads with nulls, so a count of 3 over two
     * arguments formats with a null third; the replace group is ended only after formatting
     * succeeds.
     */
    fun formatWithGroup(
        args: Array<Any?>,
        count: Int,
        format: String,
        composer: Composer
    ): String {
        val formatted = String.format(format, *args.copyOf(count))
        composer.endReplaceGroup()
        return formatted
    }

    /**
     * Returns the builder rather than a String so the caller can keep appending.
     */
    fun buildLongString(l: Long, s: String, s2: String): StringBuilder = StringBuilder(s).append(l).append(s2)

    fun buildFiveStrings(
        s: String,
        s2: String,
        s3: String,
        s4: String,
        s5: String
    ): StringBuilder = StringBuilder(s).append(s2).append(s3).append(s4).append(s5)

    /**
     * Registers the initializer under the Kotlin class of clazz before building, then ends the
     * caller's replace group.
     */
    fun provideViewModel(clazz: Class<*>, factory: InitializerBuilder, initializer: Initializer, composer: Composer): InitializerFactory {
        factory.addInitializer(Reflection.getOrCreateKotlinClass(clazz), initializer)
        val viewModel = factory.build()
        composer.endReplaceGroup()
        return viewModel
    }

    /**
     * Stores i as the remembered value before applying setter with i2.
     */
    fun updateAndApply(i: Int, composer: Composer, i2: Int, setter: NodeSetter) {
        composer.updateRememberedValue(i)
        composer.apply(i2, setter)
    }

    /**
     * Runs init on composer, reconcile on composer2 and the modifier setter on composer3, in that
     * order.
     */
    fun initAndReconcile(
        composer: Composer,
        integer: Int?,
        composer2: Composer,
        composer3: Composer,
        modifier: ModifierChain
    ) {
        Updater.init_impl_2(composer, integer, ComposeNodeFactory.initKey)
        Updater.reconcile_impl(composer2, ComposeNodeFactory.reconcile)
        Updater.set_impl_2(composer3, modifier, ComposeNodeFactory.setModifier)
    }

    /**
     * The parameter type is AutoCloseable, so the first branch matches and close() is called; any
     * Throwable it raises is rethrown unchanged.
     */
    fun closeResource(closeable: AutoCloseable) {
        try {
            when (closeable) {
                is AutoCloseable -> closeable.close()
                is ExecutorService -> {
                    var interrupted = false
                    if (closeable !== ForkJoinPool.commonPool()) {
                        var done = closeable.isTerminated
                        if (!done) {
                            closeable.shutdown()
                            while (!done) {
                                try {
                                    done = closeable.awaitTermination(1L, TimeUnit.DAYS)
                                } catch (e: InterruptedException) {
                                    if (!interrupted) {
                                        closeable.shutdownNow()
                                        interrupted = true
                                    }
                                }
                            }
                        }
                    }
                    if (interrupted) Thread.currentThread().interrupt()
                }
                is TypedArray -> closeable.recycle()
                is MediaMetadataRetriever -> closeable.release()
                is MediaDrm -> closeable.release()
                else -> throw IllegalArgumentException()
            }
        } catch (t: Throwable) {
            throw t
        }
    }

    /**
     * For example (1, "x", 2, "y") appends "1x2y".
     */
    fun appendAlternating(
        builder: StringBuilder,
        i: Int,
        s: String,
        i2: Int,
        s2: String
    ) {
        builder.append(i)
        builder.append(s)
        builder.append(i2)
        builder.append(s2)
    }
}
