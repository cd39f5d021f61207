/*
 * Emits one of six pieces of composable content from a single function object, chosen by
 * caseIndex: a row of category chips, a row of expiry chips, a localized continue label, an
 * added-to-favorite notice, a favorite icon with its label, and a report-sent notice. Compose
 * passes the Composer in the second argument and the change bits in the third. Every case reads
 * the shared stateHolder during composition, so a write to it recomposes the content. Cases that
 * emit a layout node open it, configure it through Updater, emit their children and close it,
 * strictly in that order.
 */
package app.ui.screens

import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.ixverix.vicinity.data.AppLanguage
import com.ixverix.vicinity.data.LocalizationKt
import com.ixverix.vicinity.data.Strings
import theme.AppColors
import theme.AppDimens

/**
 * Content lambdas sharing one state holder: the category and expiry chips of the
 * create-room dialog, the language gate button, and the favorite/report parts of
 * the person detail screen. [caseIndex] selects which content is emitted.
 */
class ComposeContentLambda2(
    @JvmField val stateHolder: MutableState<*>,
    @JvmField val caseIndex: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Picks the content by caseIndex alone; any value outside 0 to 4, negative ones included,
     * falls through to the report-sent notice. Each branch returns Unit. The holder's value must
     * match the type its branch expects: cases 1, 2 and 4 cast it explicitly and throw
     * ClassCastException on a mismatch, and case 0 only compares it with equals, so a wrong type
     * there just leaves every chip unselected.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        when (caseIndex) {
            // Category chips: one clickable chip per entry of DiscoverScreenKt.categories,
            // highlighted when its category equals the holder's string.
            0 -> {
                val composer = p2 as Composer
                val dirty = p3 as Int
                // The body is skipped only when the masked bits equal exactly 16: dirty 16 gives
                // 16 & 0x11 = 16, so the first argument is false and the previous output can be
                // kept; dirty 17 gives 17 and dirty 0 gives 0, both differ from 16 and force
                // execution. The low bit is passed on as the second argument.
                if (composer.shouldExecute((dirty and 0x11) != 16, dirty and 1)) {
                    // Trace calls are guarded by isTraceInProgress on both ends, so each start
                    // here is matched by the end after the loop, and nested starts such as the
                    // typography one are closed before it.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            393160831,
                            dirty,
                            -1,
                            "com.ixverix.vicinity.ui.screens.CreateRoomDialog.<anonymous>.<anonymous>.<anonymous> (DiscoverScreen.kt:1816)",
                        )
                    }
                    val stringStateHolder = stateHolder as MutableState<String>
                    // Emits one node per category in list order; an empty list emits nothing and
                    // leaves the row empty.
                    for (category: String in DiscoverScreenKt.categories) {
                        // Plain string equality, so if the list held the same category twice, both
                        // chips would show as selected, and a holder value found in no entry
                        // selects none.
                        val selected = stringStateHolder.value == category
                        // Only the colour argument depends on selection: the accent colour with
                        // 0.16f when selected, otherwise the plain chip background; the other two
                        // arguments are the same for every chip.
                        val chipBackground = v.n_2.e(
                            v1.h_2.c(r1.o_2.a, j0.e_2.a()),
                            if (selected) {
                                y1.t_2.c(AppColors.accentPrimary, 0.16f)
                            } else {
                                AppColors.chipBackground
                            },
                            y1.e0_2.b,
                        )
                        // Built on top of chipBackground, passed as the third argument, so the
                        // selection colour (accent with 0.65f, or the chip border colour) layers
                        // onto the background result rather than replacing it.
                        val chipBorder = v.n_2.g(
                            1f,
                            if (selected) {
                                y1.t_2.c(AppColors.accentPrimary, 0.65f)
                            } else {
                                AppColors.chipBorder
                            },
                            chipBackground,
                            j0.e_2.a(),
                        )
                        // The remembered slot is positional within the loop, so the lambda is
                        // rebuilt when the category at this position differs from the last
                        // composition, not when selection changes.
                        val changed = composer.changed(category)
                        var onClick = composer.rememberedValue()
                        // Composer.Empty marks a slot never written, which is the case on first
                        // composition of each chip.
                        if (changed || onClick == Composer.Empty) {
                            // Captures this chip's category together with the shared holder, so
                            // the click handler needs no lookup at click time.
                            onClick = SetStateLambda(category, stringStateHolder, 1)
                            composer.updateRememberedValue(onClick)
                        }
                        // The remembered handler is cast and placed in the chain here, with
                        // AppDimens.spacingMedium and 6f as the last two arguments; every chip
                        // uses the same values.
                        val chipModifier = b0.d_2.B(
                            v.n_2.k(
                                null,
                                chipBorder,
                                false,
                                onClick as () -> Unit,
                                15,
                            ),
                            AppDimens.spacingMedium,
                            6f,
                        )
                        val measurePolicy = b0.q_2.d(r1.c_2.h, false)
                        // Taken before the node starts so it reflects this chip's position in the
                        // composition; it is written onto the node below.
                        val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                        val currentCompositionLocalMap = composer.currentCompositionLocalMap
                        val materializedModifier = r1.a_2.c(composer, chipModifier)
                        val nodeFactory = r2.g_2.b
                        // invalidApplier throws, so composition stops here instead of emitting a
                        // node with nothing to apply it to.
                        if (composer.applier == null) {
                            invalidApplier()
                        }
                        // On first composition inserting is true and a fresh node comes from
                        // nodeFactory; on later passes the existing node at this position is
                        // reused and only its properties are updated.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        // The Updater calls must run after the node is created or reused and
                        // before any child is emitted: measurePolicy, the composition local map,
                        // the key hash, a reconcile step and finally the materialized modifier.
                        val updater = Updater.constructor_impl(composer)
                        Updater.set_impl_2(updater, measurePolicy, r2.g_2.f)
                        Updater.set_impl_2(updater, currentCompositionLocalMap, r2.g_2.e)
                        Updater.init_impl_2(updater, compositeKeyHash, r2.g_2.g)
                        Updater.reconcile_impl(updater, r2.g_2.h)
                        Updater.set_impl_2(updater, materializedModifier, r2.g_2.d)
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -942794935,
                                0,
                                -1,
                                "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)",
                            )
                        }
                        // Reading typography from the composition makes the chip text follow any
                        // theme change; the surrounding trace pair only marks this read.
                        val typography = composer.consume(b1.g7.a) as b1.f7
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        // The chips use typography.n, while the other texts in this file use
                        // typography.m.
                        val textStyle = typography.n
                        // The label is the category string itself, in accentSecondary when
                        // selected and textSecondary otherwise.
                        b1.r6_2.b(
                            category,
                            null,
                            if (selected) AppColors.accentSecondary else AppColors.textSecondary,
                            0L,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            textStyle,
                            composer,
                            0,
                            0,
                            131066,
                        )
                        // Closes the node opened by startReusableNode in this same iteration; a
                        // missing endNode would make the next chip a child of this one.
                        composer.endNode()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When execution is not needed, the group's previous output is kept as it
                    // stands.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Expiry chips: same layout as the category chips, driven by
            // DiscoverScreenKt.expiryOptions and an integer holder, highlighted with
            // accentTertiary.
            1 -> {
                val composer = p2 as Composer
                val dirty = p3 as Int
                if (composer.shouldExecute((dirty and 0x11) != 16, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            798668662,
                            dirty,
                            -1,
                            "com.ixverix.vicinity.ui.screens.CreateRoomDialog.<anonymous>.<anonymous>.<anonymous> (DiscoverScreen.kt:1849)",
                        )
                    }
                    val intStateHolder = stateHolder as MutableState<Int>
                    // Each option is a pair of hours and label; with options (1, "1h") and (24,
                    // "24h") and a holder value of 24, only the second chip is selected.
                    for (pair in DiscoverScreenKt.expiryOptions) {
                        // Both the option's first element and the holder's value go through
                        // Number.toInt, so any boxed numeric type is accepted and a fraction such
                        // as 1.5 would compare as 1.
                        val hours: Int = (pair.first as Number).toInt()
                        val label: String = pair.second as String
                        val selected = (intStateHolder.value as Number).toInt() == hours
                        val chipBackground = v.n_2.e(
                            v1.h_2.c(r1.o_2.a, j0.e_2.a()),
                            if (selected) {
                                y1.t_2.c(AppColors.accentTertiary, 0.16f)
                            } else {
                                AppColors.chipBackground
                            },
                            y1.e0_2.b,
                        )
                        val chipBorder = v.n_2.g(
                            1f,
                            if (selected) {
                                y1.t_2.c(AppColors.accentTertiary, 0.65f)
                            } else {
                                AppColors.chipBorder
                            },
                            chipBackground,
                            j0.e_2.a(),
                        )
                        // The remembered click handler is keyed on the hours value at this
                        // position, so relabelling an option with unchanged hours keeps the old
                        // handler.
                        val changed = composer.changed(hours)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick == Composer.Empty) {
                            // Captures the option's hours and the shared holder; the label plays
                            // no part in the handler.
                            onClick = SetIntStateLambda(hours, intStateHolder, 0)
                            composer.updateRememberedValue(onClick)
                        }
                        val chipModifier = b0.d_2.B(
                            v.n_2.k(
                                null,
                                chipBorder,
                                false,
                                onClick as () -> Unit,
                                15,
                            ),
                            AppDimens.spacingMedium,
                            6f,
                        )
                        val measurePolicy = b0.q_2.d(r1.c_2.h, false)
                        val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                        val currentCompositionLocalMap = composer.currentCompositionLocalMap
                        val materializedModifier = r1.a_2.c(composer, chipModifier)
                        val nodeFactory = r2.g_2.b
                        if (composer.applier == null) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        val updater = Updater.constructor_impl(composer)
                        Updater.set_impl_2(updater, measurePolicy, r2.g_2.f)
                        Updater.set_impl_2(updater, currentCompositionLocalMap, r2.g_2.e)
                        Updater.init_impl_2(updater, compositeKeyHash, r2.g_2.g)
                        Updater.reconcile_impl(updater, r2.g_2.h)
                        Updater.set_impl_2(updater, materializedModifier, r2.g_2.d)
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -942794935,
                                0,
                                -1,
                                "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)",
                            )
                        }
                        val typography = composer.consume(b1.g7.a) as b1.f7
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        val textStyle = typography.n
                        // The chip shows the option's label, not the hours value; the selected
                        // text uses the same accentTertiary as the border.
                        b1.r6_2.b(
                            label,
                            null,
                            if (selected) AppColors.accentTertiary else AppColors.textSecondary,
                            0L,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            textStyle,
                            composer,
                            0,
                            0,
                            131066,
                        )
                        composer.endNode()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Continue label for the language gate: text only, with no node of its own.
            2 -> {
                val composer = p2 as Composer
                val dirty = p3 as Int
                if (composer.shouldExecute((dirty and 0x11) != 16, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1480717546,
                            dirty,
                            -1,
                            "com.ixverix.vicinity.ui.screens.LanguageGateScreen.<anonymous>.<anonymous>.<anonymous> (LanguageGateScreen.kt:121)",
                        )
                    }
                    // Reading the holder's language here ties the label to it, so choosing a
                    // different language recomposes the text under the key lang.continue.
                    val label = Strings.get(stateHolder.value as AppLanguage, "lang.continue")
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -942794935,
                            0,
                            -1,
                            "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)",
                        )
                    }
                    val typography = composer.consume(b1.g7.a) as b1.f7
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    // Passes 0L as the colour, unlike the chips, which pass an explicit colour.
                    b1.r6_2.b(
                        label,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        typography.m,
                        composer,
                        0,
                        0,
                        131070,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Added-to-favorite notice; unlike cases 0, 1, 2 and 4 it has no shouldExecute check,
            // so the body runs on every invocation.
            3 -> {
                val composer = p2 as Composer
                val dirty = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        4759829,
                        dirty,
                        -1,
                        "com.ixverix.vicinity.ui.screens.PersonDetailScreen.<anonymous>.<anonymous> (PersonDetailScreen.kt:359)",
                    )
                }
                val favoritedSnackbar = stateHolder as MutableState<Boolean>
                val visible: Boolean = favoritedSnackbar.value
                // The effect object is created once, on first composition, and then reused; it is
                // built from the holder, so it reads the holder's current value when it runs,
                // rather than the value at creation.
                var rememberedValue = composer.rememberedValue()
                if (rememberedValue == Composer.Empty) {
                    rememberedValue = DelayedResetEffect(favoritedSnackbar, null, 1)
                    composer.updateRememberedValue(rememberedValue)
                }
                // Keyed on the current boolean, so the effect's block restarts each time the flag
                // flips, for example from false to true when the notice appears.
                EffectsKt.LaunchedEffect(
                    visible,
                    rememberedValue as Function2<*, *, *>,
                    composer,
                    0,
                )
                // The same shape is passed twice, once to the clip call and once to the border
                // call, so the outline follows the clipped background.
                val shape = j0.e_2.a()
                val modifier = r1.o_2.a
                val snackbarBackground = v.n_2.e(
                    v1.h_2.c(modifier, shape),
                    y1.t_2.c(AppColors.surface, 0.95f),
                    y1.e0_2.b,
                )
                // One tint drives both the border (tint with 0.3f) and the icon below, keeping
                // them the same colour; the report notice uses accentSecondary instead.
                val tint = AppColors.accentPrimary
                // Fixed 20f and 12f are passed here rather than AppDimens values; the report
                // notice uses the same pair.
                val snackbarModifier = b0.d_2.B(
                    v.n_2.g(
                        1f,
                        y1.t_2.c(tint, 0.3f),
                        snackbarBackground,
                        j0.e_2.a(),
                    ),
                    20f,
                    12f,
                )
                val verticalAlignment = r1.c_2.r
                // The measure policy is created from b0.j.a and the vertical alignment before the
                // node starts, because Updater writes it onto the node right after creation.
                val measurePolicy = b0.z1_2.a(
                    b0.j.a,
                    verticalAlignment,
                    composer,
                    48,
                )
                val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val currentCompositionLocalMap = composer.currentCompositionLocalMap
                val materializedModifier = r1.a_2.c(composer, snackbarModifier)
                val nodeFactory = r2.g_2.b
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val updater = Updater.constructor_impl(composer)
                Updater.set_impl_2(updater, measurePolicy, r2.g_2.f)
                Updater.set_impl_2(updater, currentCompositionLocalMap, r2.g_2.e)
                Updater.init_impl_2(updater, compositeKeyHash, r2.g_2.g)
                Updater.reconcile_impl(updater, r2.g_2.h)
                Updater.set_impl_2(updater, materializedModifier, r2.g_2.d)
                // First child, emitted inside the node opened above: the icon, 18f square, tinted
                // with the shared tint.
                b1.a1_2.b(
                    u0.c_2.l(),
                    null,
                    androidx.compose.foundation.layout.b_2.m(modifier, 18f),
                    tint,
                    composer,
                    3504,
                    0,
                )
                // A gap of AppDimens.spacingSmall separates the icon from the message.
                b0.d_2.h(androidx.compose.foundation.layout.b_2.q(modifier, AppDimens.spacingSmall), composer, 6)
                // The message text comes from LocalizationKt.t with the key person.addedFavorite;
                // it is called with the composer, so it runs as part of this composition.
                val message = LocalizationKt.t("person.addedFavorite", composer, 6)
                if (isTraceInProgress()) {
                    traceEventStart(
                        -942794935,
                        0,
                        -1,
                        "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)",
                    )
                }
                val typography = composer.consume(b1.g7.a) as b1.f7
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                val textStyle = typography.m
                // Drawn in textPrimary with typography.m, the same text style as the report
                // notice.
                b1.r6_2.b(
                    message,
                    null,
                    AppColors.textPrimary,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    textStyle,
                    composer,
                    384,
                    0,
                    131066,
                )
                // Closes the notice node, so the icon, spacer and text above are its only
                // children.
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                Unit
            }
            // Favorite button content: an icon and a label that both follow the boolean holder,
            // with no node of its own.
            4 -> {
                val composer = p2 as Composer
                val dirty = p3 as Int
                if (composer.shouldExecute((dirty and 0x11) != 16, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            169653196,
                            dirty,
                            -1,
                            "com.ixverix.vicinity.ui.screens.PersonDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PersonDetailScreen.kt:320)",
                        )
                    }
                    val iconSize = 18f
                    val modifier = r1.o_2.a
                    // The holder picks the icon: u0.c_2.l() when true, the same icon the favorite
                    // notice shows, and u0.b_2.i() when false; the size is fixed at 18f.
                    b1.a1_2.b(
                        if (stateHolder.value as Boolean) u0.c_2.l() else u0.b_2.i(),
                        null,
                        androidx.compose.foundation.layout.b_2.m(modifier, iconSize),
                        0L,
                        composer,
                        432,
                        8,
                    )
                    b0.d_2.h(androidx.compose.foundation.layout.b_2.q(modifier, AppDimens.spacingSmall), composer, 6)
                    // The holder is read a second time for the label, so icon and label always
                    // agree within one composition: true gives Favorited, false gives Favorite.
                    val label = if (stateHolder.value as Boolean) "Favorited" else "Favorite"
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -942794935,
                            0,
                            -1,
                            "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)",
                        )
                    }
                    val typography = composer.consume(b1.g7.a) as b1.f7
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    // Colour 0L leaves the text colour to the default, as in case 2.
                    b1.r6_2.b(
                        label,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        typography.m,
                        composer,
                        0,
                        0,
                        131070,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Report-sent notice, also the fallback for any unmatched caseIndex; it mirrors
                // case 3 apart from the icon, the tint and the message key, and it also has no
                // shouldExecute check.
                val composer = p2 as Composer
                val dirty = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        2128212606,
                        dirty,
                        -1,
                        "com.ixverix.vicinity.ui.screens.PersonDetailScreen.<anonymous>.<anonymous> (PersonDetailScreen.kt:394)",
                    )
                }
                val reportSentSnackbar = stateHolder as MutableState<Boolean>
                val visible: Boolean = reportSentSnackbar.value
                // A separate remembered effect, built from this branch's holder, so the report
                // notice and the favorite notice each keep their own effect when both are on
                // screen.
                var rememberedValue = composer.rememberedValue()
                if (rememberedValue == Composer.Empty) {
                    rememberedValue = DelayedResetEffect(reportSentSnackbar, null, 2)
                    composer.updateRememberedValue(rememberedValue)
                }
                // Restarts the effect block whenever the report flag flips, just as case 3 does
                // for the favorite flag.
                EffectsKt.LaunchedEffect(
                    visible,
                    rememberedValue as Function2<*, *, *>,
                    composer,
                    0,
                )
                val shape = j0.e_2.a()
                val modifier = r1.o_2.a
                val snackbarBackground = v.n_2.e(
                    v1.h_2.c(modifier, shape),
                    y1.t_2.c(AppColors.surface, 0.95f),
                    y1.e0_2.b,
                )
                // accentSecondary tints both border and icon here, which sets this notice apart
                // from the favorite one.
                val tint = AppColors.accentSecondary
                val snackbarModifier = b0.d_2.B(
                    v.n_2.g(
                        1f,
                        y1.t_2.c(tint, 0.3f),
                        snackbarBackground,
                        j0.e_2.a(),
                    ),
                    20f,
                    12f,
                )
                val verticalAlignment = r1.c_2.r
                val measurePolicy = b0.z1_2.a(
                    b0.j.a,
                    verticalAlignment,
                    composer,
                    48,
                )
                val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val currentCompositionLocalMap = composer.currentCompositionLocalMap
                val materializedModifier = r1.a_2.c(composer, snackbarModifier)
                val nodeFactory = r2.g_2.b
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val updater = Updater.constructor_impl(composer)
                Updater.set_impl_2(updater, measurePolicy, r2.g_2.f)
                Updater.set_impl_2(updater, currentCompositionLocalMap, r2.g_2.e)
                Updater.init_impl_2(updater, compositeKeyHash, r2.g_2.g)
                Updater.reconcile_impl(updater, r2.g_2.h)
                Updater.set_impl_2(updater, materializedModifier, r2.g_2.d)
                // The icon comes from t3.a_2.l() rather than the favorite icon and is again sized
                // 18f with the shared tint.
                b1.a1_2.b(
                    t3.a_2.l(),
                    null,
                    androidx.compose.foundation.layout.b_2.m(modifier, 18f),
                    tint,
                    composer,
                    3504,
                    0,
                )
                b0.d_2.h(androidx.compose.foundation.layout.b_2.q(modifier, AppDimens.spacingSmall), composer, 6)
                // Message key person.reportSent, looked up the same way as in case 3.
                val message = LocalizationKt.t("person.reportSent", composer, 6)
                if (isTraceInProgress()) {
                    traceEventStart(
                        -942794935,
                        0,
                        -1,
                        "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)",
                    )
                }
                val typography = composer.consume(b1.g7.a) as b1.f7
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                val textStyle = typography.m
                b1.r6_2.b(
                    message,
                    null,
                    AppColors.textPrimary,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    textStyle,
                    composer,
                    384,
                    0,
                    131066,
                )
                // Must pair with the startReusableNode above; the trace end that follows closes
                // the trace started for this branch.
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                Unit
            }
        }
}
