/*
 * Implements one three-argument function object that picks one of three behaviours by its kind
 * value and shares the stored action across all of them. Kind 0 is a measure step: action supplies
 * a height that sets the minimum height of the constraints before measuring and placing a single
 * child. Kind 1 composes the closed-tables notice as a row holding a column and uses action as the
 * close button's click handler. Any other kind builds a clickable modifier around action. The
 * three untyped arguments are cast differently for each kind, so a caller must pass the types that
 * branch expects, or a ClassCastException follows.
 */
package app.ui.compose3

import androidx.compose.foundation.layout.b_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.m_2
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.w5
import app.ui.screens.pokerColor
import app.ui.theme.AppColors
import com.ixverix.vicinity.data.t

/**
 * Which branch runs depends only on kind, which is fixed at construction, so one instance always
 * behaves the same way.
 */
class ComposeLambda(
    @JvmField val action: () -> Any?,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (kind) {
            0 -> {
                // Measures with a minimum height taken from the supplied Dp
                val scope = arg1 as p2.v0_2
                val measurable = arg2 as p2.s0_2
                val constraints = arg3 as o3.a_2
                // Here action must return an o3.f_2, and its h field is taken as the minimum
                // height.
                val minHeight = (action.invoke() as o3.f_2).h
                val constraintsValue = constraints.a
                // When o3.f_2.b reports that minHeight matches NaN, 0 is passed instead of the
                // converted value, so an unset height adds no minimum.
                val minHeightPx = o3.b_2.f(
                    if (!o3.f_2.b(minHeight, Float.NaN)) scope.c0(minHeight) else 0,
                    constraintsValue
                )
                // Only the fourth argument of the constraints copy changes, so the incoming width
                // limits still reach the child.
                val placeable = measurable.F(o3.a_2.a(constraints.a, 0, 0, minHeightPx, 0, 11))
                val width = placeable.h
                val height = placeable.i
                val placement = b0.l_2(placeable, 7)
                // The layout reports exactly the placeable's h and i and passes an empty map.
                return scope.k0(width, height, emptyMap(), placement)
            }
            1 -> {
                val itemScope = arg1 as d0.d_2
                val composer = arg2 as Composer
                val dirty = arg3 as Int

                // Work runs unless the masked bits equal 16. For example, dirty 16 gives 16 & 0x11
                // = 16, so the group is skipped. Dirty 17 gives 17, so the group recomposes.
                if (composer.shouldExecute((dirty and 0x11) != 16, dirty and 1)) {
                    if (isTraceInProgress()) {
                        // Each traceEventStart here is matched by traceEventEnd only under the
                        // same isTraceInProgress check, so tracing costs nothing when it is off.
                        traceEventStart(
                            1188412944,
                            dirty,
                            -1,
                            "com.ixverix.vicinity.ui.screens.PokerTableList.<anonymous>.<anonymous>.<anonymous> (GameRoomScreen.kt:1639)"
                        )
                    }

                    // Closed-tables notice: icon, title/body column and a close button
                    val modifier = r1.o_2.a
                    val fullWidth = b_2.e(modifier, 1.0f)
                    // The same radius goes to both j0.e_2.b calls, so the clip and the outlined
                    // shape keep matching corners.
                    val cornerRadius = 16f
                    val clipped = v1.h_2.c(fullWidth, j0.e_2.b(cornerRadius))
                    val accent = pokerColor
                    val background = v.n_2.e(clipped, y1.t_2.c(accent, 0.1f), y1.e0_2.b)
                    val cardModifier = b0.d_2.A(
                        v.n_2.g(1f, y1.t_2.c(accent, 0.35f), background, j0.e_2.b(cornerRadius)),
                        14f
                    )
                    // The policy, key hash, locals and modifier are read before the node starts,
                    // so the updater below can apply them to it.
                    val rowPolicy = b0.z1_2.a(b0.j.a, r1.c_2.q, composer, 0)
                    val hash = m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val rowModifier = r1.a_2.c(composer, cardModifier)
                    val factory = r2.g_2.b
                    if (composer.applier == null) {
                        m_2.invalidApplier()
                    }
                    // On first composition a node is created from factory, and on recomposition
                    // the existing one is reused. Each startReusableNode must be closed by an
                    // endNode, or the slot table falls out of step.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val rowUpdater = w5.constructor_impl(composer)
                    val setPolicy = r2.g_2.f
                    w5.set_impl_2(rowUpdater, rowPolicy, setPolicy)
                    val setCompositionLocals = r2.g_2.e
                    w5.set_impl_2(rowUpdater, localMap, setCompositionLocals)
                    val setCompositeKeyHashCode = r2.g_2.g
                    // init_impl runs its setter only when the node is new, while the set_impl
                    // calls also run when a value has changed.
                    w5.init_impl_2(rowUpdater, hash, setCompositeKeyHashCode)
                    val reconciler = r2.g_2.h
                    w5.reconcile_impl(rowUpdater, reconciler)
                    val setModifier = r2.g_2.d
                    w5.set_impl_2(rowUpdater, rowModifier, setModifier)

                    // Cached "Filled.MeetingRoom" vector, built on first use
                    var meetingRoomIcon = u0.c_2.k
                    if (meetingRoomIcon == null) {
                        val builder =
                            e2.e_2("Filled.MeetingRoom", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = e2.i0_2.a
                        val brush = y1.w0(y1.t_2.b)
                        val pathBuilder = e2.g_2(0)
                        // The path has two subpaths, each ended by c(), and the second starts at
                        // (10, 11).
                        pathBuilder.m(14.0f, 6.0f)
                        pathBuilder.r(15.0f)
                        pathBuilder.k(3.0f, 21.0f)
                        pathBuilder.r(-2.0f)
                        pathBuilder.j(2.0f)
                        pathBuilder.k(5.0f, 3.0f)
                        pathBuilder.j(9.0f)
                        pathBuilder.r(1.0f)
                        pathBuilder.j(5.0f)
                        pathBuilder.r(15.0f)
                        pathBuilder.j(2.0f)
                        pathBuilder.r(2.0f)
                        pathBuilder.j(-4.0f)
                        pathBuilder.k(17.0f, 6.0f)
                        pathBuilder.j(-3.0f)
                        pathBuilder.c()
                        pathBuilder.m(10.0f, 11.0f)
                        pathBuilder.r(2.0f)
                        pathBuilder.j(2.0f)
                        pathBuilder.r(-2.0f)
                        pathBuilder.j(-2.0f)
                        pathBuilder.c()
                        e2.e_2.a(builder, pathBuilder.b, 0, brush)
                        meetingRoomIcon = builder.b()
                        u0.c_2.k = meetingRoomIcon
                    }

                    // The meeting-room icon and the close button both use this 18 size.
                    val iconSize = 18f
                    b1.a1_2.b(meetingRoomIcon, null, b_2.m(modifier, iconSize), accent, composer, 3504, 0)
                    b0.d_2.h(b_2.q(modifier, 10f), composer, 6)
                    // The weight is the constant 1.0, so this guard never takes its error branch.
                    if (!(1.0f > 0.0)) {
                        c0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = b0.j1_2(1.0f, true)
                    // The column nests inside the still-open row and reuses the row's factory and
                    // setters, differing only in policy, hash, locals and modifier.
                    val columnPolicy = b0.z_2.a(b0.j.c, r1.c_2.t, composer, 0)
                    val hash2 = m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap2 = composer.currentCompositionLocalMap
                    val columnModifier = r1.a_2.c(composer, weight)
                    if (composer.applier == null) {
                        m_2.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val columnUpdater = w5.constructor_impl(composer)
                    w5.set_impl_2(columnUpdater, columnPolicy, setPolicy)
                    w5.set_impl_2(columnUpdater, localMap2, setCompositionLocals)
                    w5.init_impl_2(columnUpdater, hash2, setCompositeKeyHashCode)
                    w5.reconcile_impl(columnUpdater, reconciler)
                    w5.set_impl_2(columnUpdater, columnModifier, setModifier)
                    // Title and body strings are looked up by key through t on each composition.
                    val title = t("poker.closedTitle", composer, 6)
                    val titleColor = AppColors.textPrimary
                    val textStyle = g3.k_2.l
                    b1.r6_2.b(
                        title,
                        null,
                        titleColor,
                        f8.a0_2.E(14),
                        textStyle,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1597824,
                        0,
                        262058
                    )
                    val body = t("poker.closedBody", composer, 6)
                    val bodyColor = AppColors.textSecondary
                    val bodySize = f8.a0_2.E(12)
                    // Unlike the title, the body gets an extra modifier and no text style.
                    b1.r6_2.b(
                        body,
                        b0.d_2.E(modifier, 0.0f, 2f, 0.0f, 0.0f, 13),
                        bodyColor,
                        bodySize,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        25008,
                        0,
                        262120
                    )

                    // This closes the column, so the close icon that follows becomes a sibling of
                    // the column inside the row.
                    composer.endNode()
                    val closeIcon = u0.b_2.h()
                    val closeContentDescription = t("common.close", composer, 6)
                    val closeModifier = b_2.m(modifier, iconSize)
                    // The click lambda is remembered and rebuilt only when action changes or the
                    // slot is still empty. This keeps the same handler instance across
                    // recompositions.
                    val changedAction = composer.changed(action)
                    var clickHandler = composer.rememberedValue()
                    if (changedAction || clickHandler === Composer.Empty) {
                        clickHandler = { action.invoke() }
                        composer.updateRememberedValue(clickHandler)
                    }

                    @Suppress("UNCHECKED_CAST")
                    b1.a1_2.b(
                        closeIcon,
                        closeContentDescription,
                        v.n_2.k(
                            null,
                            closeModifier,
                            false,
                            clickHandler as () -> Unit,
                            15
                        ),
                        bodyColor,
                        composer,
                        3072,
                        0
                    )
                    // This closes the row opened at the start of the notice.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping reuses the previous output, so nothing inside the group is
                    // recomposed.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // This branch handles every kind other than 0 and 1.
                val modifier = arg1 as r1.r_2
                val composer = arg2 as Composer
                val flags = arg3 as Int
                // The group key matches the one passed to traceEventStart and is closed by
                // endReplaceGroup just before returning.
                composer.startReplaceGroup(-756081143)
                if (isTraceInProgress()) {
                    traceEventStart(
                        -756081143,
                        flags,
                        -1,
                        "androidx.compose.foundation.clickable.<anonymous> (Clickable.kt:141)"
                    )
                }
                // The indication is read from a composition local, and it decides whether a
                // remembered interaction source is needed.
                val indication = composer.consume(v.y0.a) as v.b1_2?
                val interactionSource: z.l_2?
                if (indication != null) {
                    // This empty group with its own key keeps the slot layout consistent when the
                    // branch switches between calls.
                    composer.startReplaceGroup(-1604682242)
                    composer.endReplaceGroup()
                    interactionSource = null
                } else {
                    composer.startReplaceGroup(-1604549624)
                    var remembered = composer.rememberedValue()
                    // The interaction source is created once and then kept across recompositions
                    // of this group.
                    if (remembered === Composer.Empty) {
                        remembered = z.l_2()
                        composer.updateRememberedValue(remembered)
                    }
                    interactionSource = remembered as z.l_2
                    composer.endReplaceGroup()
                }
                // r1.o_2.a is the same base modifier used by kind 1, and action goes in as the
                // last argument together with true and null.
                val result = v.n_2.i(
                    r1.o_2.a,
                    interactionSource,
                    indication,
                    true,
                    null,
                    action
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                // The built modifier is returned only after tracing and the replace group have
                // both been closed.
                return result
            }
        }
    }
}
