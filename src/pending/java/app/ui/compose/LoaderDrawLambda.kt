/*
 * A single function object switches on `mode` and uses `progress` in every branch. Modes 0 to 2
 * hand a `v1.d_2` receiver a lens, highlight or rim record, built from position-keyed stops whose
 * factors grow with `progress`. Mode 3 draws a map-pin lens icon with pulsing arcs and dots into a
 * draw scope. Mode 4 fills inspector info, and any other mode passes `progress` to a layer scope.
 * Points and sizes travel as 64-bit values packing two floats, the first in the high 32 bits and
 * the second in the low 32. Modes 0 to 2 return the record call's result, and the rest return
 * Unit.
 */
package app.ui.compose

import android.graphics.RectF
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import theme.ColorsAppColors

class LoaderDrawLambda(val mode: Int, val progress: Float) : Function1<Any?, Any> {
    override fun invoke(receiver: Any?): Any {
        // Each branch casts `receiver` without a check, so passing a receiver of the wrong type
        // for the mode throws ClassCastException.
        when (mode) {
            0 -> {
                val run = receiver as v1.d_2
                // The distance is half of what `x1.e_2.d` returns for the receiver's packed size.
                val sideDistance =
                    x1.e_2.d(run.h.b()) / 2.0f
                // Stops sit at positions 0, 0.55 and 1, and only the outer two depend on progress.
                // At progress 1 their factors are 0.55 and 0.1; at progress 0 both factors are 0.
                return run.a(
                    GlassLensRecord(
                        io.sentry.hints.j.o(
                            arrayOf(
                                Pair(
                                    0.0f,
                                    y1.t_2(y1.t_2.c(y1.t_2.b, progress * 0.55f))
                                ),
                                Pair(0.55f, y1.t_2(y1.t_2.f)),
                                Pair(
                                    1.0f,
                                    y1.t_2(y1.t_2.c(y1.t_2.c, progress * 0.1f))
                                )
                            )
                        ),
                        sideDistance, 0
                    )
                )
            }

            1 -> {
                val run = receiver as v1.d_2
                // The highlight uses stops at 0, 0.4 and 1, with factors 0.28·progress and
                // 0.24·progress on the outer stops and a fixed middle stop.
                return run.a(
                    GlassHighlightRecord(
                        io.sentry.hints.j.o(
                            arrayOf(
                                Pair(
                                    0.0f,
                                    y1.t_2(y1.t_2.c(y1.t_2.c, 0.28f * progress))
                                ),
                                Pair(0.4f, y1.t_2(y1.t_2.f)),
                                Pair(
                                    1.0f,
                                    y1.t_2(y1.t_2.c(y1.t_2.b, progress * 0.24f))
                                )
                            )
                        ), 0
                    )
                )
            }

            2 -> {
                val run = receiver as v1.d_2
                val sideDistance = x1.e_2.d(run.h.b()) / 2.0f
                // The rim combines a two-entry list anchored at 34% of the first size component
                // and 26% of the second, with radius 0.6 times `x1.e_2.d` of the size. A second
                // stop set then runs from 0.45 to 1. For a 100 by 200 size the anchor is (34, 52).
                return run.a(
                    GlassRimRecord(
                        io.sentry.hints.j.k(
                            listOf(
                                y1.t_2(
                                    y1.t_2.c(
                                        y1.t_2.c,
                                        0.4f * progress
                                    )
                                ),
                                y1.t_2(y1.t_2.f)
                            ),
                            // Packed offset: x in the high 32 bits, y in the low 32 bits
                            (Float.fromBits((run.h.b() shr 32).toInt()) * 0.34f).toRawBits()
                                .toLong() shl 32 or
                                ((Float.fromBits((run.h.b() and 4294967295L).toInt()) * 0.26f).toRawBits()
                                    .toLong() and 4294967295L),
                            (x1.e_2.d(run.h.b()) * 0.6f),
                            8
                        ),
                        sideDistance,
                        io.sentry.hints.j.o(
                            arrayOf(
                                Pair(
                                    0.45f,
                                    y1.t_2(y1.t_2.f)
                                ),
                                Pair(
                                    1.0f,
                                    y1.t_2(
                                        y1.t_2.c(
                                            y1.t_2.b,
                                            progress * 0.3f
                                        )
                                    )
                                )
                            )
                        ),
                        0
                    )
                )
            }

            3 -> {
                val drawScope = receiver as a2.g_2
                // Using the smaller of width and height keeps the icon proportional on a
                // non-square canvas.
                val minSide = min(
                    Float.fromBits((drawScope.b() shr 32).toInt()),
                    Float.fromBits((drawScope.b() and 4294967295L).toInt())
                )
                // Worked example for minSide 100: lensRadius 31, center 40 (used for both x and
                // y), tipY 106.65, strokeWidth 8.5, waveStrokeWidth 6.12 and left 9.
                val lensRadius = 0.62f * minSide / 2.0f
                val center = minSide * 0.4f
                val tipY = 2.15f * lensRadius + center
                val strokeWidth = minSide * 0.085f
                val waveStrokeWidth = strokeWidth * 0.72f
                val left = center - lensRadius

                // The brush runs from accentStart to accentEnd between (left, left) and (center +
                // lensRadius, tipY), which is (9, 9) to (71, 106.65) in the example.
                val fillBrush =
                    io.sentry.hints.j.i(
                        listOf(
                            y1.t_2(ColorsAppColors.accentStart),
                            y1.t_2(ColorsAppColors.accentEnd)
                        ),
                        left.toRawBits()
                            .toLong() shl 32 or (left.toRawBits()
                            .toLong() and 4294967295L),
                        (center + lensRadius).toRawBits()
                            .toLong() shl 32 or (tipY.toRawBits()
                            .toLong() and 4294967295L),
                        8
                    )
                // The glow circle has radius 2.1·lensRadius (65.1 in the example) around (center,
                // center) and starts from accentStart at factor 0.3.
                val glowRadius = 2.1f * lensRadius
                a2.g_2.L(
                    drawScope,
                    io.sentry.hints.j.k(
                        listOf(
                            y1.t_2(y1.t_2.c(ColorsAppColors.accentStart, 0.3f)),
                            y1.t_2(y1.t_2.f)
                        ),
                        center.toRawBits()
                            .toLong() shl 32 or (center.toRawBits()
                            .toLong() and 4294967295L),
                        glowRadius,
                        8
                    ),
                    glowRadius,
                    center.toRawBits()
                        .toLong() shl 32 or (center.toRawBits()
                        .toLong() and 4294967295L),
                    120
                )

                // Degrees become radians through multiplication by π/180. 150° and 390° (that is,
                // 30°) are the two ends of the 240° arc below. With lensRadius 31: startX ≈ 13.15,
                // startY = 55.5 and endX ≈ 66.85.
                val startAngle = 150.0f * 0.017453292519943295
                val startX = cos(startAngle).toFloat() * lensRadius + center
                val startY = sin(startAngle).toFloat() * lensRadius + center
                val endAngle = 390.0f * 0.017453292519943295
                val endX = cos(endAngle).toFloat() * lensRadius + center
                sin(endAngle)

                val path = y1.j.a()
                val androidPath = path.a
                val diameter = lensRadius * 2.0f
                val bounds = t3.a_2.a(
                    left.toRawBits()
                        .toLong() shl 32 or (left.toRawBits()
                        .toLong() and 4294967295L),
                    diameter.toRawBits()
                        .toLong() shl 32 or (diameter.toRawBits()
                        .toLong() and 4294967295L)
                )
                // The RectF is allocated only the first time and then reused for this path object.
                if (path.b == null) {
                    path.b = RectF()
                }
                val oval = path.b!!
                oval.set(
                    bounds.a,
                    bounds.b,
                    bounds.c,
                    bounds.d
                )
                // With forceMoveTo set to true, a new contour starts at the 150° point and sweeps
                // 240° through the top to the 30° point.
                androidPath.arcTo(oval, 150.0f, 240.0f, true)
                // Two quadratic curves go from the arc's end down to the tip (center, tipY) and
                // back to the arc's start. Their control points sit at controlY and are pushed
                // outward by curveOffset. In the example controlY is 81.85 and the control x
                // values are about 72.43 and 7.57.
                val curveOffset = 0.18f * lensRadius
                val controlY = 1.35f * lensRadius + center
                androidPath.quadTo(
                    endX + curveOffset,
                    controlY,
                    center,
                    tipY
                )
                androidPath.quadTo(
                    startX - curveOffset,
                    controlY,
                    startX,
                    startY
                )
                // Closing adds no visible segment, since the second curve already ends at (startX,
                // startY).
                androidPath.close()

                a2.g_2.R(
                    drawScope,
                    path,
                    fillBrush,
                    0.0f,
                    a2.k_2(strokeWidth, 0.0f, 0, 0, 30),
                    52
                )

                // The inner disc radius is 0.66·lensRadius (20.46 in the example) and is centred
                // on the lens.
                val iconRadius: Float = lensRadius * 0.66f
                a2.g_2.q(
                    drawScope,
                    ColorsAppColors.pinDisc,
                    iconRadius,
                    center.toRawBits()
                        .toLong() shl 32 or (center.toRawBits()
                        .toLong() and 4294967295L),
                    null,
                    120
                )
                // The head circle has radius 0.34·iconRadius (about 6.96) and is raised by
                // 0.24·iconRadius, so its centre y is about 35.09.
                val headRadius: Float = iconRadius * 0.34f
                val headCenterY: Float = center - 0.24f * iconRadius
                a2.g_2.q(
                    drawScope,
                    ColorsAppColors.pinIcon,
                    headRadius,
                    center.toRawBits()
                        .toLong() shl 32 or (headCenterY.toRawBits()
                        .toLong() and 4294967295L),
                    null,
                    120
                )

                val path2 = y1.j.a()
                val bodyPath = path2.a
                // The body curve runs from (center − halfWidth, bodyBottom) to (center +
                // halfWidth, bodyBottom). In the example halfWidth ≈ 13.09 and bodyBottom ≈ 58.82,
                // and the control y comes out near 39.82.
                val halfWidth: Float = 1.28f * iconRadius / 2.0f
                val bodyBottom: Float = 0.92f * iconRadius + center
                path2.f(center - halfWidth, bodyBottom)
                bodyPath.quadTo(
                    center,
                    (headRadius * 1.15f + headCenterY - 0.16f * iconRadius),
                    halfWidth + center,
                    bodyBottom
                )
                bodyPath.close()

                val oval2 = y1.j.a()
                // A second path holds a counter-clockwise oval with the same bounds as the disc,
                // spanning center ± iconRadius. It serves as the clip for the body.
                val clipLeft = center - iconRadius
                val clipSize = iconRadius * 2.0f
                val clipBounds = t3.a_2.a(
                    clipLeft.toRawBits()
                        .toLong() shl 32 or (clipLeft.toRawBits()
                        .toLong() and 4294967295L),
                    clipSize.toRawBits()
                        .toLong() shl 32 or (clipSize.toRawBits()
                        .toLong() and 4294967295L)
                )
                val direction = y1.o0_2.CounterClockwise
                if (oval2.b == null) {
                    oval2.b = RectF()
                }
                oval2.b!!.set(clipBounds.a, clipBounds.b, clipBounds.c, clipBounds.d)
                oval2.a.addOval(oval2.b!!, y1.j.b(direction))

                // Draw the body clipped to the icon circle, then restore the canvas
                val drawContext = drawScope.Y()
                // The size saved here is put back on both exits: the catch block restores it
                // through `s2.u_2.p` before rethrowing, and the normal path restores it after
                // `q()`.
                val savedSize = drawContext.b0()
                drawContext.U().f()
                try {
                    ((drawContext.i as a2.d_2).i as a2.b_2).U().j(oval2)
                    a2.g_2.e(drawScope, path2, ColorsAppColors.pinIcon, 0.0f, null, 60)
                } catch (e: Throwable) {
                    s2.u_2.p(drawContext, savedSize)
                    throw e
                }
                drawContext.U().q()
                drawContext.n0(savedSize)

                // The arcs share a centre at (center + 0.55·lensRadius, center + 0.15·lensRadius),
                // which is (57.05, 44.65) in the example.
                val x = (center + lensRadius * 0.55f)
                val y = (center + lensRadius * 0.15f)

                // Each of the three arcs sweeps 84° starting at −42°. Their phases are offset by
                // thirds and wrapped with rem(1), so wave stays in [0, 1) for non-negative
                // progress. At progress 0 the waves are 0, 0.33 and 0.67, and the raw opacities
                // are 0.405, 0.97 and 0.46. The spreads are 0.85, 1.31 and 1.77 times lensRadius.
                for (index in 0..2) {
                    val wave =
                        (((index.toFloat() / 3.0f) + progress).rem(1.0f))
                    val spread: Float =
                        ((index.toFloat() * 0.46f) + 0.85f) * lensRadius
                    // The raw opacity peaks at 1 when wave is 0.35 and is passed along with the
                    // bounds 0.22 and 1.0.
                    val opacity: Float = io.sentry.config.a_2.l(
                        1.0f - abs(wave - 0.35f) * 1.7f,
                        0.22f,
                        1.0f
                    )
                    a2.g_2.C(
                        drawScope,
                        if (index == 0) ColorsAppColors.accentStart else ColorsAppColors.accentEnd,
                        -42.0f,
                        84.0f,
                        (x - spread).toRawBits()
                            .toLong() shl 32 or ((y - spread).toRawBits()
                            .toLong() and 4294967295L),
                        (spread * 2.0f).toRawBits()
                            .toLong() shl 32 or ((spread * 2.0f).toRawBits()
                            .toLong() and 4294967295L),
                        opacity,
                        a2.k_2(waveStrokeWidth, 0.0f, 1, 0, 26),
                        768
                    )
                }

                // Three dots sit at x = 0.075·minSide, stepping down by 0.52·lensRadius from
                // center − 0.45·lensRadius. In the example their y values are 26.05, 42.17 and
                // 58.29, with radii 3, 2.6 and 2.2; only the last dot uses accentEnd.
                for (index in 0..2) {
                    val dotY = index.toFloat() * lensRadius * 0.52f + (center - 0.45f * lensRadius)
                    a2.g_2.q(
                        drawScope,
                        if (index == 2) ColorsAppColors.accentEnd else ColorsAppColors.accentStart,
                        (0.03f - index * 0.004f) * minSide,
                        (0.075f * minSide).toRawBits()
                            .toLong() shl 32 or (dotY.toRawBits()
                            .toLong() and 4294967295L),
                        null,
                        112
                    )
                }
            }

            4 -> {
                // The inspector entry gets the name "padding" and a value built from progress, and
                // then the function falls through to return Unit.
                val inspectorInfo = receiver as s2.x1_2
                inspectorInfo.a = "padding"
                inspectorInfo.b = o3.f_2(progress)
            }

            else -> {
                // Every mode outside 0 to 4 treats the receiver as a layer scope and passes
                // progress to its `B` method.
                val layerScope = receiver as y1.r0_2
                layerScope.B(progress)
            }
        }
        return Unit
    }
}
