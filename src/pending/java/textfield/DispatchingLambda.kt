/*
 * Implements a one-argument function object whose invoke runs one of nineteen numbered branches,
 * or a default branch, chosen by an integer fixed at construction. Each branch casts the stored
 * value and the argument to its own types without checking, so a tag paired with a value of the
 * wrong type throws ClassCastException. Several branches only pass both values to a static helper.
 * Others update the stored state in place, such as a clamped scroll position or an integer
 * position that carries its fractional remainder. The largest branch renders a stroked outline,
 * reusing a cached path, image and canvas kept on the node. Branches with nothing to report return
 * Unit.
 */
package textfield

import app.ui.compose.p4_2
import android.graphics.drawable.Drawable
import java.io.IOException
import kotlin.math.ceil
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.modules.SerializersModuleCollector
import okhttp3.internal.cache.DiskLruCache
import r2.b2_2
import t.i1_2
import v.x1_2
import x.o2_2

// Function1 whose behaviour is selected by [tag]; [captured] is the value the chosen branch works on.
class DispatchingLambda : (Any?) -> Any? {
    /**
     * Values 0 to 18 each have a branch in invoke; any other value, negative ones included, goes
     * to the default branch.
     */
    val tag: Int
    /**
     * Its required type depends on tag, for example a Drawable for 8, another DispatchingLambda
     * for 11, or a nullable value for 10 and 12.
     */
    val captured: Any?
    
    // The third argument is not used.
    constructor(tag: Int, captured: Any?, unused: Any?) {
        this.tag = tag
        this.captured = captured
    }

    /**
     * Stores the same two fields as the three-argument constructor, with the arguments in the
     * opposite order.
     */
    constructor(captured: Any?, tag: Int) {
        this.tag = tag
        this.captured = captured
    }
    
