/*
 * Supplies the bodies of many small composable lambdas and two layout measure blocks through one
 * Function3 object, chosen by the constructor's index. Most branches cast the three arguments to a
 * scope, a Composer and the changed-flags Int, then either run the body between paired trace calls
 * or skip the whole group. Three branches call private helper methods instead of holding their
 * body inline. Branches 5, 8 and 9 instead treat the arguments as a MeasureScope, a Measurable and
 * Constraints and return the scope's layout result. Branches 19, 24 and the else branch emit a
 * layout node by hand through the Composer and an Updater.
 */
package app.ui.compose

import admin.AdminPalette
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import b0.d_2
import b0.l_2
import b0.q_2
import app.ui.compose2.a1_2
import app.ui.compose2.f7
import app.ui.compose2.g7
import app.ui.compose2.r6_2
import app.ui.compose2.y3_2
import com.ixverix.vicinity.data.t
import theme.AppColors

/** Composable lambdas of several screens and dialogs, picked by [index]. */
class ComposableLambdaHolder(val index: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Composable body for index 26: it shows a literal label in the warning colour and returns
     * Unit. It follows the same skip-or-run pattern as the inline branches of invoke, so any
     * change to that pattern should be made here too.
     */
    private fun resetRoomButton(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The receiver scope is only cast and never used; a caller passing another type gets a
        // ClassCastException before anything is composed.
        p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        // The Compose changed-flags decide skipping: bit 0 forces execution and is passed as the
        // flags argument, while (changed and 0x11) == 16 means no input changed. For example,
        // changed = 16 gives 16, so parametersChanged is false and the composer may skip; changed
        // = 17 or 2 gives 17 or 0, so the body runs.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                // Each traceEventStart here is matched by exactly one traceEventEnd on the same
                // path, so the tracer's nesting stays balanced.
                traceEventStart(321281962, changed, -1,
                        "com.ixverix.vicinity.ui.screens.ComposableSingletons\$AdminScreenKt.lambda\$321281962.<anonymous> (AdminScreen.kt:3388)")
            }
            // In the Compose calling convention the last two Ints are the changed and default
            // masks. 390 marks the first and third arguments as static, matching a literal text
            // and a fixed colour. 262138 sets every default bit except bits 0 and 2, so the text
            // and colour are used and the other placeholder arguments are replaced by the callee's
            // defaults.
            r6_2.b("Reset room", null, AdminPalette.warning, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0,
                    262138)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When the body is skipped the composer must still move past this group's slots;
            // without this call the slot table would be out of step with the next group.
            composer.skipToGroupEnd()
        }
        // Composable branches return Unit only to satisfy the Function3 return type.
        return Unit
    }

    /**
     * Composable body for index 27; it draws a literal label in the secondary text colour, with
     * the same body as branches 13, 16 and 18.
     */
    private fun cancelButton(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-464715928, changed, -1,
                        "com.ixverix.vicinity.ui.screens.ComposableSingletons\$AdminScreenKt.lambda\$-464715928.<anonymous> (AdminScreen.kt:3393)")
            }
            r6_2.b("Cancel", null, AppColors.secondaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Composable body for index 28; it shows a literal label in the danger colour, using the same
     * skip and trace steps as the other two helpers.
     */
    private fun deleteForeverButton(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(853468129, changed, -1,
                        "com.ixverix.vicinity.ui.screens.ComposableSingletons\$AdminScreenKt.lambda\$853468129.<anonymous> (AdminScreen.kt:3421)")
            }
            r6_2.b("Delete forever", null, AdminPalette.danger, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0,
                    262138)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Callers hold one instance per index and call it like a three-argument lambda. Which types
     * the three arguments must have depends on the index: composable branches expect a scope, a
     * Composer and an Int, and layout branches expect a MeasureScope, a Measurable and
     * Constraints. A mismatch fails at the first cast.
     */
    operator override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any index without its own case, including negatives or values above 28, falls through to
        // the else branch.
        when (index) {
            0 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-840677251, changed, -1,
                                "com.ixverix.vicinity.ui.components.ComposableSingletons\$MicPermissionDialogKt.lambda\$-840677251.<anonymous> (MicPermissionDialog.kt:70)")
                    }
                    // The label here is computed at runtime rather than written as a literal, so
                    // the changed mask is 384: only the colour slot is static (bits 7 to 9), and
                    // the text slot stays uncertain, unlike the 390 used with literal labels.
                    r6_2.b(t("common.notNow", composer, 6), null, AppColors.secondaryText, 0L, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, composer, 384, 0, 262138)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(673294890, changed, -1,
                                "com.ixverix.vicinity.ui.components.ComposableSingletons\$PrivateNameDialogKt.lambda\$673294890.<anonymous> (PrivateNameDialog.kt:134)")
                    }
                    // Same shape as branch 0, differing only in the key passed to t and in the
                    // accent colour.
                    r6_2.b(t("name.save", composer, 6), null, AppColors.accent, 0L, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 384, 0, 262138)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1378071175, changed, -1,
                                "com.ixverix.vicinity.ui.components.ComposableSingletons\$PrivateNameDialogKt.lambda\$1378071175.<anonymous> (PrivateNameDialog.kt:143)")
                    }
                    // Uses the muted text colour, so this action looks less prominent than the
                    // save action in branch 1.
                    r6_2.b(t("name.clear", composer, 6), null, AppColors.mutedText, 0L, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 384, 0, 262138)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1538149840, changed, -1,
                                "com.ixverix.vicinity.ui.components.ComposableSingletons\$PrivateNameDialogKt.lambda\$1538149840.<anonymous> (PrivateNameDialog.kt:146)")
                    }
                    // Identical in structure to branch 0 apart from its trace key and the key
                    // passed to t.
                    r6_2.b(t("common.cancel", composer, 6), null, AppColors.secondaryText, 0L, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, composer, 384, 0, 262138)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(692594954, changed, -1,
                                "com.ixverix.vicinity.ui.components.ComposableSingletons\$SensitiveGateKt.lambda\$692594954.<anonymous> (SensitiveGate.kt:75)")
                    }
                    // The text is fetched before the typography read, so the nested typography
                    // trace section sits entirely inside this branch's own trace section.
                    val text = t("sensitive.consent", composer, 6)
                    if (isTraceInProgress()) {
                        // A nested trace section around the typography read; its traceEventEnd
                        // must come before the outer traceEventEnd so the sections stay nested.
                        traceEventStart(-942794935, 0, -1,
                                "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)")
                    }
                    // consume reads the current value of the composition local g7.a and records
                    // the read, so this body is recomposed when a different value is provided. A
                    // provided value that is not an f7 throws here.
                    val typography = composer.consume(g7.a) as f7
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    // Takes the m style, while branches 17, 20 and 21 take o from the same object.
                    val style = typography.m
                    // Because a style is passed, the default mask is 131066, which is 131072 lower
                    // than the 262138 used elsewhere; that one bit is cleared, so one more
                    // argument is taken as given instead of defaulted.
                    r6_2.b(text, null, AppColors.primary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 384, 0, 131066)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                // Layout branch, not composable: it returns the MeasureResult from scope.layout
                // rather than Unit, and it does no skip check and no tracing.
                val scope = p1 as MeasureScope
                // The child is measured with the incoming constraints unchanged, so its size
                // already lies within them.
                val placeable = (p2 as Measurable).measure(p3 as Constraints)
                val width = placeable.width
                val height = placeable.height
                // The rulers block and placement block are built fresh on each measure pass and
                // passed to layout together.
                val rulers = RulersBlock(20)
                val placement = l_2(placeable, 5)
                // Reports exactly the child's measured size, with no alignment lines; placement
                // happens later, when the layout runs the block from l_2.
                return scope.layout(width, height, emptyMap(), rulers, placement)
            }
            6 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-876522564, changed, -1,
                                "com.ixverix.vicinity.ui.navigation.ComposableSingletons\$AppNavigationKt.lambda\$-876522564.<anonymous> (AppNavigation.kt:591)")
                    }
                    r6_2.b(t("call.decline", composer, 6), null, AppColors.secondaryText, 0L, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 384, 0, 262138)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1909886081, changed, -1,
                                "com.ixverix.vicinity.ui.navigation.ComposableSingletons\$AppNavigationKt.lambda\$1909886081.<anonymous> (AppNavigation.kt:598)")
                    }
                    r6_2.b(t("chat.once", composer, 6), null, AppColors.highlight, 0L, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 384, 0, 262138)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // The padding is converted to whole pixels with the scope's density, so the same
                // value gives more pixels on denser screens.
                val padding = scope.roundToPx(c1.b_2.a)
                // Twice the padding, one amount for each side of the horizontal axis.
                val doubled = padding * 2
                // The doubled padding goes into the first argument of o3.b_2.i along with the
                // incoming constraints; branch 9 passes it as the second argument instead,
                // matching the axis that branch shrinks.
                val placeable = measurable.measure(o3.b_2.i(doubled, 0, constraints))
                val height = placeable.height
                // The reported width is the measured width minus both paddings. For example,
                // padding 8 px gives doubled 16, and a 200 px wide child yields a 184 px wide
                // layout, while the height stays equal to the child's.
                val width = placeable.width - doubled
                // The placement block gets the pixel padding, the flag 1 and the measured child;
                // branch 9 passes 0 for its vertical case.
                val placement = c1.a_2(padding, 1, placeable)
                // Unlike branch 5, this call passes no rulers, only the size, an empty
                // alignment-line map and the placement block.
                return scope.layout(width, height, emptyMap(), placement)
            }
            9 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // Same procedure as branch 8, but it reads c1.b_2.b for the padding and works on
                // the vertical axis.
                val padding = scope.roundToPx(c1.b_2.b)
                val doubled = padding * 2
                // Here the doubled padding is the second argument and the first is 0, the mirror
                // of branch 8.
                val placeable = measurable.measure(o3.b_2.i(0, doubled, constraints))
                // The height is reduced by both paddings. For example, padding 4 px on a 50 px
                // tall child gives a 42 px tall layout, while the width is kept.
                val height = placeable.height - doubled
                val width = placeable.width
                // The flag 0 sets this placement apart from branch 8's flag 1; the padding and the
                // child are passed the same way.
                val placement = c1.a_2(padding, 0, placeable)
                return scope.layout(width, height, emptyMap(), placement)
            }
            10 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(535758912, changed, -1,
                                "com.ixverix.vicinity.ui.screens.ComposableSingletons\$AdminScreenKt.lambda\$535758912.<anonymous> (AdminScreen.kt:2299)")
                    }
                    // Mask 6 marks the first argument's slot as static, matching the literal text.
                    // Default mask 30 sets bits 1 to 4, so the four arguments after the text are
                    // ignored in favour of the callee's defaults.
                    EmptyStates.emptyState("No users found.", null, null, false, false, composer, 6, 30)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-461161722, changed, -1,
                                "com.ixverix.vicinity.ui.screens.ComposableSingletons\$AdminScreenKt.lambda\$-461161722.<anonymous> (AdminScreen.kt:2447)")
                    }
                    // Same call as branch 10 with a different literal message, so the same masks 6
                    // and 30 apply.
                    EmptyStates.emptyState("No posts yet.", null, null, false, false, composer, 6, 30)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-772131178, changed, -1,
                                "com.ixverix.vicinity.ui.screens.ComposableSingletons\$AdminScreenKt.lambda\$-772131178.<anonymous> (AdminScreen.kt:2615)")
                    }
                    // A literal label, hence changed mask 390 rather than 384; the danger colour
                    // is passed explicitly.
                    r6_2.b("Delete", null, AdminPalette.danger, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390,
                            0, 262138)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1383400236, changed, -1,
                                "com.ixverix.vicinity.ui.screens.ComposableSingletons\$AdminScreenKt.lambda\$-1383400236.<anonymous> (AdminScreen.kt:2620)")
                    }
                    // Same body as the cancelButton helper and branches 16 and 18, apart from the
                    // trace key.
                    r6_2.b("Cancel", null, AppColors.secondaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0,
                            262138)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(908411698, changed, -1,
                                "com.ixverix.vicinity.ui.screens.ComposableSingletons\$AdminScreenKt.lambda\$908411698.<anonymous> (AdminScreen.kt:2667)")
                    }
                    // Another empty-list message built the same way as branches 10, 11 and 25.
                    EmptyStates.emptyState("No marketplace listings.", null, null, false, false, composer, 6, 30)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1061805474, changed, -1,
                                "com.ixverix.vicinity.ui.screens.ComposableSingletons\$AdminScreenKt.lambda\$1061805474.<anonymous> (AdminScreen.kt:2815)")
                    }
                    // Same as branch 12 except for the trace key; the two are kept as separate
                    // branches with separate trace keys.
                    r6_2.b("Delete", null, AdminPalette.danger, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390,
                            0, 262138)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1406633636, changed, -1,
                                "com.ixverix.vicinity.ui.screens.ComposableSingletons\$AdminScreenKt.lambda\$1406633636.<anonymous> (AdminScreen.kt:2820)")
                    }
                    r6_2.b("Cancel", null, AppColors.secondaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0,
                            262138)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(961673299, changed, -1,
                                "com.ixverix.vicinity.ui.screens.ComposableSingletons\$AdminScreenKt.lambda\$961673299.<anonymous> (AdminScreen.kt:1493)")
                    }
                    if (isTraceInProgress()) {
                        // The nested typography trace section opens and closes inside the outer
                        // section, as in branch 4.
                        traceEventStart(-942794935, 0, -1,
                                "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)")
                    }
                    val typography = composer.consume(g7.a) as f7
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    // The o style is shared with branches 20 and 21, so these notes use the same
                    // text style.
                    val style = typography.o
                    // A literal note, so the changed mask is 390, and the style argument brings
                    // the default mask down to 131066.
                    r6_2.b("Time on app counts active sessions only. Markets are estimated from last known coarse location.",
                            null, AppColors.mutedText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 390, 0, 131066)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(2144359526, changed, -1,
                                "com.ixverix.vicinity.ui.screens.ComposableSingletons\$AdminScreenKt.lambda\$2144359526.<anonymous> (AdminScreen.kt:2948)")
                    }
                    r6_2.b("Cancel", null, AppColors.secondaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0,
                            262138)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-2115603461, changed, -1,
                                "com.ixverix.vicinity.ui.screens.ComposableSingletons\$AdminScreenKt.lambda\$-2115603461.<anonymous> (AdminScreen.kt:2997)")
                    }
                    // The modifier chain is built on each composition; its result is materialized
                    // below, after the composition locals are read.
                    val modifier = d_2.C(b_2.e(Modifier, 1.0f), 0.0f, 60, 1)
                    // The measure policy is built from r1.c_2.l and false, and the Updater stores
                    // it on the node below.
                    val measurePolicy = q_2.d(r1.c_2.l, false)
                    // The compositeKeyHashCode is captured before the node starts, so it reflects
                    // this group's position in the composition.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    // The current local map is stored on the node so the node can resolve
                    // composition locals.
                    val localMap = composer.currentCompositionLocalMap
                    // Materializing resolves the modifier against this composer before it is
                    // stored on the node.
                    val materialized = r1.a_2.c(composer, modifier)
                    val factory = r2.g_2.b
                    // A missing applier cannot host nodes; invalidApplier stops composition here
                    // rather than letting createNode or useNode run without one.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // Opens a reusable node group; it is closed by the endNode below, and both
                    // calls must stay paired.
                    composer.startReusableNode()
                    // When inserting, a new node comes from the factory; otherwise the existing
                    // node at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The Updater applies values to the current node, so it must be created after
                    // createNode or useNode.
                    val updater = Updater<Any?>(composer)
                    updater.set(measurePolicy, r2.g_2.f)
                    updater.set(localMap, r2.g_2.e)
                    // The hash step uses init rather than set, unlike the measure policy, the
                    // locals and the modifier.
                    updater.init(hashCode, r2.g_2.g)
                    // reconcile passes its block with no value to compare, unlike the set and init
                    // calls around it.
                    updater.reconcile(r2.g_2.h)
                    // The materialized modifier is the last property applied, after the measure
                    // policy, locals and hash.
                    updater.set(materialized, r2.g_2.d)
                    // The child content is emitted between createNode or useNode and endNode, so
                    // it becomes a child of this node.
                    y3_2.a(null, AdminPalette.danger, 3, 0L, 0, 0.0f, composer, 432, 57)
                    // Closes the node opened by startReusableNode; without it the following groups
                    // would nest inside this node.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1741873192, changed, -1,
                                "com.ixverix.vicinity.ui.screens.ComposableSingletons\$AdminScreenKt.lambda\$-1741873192.<anonymous> (AdminScreen.kt:3101)")
                    }
                    if (isTraceInProgress()) {
                        traceEventStart(-942794935, 0, -1,
                                "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)")
                    }
                    val typography = composer.consume(g7.a) as f7
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val style = typography.o
                    r6_2.b("Time online counts active sessions only. Areas are estimated from coarse location, never exact positions.",
                            null, AppColors.mutedText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 390, 0, 131066)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-2100107360, changed, -1,
                                "com.ixverix.vicinity.ui.screens.ComposableSingletons\$AdminScreenKt.lambda\$-2100107360.<anonymous> (AdminScreen.kt:1895)")
                    }
                    if (isTraceInProgress()) {
                        traceEventStart(-942794935, 0, -1,
                                "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)")
                    }
                    val typography = composer.consume(g7.a) as f7
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val style = typography.o
                    r6_2.b("Auto-flagged profiles: posting bursts far above the community norm or unusually high report volume. Nobody is banned automatically. You decide.",
                            null, AppColors.mutedText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 384, 0, 131066)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(941553906, changed, -1,
                                "com.ixverix.vicinity.ui.screens.ComposableSingletons\$AdminScreenKt.lambda\$941553906.<anonymous> (AdminScreen.kt:3177)")
                    }
                    // Here the colour is 0L and the default mask is 262142, which also sets bit 2,
                    // so that colour placeholder is replaced by the callee's default; changed mask
                    // 6 marks only the literal text as static.
                    r6_2.b("Generate report", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6,
                            0, 262142)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-2144877550, changed, -1,
                                "com.ixverix.vicinity.ui.screens.ComposableSingletons\$AdminScreenKt.lambda\$-2144877550.<anonymous> (AdminScreen.kt:3217)")
                    }
                    // Branch 23 emits three children in order: the icon, then the element from
                    // d_2.h, then the label.
                    val icon = t3.a_2.r()
                    val modifier = Modifier
                    // The icon call passes changed mask 432 and default mask 8, its own flags,
                    // which follow the same convention as the text calls.
                    a1_2.b(icon, null, b_2.m(modifier, 18), 0L, composer, 432, 8)
                    d_2.h(b_2.q(modifier, 8), composer, 6)
                    // Uses the same masks as branch 22, so the label also takes the callee's
                    // default colour.
                    r6_2.b("Share full report", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6,
                            0, 262142)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-218252930, changed, -1,
                                "com.ixverix.vicinity.ui.screens.ComposableSingletons\$AdminScreenKt.lambda\$-218252930.<anonymous> (AdminScreen.kt:3343)")
                    }
                    // Branch 24 is identical to branch 19 except for its trace key; a change to
                    // the node emission should be made in all three copies, including the else
                    // branch.
                    val modifier = d_2.C(b_2.e(Modifier, 1.0f), 0.0f, 60, 1)
                    val measurePolicy = q_2.d(r1.c_2.l, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = r1.a_2.c(composer, modifier)
                    val factory = r2.g_2.b
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<Any?>(composer)
                    updater.set(measurePolicy, r2.g_2.f)
                    updater.set(localMap, r2.g_2.e)
                    updater.init(hashCode, r2.g_2.g)
                    updater.reconcile(r2.g_2.h)
                    updater.set(materialized, r2.g_2.d)
                    // The child is emitted between the node start and endNode, as in branch 19.
                    y3_2.a(null, AdminPalette.danger, 3, 0L, 0, 0.0f, composer, 432, 57)
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(860058663, changed, -1,
                                "com.ixverix.vicinity.ui.screens.ComposableSingletons\$AdminScreenKt.lambda\$860058663.<anonymous> (AdminScreen.kt:3351)")
                    }
                    // Uses the same empty-state call and masks as branches 10, 11 and 14.
                    EmptyStates.emptyState("No rooms yet.", null, null, false, false, composer, 6, 30)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Indices 26 to 28 delegate to the private helpers, which use the same casts, skip
            // check and tracing as the inline branches.
            26 -> return resetRoomButton(p1, p2, p3)
            27 -> return cancelButton(p1, p2, p3)
            28 -> return deleteForeverButton(p1, p2, p3)
            else -> {
                // Reached for index 29 and for any other value not listed, and then expects a
                // LazyItemScope receiver.
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1247363003, changed, -1,
                                "com.ixverix.vicinity.ui.screens.ComposableSingletons\$AdminScreenKt.lambda\$1247363003.<anonymous> (AdminScreen.kt:1904)")
                    }
                    // Same node emission as branches 19 and 24; only the trace key and label
                    // differ.
                    val modifier = d_2.C(b_2.e(Modifier, 1.0f), 0.0f, 60, 1)
                    val measurePolicy = q_2.d(r1.c_2.l, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = r1.a_2.c(composer, modifier)
                    val factory = r2.g_2.b
                    // As in branch 19, a missing applier is reported before any node is created or
                    // reused.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Values are applied in the same order as in the other two node branches:
                    // measure policy, locals, hash, reconcile, then modifier.
                    val updater = Updater<Any?>(composer)
                    updater.set(measurePolicy, r2.g_2.f)
                    updater.set(localMap, r2.g_2.e)
                    updater.init(hashCode, r2.g_2.g)
                    updater.reconcile(r2.g_2.h)
                    updater.set(materialized, r2.g_2.d)
                    y3_2.a(null, AdminPalette.danger, 3, 0L, 0, 0.0f, composer, 432, 57)
                    // Closes the node; every path through this branch that starts a node reaches
                    // this call before the trace ends.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
