/*
 * Collects stateless helpers used from many call sites: hash combiners that add a component hash
 * and then multiply, StringBuilder concatenations in fixed orders, a null-parameter check that
 * names the calling frame, map-backed writers, and Compose helpers that close groups. None of them
 * keeps state between calls, so they can be called in any order.
 */
package com.ixverix.vicinity.data

import androidx.compose.runtime.a0_2
import androidx.compose.runtime.s_2
import i7.h_2
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.sentry.ILogger
import io.sentry.internal.debugmeta.c_2
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.h0_2
import kotlinx.serialization.json.JsonElement
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import y7.p

// Shared helpers for hashing, string building, serialization writing and composition.
object GeneralUtils {
    /**
     * Float.hashCode is the float's bit pattern, so baseHash 0f, nextHash 5 and multiplier 31 give
     * (0 + 5) * 31 = 155; large products wrap on Int overflow.
     */
    fun combineFloatHash(
        baseHash: Float,
        nextHash: Int,
        multiplier: Int,
    ): Int = (baseHash.hashCode() + nextHash) * multiplier

    /**
     * Long.hashCode folds the high and low halves, so nextHash 1L, baseHash 2 and multiplier 31
     * give (1 + 2) * 31 = 93.
     */
    fun combineLongHash(
        baseHash: Int,
        multiplier: Int,
        nextHash: Long,
    ): Int = (nextHash.hashCode() + baseHash) * multiplier

    /**
     * Boolean.hashCode is 1231 for true and 1237 for false, so true with base 0 and multiplier 1
     * gives 1231.
     */
    fun combineBooleanHash(
        baseHash: Int,
        multiplier: Int,
        nextHash: Boolean,
    ): Int = (nextHash.hashCode() + baseHash) * multiplier

    /**
     * The text goes only to the call below; the returned holder is newly constructed and never
     * receives it.
     */
    fun createHolder(text: String): h_2 {
        o2.a_2.c(text)
        return h_2()
    }

    /**
     * The method is set on httpRequestBuilder while the statement executes block, so the method
     * reaches the request only when both arguments are the same builder.
     */
    suspend fun executeWithMethod(
        httpRequestBuilder: HttpRequestBuilder,
        method: HttpMethod,
        block: HttpRequestBuilder,
        client: HttpClient,
    ): Any? {
        httpRequestBuilder.method = method
        return HttpStatement(block, client).execute()
    }

    /**
     * The char comes last: ('!', "a", "b") gives "ab!".
     */
    fun appendWithChar(
        char: Char,
        text: String,
        text1: String,
    ): String = StringBuilder(text).append(text1).append(char).toString()

    fun appendInt(
        num: Int,
        text: String,
    ): String = StringBuilder(text).append(num).toString()

    fun concatLong(
        num: Long,
        text: String,
        text1: String,
    ): String = StringBuilder(text).append(num).append(text1).toString()

    fun concatIntChar(
        text: String,
        num: Int,
        char: Char,
    ): String = StringBuilder(text).append(num).append(char).toString()

    /**
     * The numbers interleave with the strings: ("x=", ", y=", 1, 2) gives "x=1, y=2".
     */
    fun concatIntsAndStrings(
        text: String,
        text1: String,
        num: Int,
        num2: Int,
    ): String = StringBuilder(text).append(num).append(text1).append(num2).toString()

    /**
     * Mutates the caller's builder and returns its whole contents, not just the appended part.
     */
    fun appendFloatChar(
        sb: StringBuilder,
        f: Float,
        c: Char,
    ): String {
        sb.append(f)
        sb.append(c)
        return sb.toString()
    }

    fun appendIntChar(
        sb: StringBuilder,
        num: Int,
        ch: Char,
    ): String {
        sb.append(num)
        sb.append(ch)
        return sb.toString()
    }

    fun appendBooleanString(
        sb: StringBuilder,
        z: Boolean,
        text: String,
    ): String {
        sb.append(z)
        sb.append(text)
        return sb.toString()
    }

    /**
     * Returns the builder rather than a String, so callers can keep appending.
     */
    fun buildWithInt(
        value: Int,
        prefix: String,
        suffix: String,
    ): StringBuilder = StringBuilder(prefix).append(value).append(suffix)