    /**
     * Returns Unit, a computed value, or whatever the delegated helper returns, depending on the
     * branch.
     */
    override fun invoke(p1: Any?): Any? {
        when(tag) {
            0 -> {
                val t = captured as v0.n_2
                val ds = p1 as z2.a0_2
                ds.a(
                    v0.n0_2.c,
                    v0.m0_2(k0.b0_2.Cursor, t.a(), v0.l0_2.Middle, true),
                )
                return Unit
            }
            1 -> {
                val box = captured as k0.c1_2
                val dx = p1 as Float
                var value = dx
                // Example: a = 90, b = 100, dx = 25 gives newPx 115, which is over 100, so value
                // becomes 10, a ends at 100, and 10 is returned as the part of dx actually
                // applied.
                var newPx = box.a.floatValue + value
                val max = box.b.floatValue
                // keep the value between 0 and max
                if (newPx > max) {
                    value = max - box.a.floatValue
                } else if (newPx < 0f) {
                    // Below zero, the applied amount is -a, which lands exactly on 0; for example,
                    // a = 5 and dx = -20 returns -5.
                    value = -box.a.floatValue
                }
                box.a.floatValue += value
                return value
            }
            2 -> {
                captured as kotlin.jvm.internal.n0_2
                val tp = p1 as f8.s_2
                val v = tp.a
                val type = tp.b
                // A null variance renders the star projection; otherwise ordinal 0 adds no prefix,
                // 1 adds "in " and 2 adds "out ".
                val typeString = if(v == null) {
                    "*"
                } else {
                    // Uses the a(true) rendering when the type is a kotlin.jvm.internal.n0_2 and
                    // falls back to toString for any other type.
                    val s = (type as? kotlin.jvm.internal.n0_2)?.a(true) ?: type.toString()
                    when(v.ordinal) {
                        0 -> s
                        1 -> "in " + s
                        2 -> "out " + s
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                return typeString
            }
            // Branches 3 to 7 only cast both values, pass them to a static helper and return its
            // result unchanged.
            3 -> {
                return ObjectSerializer.b(captured as ObjectSerializer<*>, p1 as ClassSerialDescriptorBuilder)
            }
            4 -> {
                return kotlinx.serialization.internal.a(captured as SerialDescriptor, p1 as Int)
            }
            5 -> {
                return TripleSerializer.a(captured as TripleSerializer<*, *, *>, p1 as ClassSerialDescriptorBuilder)
            }
            6 -> {
                return SerializersModuleCollector.a(captured as KSerializer<*>, p1 as List<*>)
            }
            7 -> {
                return DiskLruCache.g(captured as DiskLruCache, p1 as IOException)
            }
            8 -> {
                val drawable = captured as Drawable
                val scope = p1 as a2.g_2
                val canvas = scope.Y().U()
                // scope.b() packs the width float bits in the high 32 bits and the height in the
                // low 32, and both are truncated to ints; for example, a size of 100.7 by 40.2
                // gives bounds 0, 0, 100, 40.
                drawable.setBounds(
                    0,
                    0,
                    Float.fromBits((scope.b() shr 32).toInt()).toInt(),
                    Float.fromBits((scope.b() and 0xffffffffL).toInt()).toInt(),
                )
                drawable.draw(y1.c_2.a(canvas))
                return Unit
            }
            9 -> {
                val node = captured as q0.c_2
                val data = p1 as m0.a_2?
                node.j.invoke(data, r2.l_2.h(node, s2.n0_2.b))
                return Unit
            }
            10 -> {
                // The stored value is the data, and the argument is the function it is applied to.
                val data = captured as m0.a_2?
                (p1 as (Any?) -> Any?).invoke(data)
                return Unit
            }
            11 -> {
                val callback = captured as DispatchingLambda
                val node = p1 as b2_2
                // Any node of another type throws with the message below; otherwise the nested
                // lambda receives the node's h, and true is returned.
                if (node !is q0.a_2) {
                    throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
                callback.invoke(node.h)
                return true
            }
            12 -> {
                // p1 is only cast to check its type; the result comes from p4_2 with the stored
                // state and the constant 11.
                val state = captured as r0.c_2?
                p1 as androidx.compose.runtime.e1_2?
                return p4_2(state, 11)
            }
            13 -> {
                val callback = captured as (Any?, Any?) -> Any?
                val converter = t.d_2.j
                val item = p1 as t.i_2
                // The callback receives the item's current e value and its f converted by the
                // shared converter's b function.
                callback.invoke(item.e.value, converter.b.invoke(item.f))
                return Unit
            }
            14 -> {
                (captured as t0.t_2).a(p1 as h3.g_2)
                return Unit
            }
            15 -> {
                val channel = captured as u8.c_2
                // The throwable is only cast for its type; channel.g(null) runs whether or not a
                // cause was given.
                p1 as Throwable?
                channel.g(null)
                return Unit
            }
            16 -> {
                val node = captured as v.s_2
                val scope = p1 as v1.d_2
                val widthDp = node.k
                val result: t6.m_2
                // Drawing proceeds only when the stroke in px is not negative and x1.e_2.d of the
                // size is positive; otherwise the fallback at the end is used.
                if (scope.density * widthDp >= 0f && x1.e_2.d(scope.h.b()) > 0f) {
                    // When o3.f_2.b(k, 0f) holds, the stroke is 1 px; otherwise density times k is
                    // rounded up, for example density 2.5 and k 1.5 give ceil(3.75) = 4.
                    val strokeWidth = if (o3.f_2.b(node.k, 0f)) {
                        1f
                    } else {
                        ceil(scope.density * node.k)
                    }
                    val minDimension = x1.e_2.d(scope.h.b())
                    // The stroke is capped at half of that dimension, rounded up: stroke 4 stays 4
                    // when the dimension is 10, but becomes ceil(2.5) = 3 when it is 5.
                    val strokePx = Math.min(strokeWidth, ceil(minDimension / 2f))
                    val halfStroke = strokePx / 2f
                    // offset and size are packed as two float bit patterns in one long
                    val topLeft = (halfStroke.toRawBits().toLong() shl 32) or (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    // Example: strokePx 4 on a 100 by 40 size gives topLeft (2, 2) and borderSize
                    // (96, 36).
                    val insetWidth = Float.fromBits((scope.h.b() shr 32).toInt()) - strokePx
                    val insetHeight = Float.fromBits((scope.h.b() and 0xffffffffL).toInt()) - strokePx
                    val borderSize = (insetHeight.toRawBits().toLong() and 0xffffffffL) or (insetWidth.toRawBits().toLong() shl 32)
                    val doubleStroke = strokePx * 2f
                    // When twice the stroke is wider than that dimension, each outline kind
                    // switches to its filled variant instead of a stroked one.
                    val fillArea = doubleStroke > x1.e_2.d(scope.h.b())
                    val outline = node.m.a(scope.h.b(), scope.h.layoutDirection, scope)
                    if (outline is y1.k0_2) {
                        val brush = node.l
                        val path = outline.f
                        if (fillArea) {
                            result = scope.d(i1_2(7, outline, brush))
                        } else {
                            // With a brush, config 1 and a colour filter built from brush.a are
                            // used; without a brush, config 0 and no filter are used.
                            val config: Int
                            val colorFilter: y1.l_2?
                            if (brush != null) {
                                val tint = y1.t_2.c(brush.a, 1f)
                                colorFilter = y1.l_2(tint, 5)
                                config = 1
                            } else {
                                config = 0
                                colorFilter = null
                            }
                            val bounds = path.d()
                            val top = bounds.b
                            val left = bounds.a
                            // node.j holds the reusable path, image, canvas and draw scope; each
                            // is created only when missing and kept for later calls.
                            if (node.j == null) {
                                node.j = v.p()
                            }
                            val pathCache = node.j!!
                            var borderPath = pathCache.d
                            if (borderPath == null) {
                                borderPath = y1.j.a()
                                pathCache.d = borderPath
                            }
                            borderPath.h()
                            y1.h_2.b(borderPath, bounds)
                            borderPath.g(borderPath, path, 0)
                            val imageRef = kotlin.jvm.internal.g0_2()
                            // The image size is the bounds rounded up, with width in the high half
                            // and height in the low half; for example, bounds from 0.5 to 10.2
                            // give a width of ceil(9.7) = 10.
                            val imageWidth = ceil(bounds.c - left).toInt()
                            val imageSize = (ceil(bounds.d - top).toInt().toLong() and 0xffffffffL) or (imageWidth.toLong() shl 32)
                            val cache = node.j!!
                            var image = cache.a
                            var canvas = cache.b
                            val currentConfig = if (image != null) y1.g0_2(image.a()) else null
                            // A cached config of 0 counts as a match, and any other cached config
                            // must equal config; when there is no image, the result is false.
                            val sameConfig = if (currentConfig == null || currentConfig.a != 0) {
                                val imageConfig = if (image != null) y1.g0_2(image.a()) else null
                                imageConfig != null && config == imageConfig.a
                            } else {
                                true
                            }
                            // reuse the cached image only while it is large enough and has the needed config
                            if (image == null || canvas == null ||
                                (imageSize shr 32).toInt() > image.a.width ||
                                (imageSize and 0xffffffffL).toInt() > image.a.height ||
                                !sameConfig
                            ) {
                                image = y1.e0_2.f((imageSize shr 32).toInt(), (imageSize and 0xffffffffL).toInt(), config)
                                cache.a = image
                                canvas = y1.e0_2.a(image)
                                cache.b = canvas
                            }
                            var drawScope = cache.c
                            if (drawScope == null) {
                                drawScope = a2.c_2()
                                cache.c = drawScope
                            }
                            val drawContext = drawScope.i
                            val drawParams = drawScope.h
                            val drawSize = a8.a_2.g0(imageSize)
                            val layoutDirection = scope.h.layoutDirection
                            val target: a2.g_2 = drawScope
                            // The draw parameters are saved here and restored after the offscreen
                            // pass, so the outer scope's density, direction, canvas and size are
                            // unchanged afterwards.
                            val prevDensity = drawParams.a
                            val prevLayoutDirection = drawParams.b
                            val prevCanvas = drawParams.c
                            val prevSize = drawParams.d
                            drawParams.a = scope
                            drawParams.b = layoutDirection
                            drawParams.c = canvas
                            drawParams.d = drawSize
                            canvas.f()
                            a2.g_2.c(target, y1.t_2.b, 0L, drawSize, 0f, 58)
                            val translateX = -left
                            val translateY = -top
                            (drawContext.i as a2.d_2).D(translateX, translateY)
                            try {
                                // Strokes the outline at doubleStroke, then draws borderPath
                                // scaled by (size + 1) / size around the pivot; for example, a 100
                                // px wide target scales x by 1.01.
                                a2.g_2.R(target, outline.f, brush, 0f, a2.k_2(doubleStroke, 0f, 0, 0, 30), 52)
                                val scaleX = (Float.fromBits((target.b() shr 32).toInt()) + 1f) /
                                    Float.fromBits((target.b() shr 32).toInt())
                                val scaleY = (Float.fromBits((target.b() and 0xffffffffL).toInt()) + 1f) /
                                    Float.fromBits((target.b() and 0xffffffffL).toInt())
                                val pivot = target.g0()
                                val previousSize = drawContext.b0()
                                drawContext.U().f()
                                try {
                                    (drawContext.i as a2.d_2).B(scaleX, scaleY, pivot)
                                    a2.g_2.R(target, borderPath, brush, 0f, null, 28)
                                } finally {
                                    // The restore calls are in finally so that save and restore
                                    // stay paired and the size is reset if the draw fails.
                                    drawContext.U().q()
                                    drawContext.n0(previousSize)
                                }
                            } finally {
                                (drawContext.i as a2.d_2).D(-translateX, -translateY)
                            }
                            // Ends the offscreen pass and puts back the saved parameters before
                            // the image is handed to the draw result.
                            canvas.q()
                            drawParams.a = prevDensity
                            drawParams.b = prevLayoutDirection
                            drawParams.c = prevCanvas
                            drawParams.d = prevSize
                            image.a.prepareToDraw()
                            imageRef.h = image
                            // The result receives the bounds, the image through the holder
                            // imageRef, the packed size and the optional filter.
                            result = scope.d(c3.n_2(bounds, imageRef, imageSize, colorFilter, 2))
                        }
                    } else if (outline is y1.m0_2) {
                        val brush = node.l
                        val roundRect = outline.f
                        // A round rect that passes t7.a_2.v is drawn directly using corner radius
                        // e; any other round rect is converted to a path.
                        if (t7.a_2.v(roundRect)) {
                            val cornerRadius = roundRect.e
                            val stroke = a2.k_2(strokePx, 0f, 0, 0, 30)
                            result = scope.d(v.r_2(fillArea, brush, cornerRadius, halfStroke, strokePx, topLeft, borderSize, stroke))
                        } else {
                            if (node.j == null) {
                                node.j = v.p()
                            }
                            val pathCache = node.j!!
                            var borderPath = pathCache.d
                            if (borderPath == null) {
                                borderPath = y1.j.a()
                                pathCache.d = borderPath
                            }
                            borderPath.h()
                            y1.h_2.c(borderPath, roundRect)
                            // Without fillArea, an inner round rect inset by strokePx, with each
                            // radius adjusted by v.n_2.s, is combined with the outer path through
                            // g with operation 0.
                            if (!fillArea) {
                                val innerPath = y1.j.a()
                                val innerRight = roundRect.b() - strokePx
                                val innerBottom = roundRect.a() - strokePx
                                val topLeftRadius = v.n_2.s(roundRect.e, strokePx)
                                val topRightRadius = v.n_2.s(roundRect.f, strokePx)
                                val bottomLeftRadius = v.n_2.s(roundRect.h, strokePx)
                                val bottomRightRadius = v.n_2.s(roundRect.g, strokePx)
                                y1.h_2.c(
                                    innerPath,
                                    x1.d_2(
                                        strokePx,
                                        strokePx,
                                        innerRight,
                                        innerBottom,
                                        topLeftRadius,
                                        topRightRadius,
                                        bottomRightRadius,
                                        bottomLeftRadius,
                                    ),
                                )
                                borderPath.g(borderPath, innerPath, 0)
                            }
                            result = scope.d(i1_2(6, borderPath, brush))
                        }
                    } else {
                        // An outline that is none of the three handled kinds throws.
                        if (outline !is y1.l0_2) {
                            throw NoWhenBranchMatchedException()
                        }
                        val brush = node.l
                        // A rectangle fills the full size at offset 0 when fillArea is set;
                        // otherwise it strokes the inset rect at topLeft with size borderSize.
                        val offset = if (fillArea) 0L else topLeft
                        val size = if (fillArea) scope.h.b() else borderSize
                        val style: a2.h_2 = if (fillArea) a2.j.a else a2.k_2(strokePx, 0f, 0, 0, 30)
                        result = scope.d(v.q_2(brush, offset, size, style))
                    }
                } else {
                    result = scope.d(kotlinx.serialization.json.a_2(27))
                }
                return result
            }
            17 -> {
                val state = captured as x1_2
                val delta = p1 as Float
                val value = state.a
                // Example: value 10, f 0.3 and delta 1.4 give target 11.7, consumed 1.7 and
                // rounded 2, so value becomes 12 and f becomes -0.3.
                val target = value.intValue + delta + state.f
                val clamped = io.sentry.config.a_2.l(target, 0f, state.e.intValue.toFloat())
                val inRange = target == clamped
                val consumed = clamped - value.intValue
                val rounded = Math.round(consumed)
                value.intValue = value.intValue + rounded
                // keep the fractional remainder for the next call
                state.f = consumed - rounded
                // Returns the full delta while in range; once clamped, only the consumed part is
                // returned, for example value 95, max 100, f 0 and delta 8 return 5.
                return if (!inRange) consumed else delta
            }
            18 -> {
                val manager = captured as v0.k_2
                val change = p1 as l2.w_2
                // change.a() runs only when manager.f accepts change.c.
                if (manager.f(change.c)) {
                    change.a()
                }
                return Unit
            }
            else -> {
                val state = captured as o2_2
                val offset = p1 as x1.b_2
                // Passes the offset's packed value through state.c together with state.k and
                // state.j, then wraps the result in a new x1.b_2.
                val position = state.c(state.k, offset.a, state.j)
                return x1.b_2(position)
            }
        }
    }
}