    fun buildMixed(
        prefix: String,
        value1: Int,
        mid: String,
        value2: Int,
        suffix: String,
    ): StringBuilder = StringBuilder(prefix).append(value1).append(mid).append(value2).append(suffix)

    fun buildTwoStrings(
        s1: String,
        s2: String,
        s3: String,
    ): StringBuilder = StringBuilder(s1).append(s2).append(s3)

    fun validateInts(
        v1: Int,
        v2: Int,
        v3: Int,
        v4: Int,
        v5: Int,
    ) {
        j2.c_2.a(v1)
        j2.c_2.a(v2)
        j2.c_2.a(v3)
        j2.c_2.a(v4)
        j2.c_2.a(v5)
    }

    /**
     * A value of zero means the parameter was missing; any other value returns at once.
     */
    fun throwIfParamNull(
        value: Int,
        paramName: String,
    ) {
        if (value != 0) return

        val stack = Thread.currentThread().stackTrace
        val intrinsicsClassName = Intrinsics::class.java.name

        // i - the first element after the Intrinsics frames
        var i = 0
        // The first loop skips to the first Intrinsics frame and the second skips past all of
        // them, so the frame left is the code that called into Intrinsics.
        while (stack[i].className != intrinsicsClassName) i++
        while (stack[i].className == intrinsicsClassName) i++

        val caller = stack[i]
        val callerClassName = caller.className
        val callerMethodName = caller.methodName

        val exception = kotlin.NullPointerException(
            a5.d_2.u(
                "Parameter specified as non-null is null: method ",
                callerClassName,
                ".",
                callerMethodName,
                ", parameter ",
            ).append(paramName).toString(),
        )
        Intrinsics.j(exception, Intrinsics::class.java.name)

        throw exception
    }

    /**
     * Between mid and suffix, appends a name derived from the serializer class, then one from the
     * runtime class of data.
     */
    fun appendTypeNames(
        serializer: Class<*>,
        sb: StringBuilder,
        mid: String,
        data: JsonElement,
        suffix: String,
    ) {
        val inlineClass = h0_2.a(serializer)
        sb.append(inlineClass.c())
        sb.append(mid)
        val loaderField = h0_2.a(data.javaClass)
        val loaderClass = loaderField.c()
        sb.append(loaderClass)
        sb.append(suffix)
    }

    fun appendAll(
        sb: StringBuilder,
        s1: String,
        s2: String,
        s3: String,
        s4: String,
    ) {
        sb.append(s1)
        sb.append(s2)
        sb.append(s3)
        sb.append(s4)
    }

    /**
     * A missing key yields null, which is still passed on together with name.
     */
    @Throws(IOException::class)
    fun writeMappedValue(
        unknownMap: HashMap<*, *>,
        key: String,
        writer: c_2,
        name: String,
        serializer: ILogger,
    ) {
        val value = unknownMap[key]
        writer.t(name)
        writer.A(serializer, value)
    }

    /**
     * Same as the HashMap variant; the read is one get, so a concurrent update may or may not be
     * seen.
     */
    @Throws(IOException::class)
    fun writeConcurrentMappedValue(
        unknownMap: ConcurrentHashMap<*, *>,
        key: String,
        writer: c_2,
        name: String,
        serializer: ILogger,
    ) {
        val value = unknownMap[key]
        writer.t(name)
        writer.A(serializer, value)
    }

    // Always throws.
    fun fail(
        scope: Scope,
        scopeName: String,
        stateHolder: ParametersHolder,
        parameterInspector: String,
    ) {
        Intrinsics.f(scope, scopeName)
        Intrinsics.f(stateHolder, parameterInspector)
        Intrinsics.k()
        throw NullPointerException()
    }

    /**
     * Ends the replace group before the node, in that order, then returns whether a composition
     * trace is in progress.
     */
    fun endGroupAndNode(composer: s_2): Boolean {
        composer.endReplaceGroup()
        composer.endNode()
        return a0_2.isTraceInProgress()
    }

    /**
     * Content runs first, so anything it emits lands inside the node that is then ended.
     */
    fun invokeAndEndNode(
        composer: s_2,
        changed: Int,
        content: p,
    ): Boolean {
        content.invoke(composer, changed)
        composer.endNode()
        return a0_2.isTraceInProgress()
    }
}
