/*
 * Runs one of many unrelated lambda bodies behind a single three-argument function object. The
 * constructor fixes kind, captured and extra, and each invoke call picks a branch by kind; that
 * branch casts captured and extra to the types it expects. Most branches are composable bodies
 * that take a Composer in p1 and a changed mask in p2, then fill remembered slots in a fixed
 * order. The other branches pick a settle offset, attach a typeface span, forward an effect call,
 * or build an animated magnifier modifier. A kind paired with the wrong captured or extra values
 * throws ClassCastException at the first cast that does not match. Any kind outside 0 to 21,
 * negative values included, falls to the builder branch at the end.
 */
package app.navigation

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.ui.chat.TableChatKt
import app.ui.compose.ComposeLambda
import app.ui.compose.TableReactions
import app.ui.screens.AdminScreenKt
import app.ui.screens.CallScreenUi
import app.ui.screens.GameRoomScreenKt
import app.ui.screens.ScreenComponents
import app.ui.screens.ScreenHelper
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import app.ui.theme.AppShapes
import app.vicinity.ui.CallUiState
import app.vicinity.ui.CallViewModel
import app.vicinity.ui.GameRoomUiState
import app.viewmodel.GameRoomViewModel
import app.viewmodel.GameTableViewModel
import app.viewmodel.HandTableViewModel
import app.viewmodel.PokerTableViewModel
import app.vicinity.ui.RoomChatUiState
import app.viewmodel.RoomChatViewModel
import app.vicinity.ui.TableChatState
import b0.z1_2
import app.ui.compose2.a1_2
import app.ui.compose2.f7
import app.ui.compose2.g7
import app.ui.compose2.r6_2
import com.ixverix.vicinity.data.AdminRegionStats
import com.ixverix.vicinity.data.AdminStatsResponse
import com.ixverix.vicinity.data.ComposeGroups
import com.ixverix.vicinity.data.DeviceFacts
import com.ixverix.vicinity.data.LocalizationKt
import com.ixverix.vicinity.data.Reactions
import com.ixverix.vicinity.data.RoomItem

/** Shared bodies of composable and callback lambdas; [kind] selects which one runs. */
@Suppress("UNCHECKED_CAST")
class ComposeLambda2(val kind: Int, val captured: Any?, val extra: Any?) : (Any?, Any?, Any?) -> Any? {

    /**
     * Picks a settle offset from a velocity in p0 and two candidate offsets in p1 and p2, and
     * returns one of the candidates. A fling with positive velocity returns p2 and one with
     * negative velocity returns p1. Without a fling, the page offset fraction decides between
     * them. Example: velocity 0 and an offset fraction of 1.7 give a fractional part of 0.7, which
     * is above 0.5, so the result is p2 when forward is true and p1 when it is false.
     */
    private fun adjustHandlePosition(p0: Any?, p1: Any?, p2: Any?): Any? {
        val pagerState = captured as g0.z_2
        val layoutDirection = extra as o3.m_2
        val velocity = p0 as Float
        var lowerBoundOffset = p1 as Float
        val upperBoundOffset = p2 as Float
        // forward starts as the answer of t7.d_2.r for this state and velocity. It is flipped when
        // the orientation is not Vertical and the layout direction is not Ltr, which swaps which
        // candidate counts as ahead in that layout.
        var forward = t7.d_2.r(pagerState, velocity)
        val orientation = pagerState.n().e
        val vertical = x.o1_2.Vertical
        var direction = 0
        if (orientation != vertical && layoutDirection != o3.m_2.Ltr) {
            forward = !forward
        }
        val pageSize = pagerState.n().b
        val offsetFraction: Float
        // A pageSize of 0 would make the division below divide by zero, so the fraction is pinned
        // to 0 instead.
        if (pageSize == 0) {
            offsetFraction = 0.0f
        } else {
            offsetFraction = t7.d_2.d(pagerState) / pageSize
        }
        // Keeps only the part past the whole page count, with the sign of offsetFraction: 1.7
        // gives 0.7 and -1.7 gives -0.7. The test below therefore compares its absolute value.
        val fractionalPart = offsetFraction - offsetFraction.toInt()
        val density = pagerState.q
        // A velocity whose magnitude reaches density.V(y.k_2.a) counts as a fling: positive sets
        // direction 1 and negative sets 2, while slower drags leave 0. A NaN velocity fails the
        // less-than test, so it counts as a fling and, not being above 0, takes direction 2.
        if (!(Math.abs(velocity) < density.V(y.k_2.a))) {
            direction = if (velocity > 0.0f) 1 else 2
        }
        if (direction == 0) {
            // Without a fling, pick the nearer bound unless the drag passed the snap threshold.
            val useUpper = if (Math.abs(fractionalPart) > 0.5f) {
                forward
            } else if (Math.abs(offsetFraction) >=
                Math.abs(Math.min(pagerState.q.V(g0.c0_2.a), pagerState.p() / 2.0f) / pagerState.p())
            ) {
                // When the fractional part is 0.5 or less, the whole offset fraction is compared
                // against min(density.V(g0.c0_2.a), p() / 2) / p(). Example: an offset fraction of
                // 0.3 against a threshold of 0.2 settles toward !forward.
                !forward
            } else {
                // Below both thresholds, the candidate with the smaller magnitude wins. A tie
                // makes the less-than test false, so p2 is chosen.
                !(Math.abs(lowerBoundOffset) < Math.abs(upperBoundOffset))
            }
            if (useUpper) {
                lowerBoundOffset = upperBoundOffset
            }
        } else if (direction != 1) {
            if (direction != 2) {
                lowerBoundOffset = 0.0f
            }
        } else {
            // Direction 1 always settles on p2. Direction 2 leaves p1 as the result.
            lowerBoundOffset = upperBoundOffset
        }
        return lowerBoundOffset
    }

    /**
     * Resolves a typeface for the span style in p0 and attaches it to the captured Spannable from
     * start (p1) to end (p2). A null weight, style or synthesis falls back to g3.k_2.j_2, 0 and
     * 65535 before the resolver is called.
     */
    private fun applyTypefaceSpan(p0: Any?, p1: Any?, p2: Any?): Any? {
        val spannable = captured as Spannable
        val intrinsics = extra as b7.o_2
        val spanStyle = p0 as c3.g0_2
        val start = p1 as Int
        val end = p2 as Int
        val fontFamily = spanStyle.f
        val fontWeight = spanStyle.c
        val weight = if (fontWeight == null) g3.k_2.j_2 else fontWeight
        val fontStyle = spanStyle.d
        val styleValue = if (fontStyle != null) fontStyle.a else 0
        val fontSynthesis = spanStyle.e
        val synthesisValue = if (fontSynthesis != null) fontSynthesis.a else 65535
        val resolverState = intrinsics.i as k3.c_2
        val result = (resolverState.e as g3.e_2).b(fontFamily, weight, styleValue, synthesisValue)
        val typeface: Typeface
        // A g3.s_2 result supplies its typeface directly from h. Any other result is wrapped in
        // a2.b_2 together with the previous resolverState.j_2 and stored back there, and the
        // typeface is read from its k. Each such resolution therefore replaces the stored value
        // with the new wrapper.
        if (result !is g3.s_2) {
            val previous = resolverState.j_2
            val tracker = a2.b_2(result, previous)
            resolverState.j_2 = tracker
            typeface = tracker.k as Typeface
        } else {
            typeface = result.h as Typeface
        }
        spannable.setSpan(f3.b_2(typeface, 1), start, end, 33)
        return Unit
    }

    private fun onCoroutineError(p0: Any?, p1: Any?, p2: Any?): Any? {
        val clause = extra as m8.n_2
        val marker = m8.p.l
        if (captured !== marker) {
            val onCancellation = clause.i
            throw NullPointerException()
        }
        return Unit
    }

    /**
     * Builds a modifier whose magnifier position follows a target. A derived state over captured
     * gives the target, an animatable follows that target, and extra turns the current position
     * object into the returned Modifier. The remembered slots are read in a fixed order on every
     * composition, so adding, removing or reordering a rememberedValue call here shifts every slot
     * after it.
     */
    private fun animatedMagnifierPosition(p0: Any?, p1: Any?, p2: Any?): Any? {
        val targetCalculation = captured as () -> Any?
        val platformMagnifier = extra as (Any?) -> Any?
        val composer = p1 as Composer
        val changed = p2 as Int
        // The replace group keyed 759876635 brackets every slot of this body. Nothing returns
        // early, so the endReplaceGroup at the bottom always closes it.
        composer.startReplaceGroup(759876635)
        if (isTraceInProgress()) {
            traceEventStart(
                759876635,
                changed,
                -1,
                "androidx.compose.foundation.text.selection.animatedSelectionMagnifier.<anonymous> (SelectionMagnifier.kt:64)",
            )
        }
        // This nested trace section is closed by the traceEventEnd right after the animatable's
        // value is read. The outer section opened above closes just before endReplaceGroup.
        if (isTraceInProgress()) {
            traceEventStart(
                -1589795249,
                0,
                -1,
                "androidx.compose.foundation.text.selection.rememberAnimatedMagnifierPosition (SelectionMagnifier.kt:73)",
            )
        }
        var rememberedTarget = composer.rememberedValue()
        if (rememberedTarget === Composer.Empty) {
            // The derived state is created once and then reused. Its value follows whatever state
            // the captured calculation reads, so a change of target does not recreate it.
            rememberedTarget = derivedStateOf(targetCalculation)
            composer.updateRememberedValue(rememberedTarget)
        }
        val targetValue = rememberedTarget as State<*>
        var rememberedAnimatable = composer.rememberedValue()
        if (rememberedAnimatable === Composer.Empty) {
            // The animatable starts from the target's current value, rebuilt from its a field only
            // while this slot is empty. Later target changes reach it only through the animation
            // effect.
            val packedTarget = (targetValue.value as x1.b_2).a
            val initialValue = x1.b_2(packedTarget)
            val converter = v0.q0_2.b
            val threshold = v0.q0_2.c
            val visibilityThreshold = x1.b_2(threshold)
            rememberedAnimatable = t.c_2(initialValue, converter, visibilityThreshold, 8)
            composer.updateRememberedValue(rememberedAnimatable)
        }
        val animatable = rememberedAnimatable as t.c_2
        val animatableChanged = composer.changedInstance(animatable)
        var rememberedAnimation = composer.rememberedValue()
        // The animation function is rebuilt when changedInstance sees a different animatable.
        // Because the animatable slot is filled only once, later compositions keep the first
        // animation function.
        if (animatableChanged || rememberedAnimation === Composer.Empty) {
            rememberedAnimation = v.l0_2(targetValue, animatable, null, 1)
            composer.updateRememberedValue(rememberedAnimation)
        }
        val animation = rememberedAnimation as Function2<Any?, Any?, Any?>
        // LaunchedEffect keyed on Unit starts the animation once each time this body enters
        // composition. A newer animation function would not be launched, since the key never
        // changes.
        EffectsKt.LaunchedEffect(Unit, animation, composer, 6)
        val animatedValue = animatable.c
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // A new position object is built from the animated value and 10 whenever changed reports a
        // new value. Otherwise the remembered object is reused, so extra gets the same object
        // until the value moves.
        val valueChanged = composer.changed(animatedValue)
        var rememberedPosition = composer.rememberedValue()
        if (valueChanged || rememberedPosition === Composer.Empty) {
            rememberedPosition = b1.w2_2(animatedValue, 10)
            composer.updateRememberedValue(rememberedPosition)
        }
        val magnifierModifier = platformMagnifier(rememberedPosition) as Modifier
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return magnifierModifier
    }

    /**
     * Dispatches on kind. p0 is read only by kinds 16 and 18, and p2 is the changed mask in every
     * composable branch. Composable branches return Unit except kinds 17 and 21, which return a
     * Modifier; kind 16 returns a Float.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val request = captured as NavTab
            val contentDescription = extra as String
            val composer = p1 as Composer
            val changed = p2 as Int
            // shouldExecute receives false as its first argument only when (changed and 0x11)
            // equals 16. For example, changed 16 passes false and lets the composer skip to the
            // group end, keeping the last output, while changed 0 or 17 passes true.
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -484673184,
                        changed,
                        -1,
                        "com.example.nearby.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:443)",
                    )
                }
                // Draws request.icon with the captured description, with no modifier or tint set.
                a1_2.b(request.icon, contentDescription, null, 0L, composer, 0, 12)
                if (isTraceInProgress()) traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        1 -> {
            val options = captured as List<*>
            val days = extra as MutableIntState
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1444011164,
                        changed,
                        -1,
                        "com.example.nearby.ui.screens.BanDialog.<anonymous>.<anonymous> (AdminScreen.kt:2933)",
                    )
                }
                // Kind 1 draws a 16-unit icon in the accent color, a 6-unit spacer, and then the
                // ban label in the same color.
                val banIcon = t7.b_2.j()
                val accent = AdminScreenKt.accentColor
                a1_2.b(
                    banIcon,
                    null,
                    androidx.compose.foundation.layout.b_2.m(Modifier, 16f),
                    accent,
                    composer,
                    3504,
                    0,
                )
                b0.d_2.h(androidx.compose.foundation.layout.b_2.q(Modifier, 6f), composer, 6)
                // A days value of 0 means forever. Any other value must equal the Number in the
                // second element of some pair in options, and that pair's first element fills the
                // label: days 7 with a pair ("7 days", 7) gives "Ban 7 days". If no pair matches,
                // first throws NoSuchElementException.
                val banLabel = if (days.intValue == 0) {
                    "Ban forever"
                } else {
                    val option = options.first {
                        ((it as Pair<*, *>).second as Number).toInt() == days.intValue
                    } as Pair<*, *>
                    "Ban " + option.first
                }
                r6_2.b(
                    banLabel, null, AdminScreenKt.accentColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 384, 0, 262138,
                )
                if (isTraceInProgress()) traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        2 -> {
            val target = captured as DeviceFacts
            val visible = extra as State<*>
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -953105493,
                        changed,
                        -1,
                        "com.example.nearby.ui.screens.SystemTab.<anonymous>.<anonymous>.<anonymous> (AdminScreen.kt:920)",
                    )
                }
                // ComposeLambda kind 6 over target and visible is wrapped in a remembered
                // composable lambda keyed -599906729. SectionCard therefore gets a remembered
                // lambda instead of a new one on each pass.
                AdminScreenKt.SectionCard(
                    composer,
                    6,
                    ComposableLambdaKt.rememberComposableLambda(
                        -599906729,
                        true,
                        ComposeLambda(6, target, visible),
                        composer,
                        54,
                    ),
                )
                if (isTraceInProgress()) traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            val stats = captured as AdminStatsResponse
            val region = extra as AdminRegionStats
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        711106713,
                        changed,
                        -1,
                        "com.example.nearby.ui.screens.StatsTab.<anonymous>.<anonymous>.<anonymous> (AdminScreen.kt:1432)",
                    )
                }
                // Plots one region's dailyActive values against stats.seriesDays.
                AdminScreenKt.DailyActiveChart(stats.seriesDays, region.dailyActive, composer, 0)
                if (isTraceInProgress()) traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        4 -> {
            val vm = captured as CallViewModel
            val state = extra as State<*>
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1824607345,
                        changed,
                        -1,
                        "com.example.nearby.ui.screens.CallScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CallScreen.kt:274)",
                    )
                }
                // The local tile is always labelled "You" and uses the view model's local audio
                // and video. The mic and camera flags come from the current CallUiState, and
                // reading state.value here ties this body to changes in the call state.
                CallScreenUi.ParticipantTile(
                    "You",
                    vm.localAudio,
                    vm.localVideo,
                    (state.value as CallUiState).micEnabled,
                    (state.value as CallUiState).cameraEnabled,
                    null,
                    composer,
                    6,
                )
                if (isTraceInProgress()) traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        5 -> {
            val item = captured as RoomItem
            val onAction = extra as (Any?) -> Any?
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -537280115,
                        changed,
                        -1,
                        "com.example.nearby.ui.screens.RoomsContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DiscoverScreen.kt:969)",
                    )
                }
                // Using or instead of || runs both change checks on every pass, so the slot count
                // stays fixed even when the first check is true. onClick is rebuilt when onAction
                // changes or a different item instance arrives; otherwise RoomCard gets the
                // remembered callback.
                val invalid = composer.changed(onAction) or composer.changedInstance(item)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = { onAction(item) }
                    composer.updateRememberedValue(onClick)
                }
                ScreenHelper.RoomCard(item, onClick as () -> Any?, null, composer, 0)
                if (isTraceInProgress()) traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        6 -> {
            val onCreate = captured as () -> Any?
            val onPrivate = extra as () -> Any?
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -2011596920,
                        changed,
                        -1,
                        "com.example.nearby.ui.screens.RoomsContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DiscoverScreen.kt:986)",
                    )
                }
                // Outer row holding the "create room" and "join private room" buttons.
                val rowModifier = androidx.compose.foundation.layout.b_2.e(Modifier, 1.0f)
                // This gap of 10 spaces the two cards apart in the row and also separates the icon
                // from the label inside the create card.
                val gap = 10f
                val rowPolicy = z1_2.a(b0.j.g(gap), r1.c_2.q, composer, 6)
                val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = r1.a_2.c(composer, rowModifier)
                val nodeFactory = r2.g_2.b
                // Each node in this branch follows the same emit order: check for an applier,
                // start a reusable node, create it while inserting or reuse the existing one
                // otherwise, then set the measure policy, locals, key hash and modifier. Each
                // startReusableNode must be matched by an endNode, or the composer's node stack
                // falls out of step.
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val rowUpdater = Updater<r2.h_2>(composer)
                val setMeasurePolicy = r2.g_2.f
                rowUpdater.set(rowPolicy, setMeasurePolicy)
                val setLocals = r2.g_2.e
                rowUpdater.set(rowLocals, setLocals)
                val setKeyHash = r2.g_2.g
                // init writes the key hash only when the node is newly created. The reconcile call
                // then applies applyKeyHash.
                rowUpdater.init(rowKeyHash, setKeyHash)
                val applyKeyHash = r2.g_2.h
                rowUpdater.reconcile(applyKeyHash)
                val setModifier = r2.g_2.d
                rowUpdater.set(rowMaterialized, setModifier)
                if (!(1.0f > 0.0)) {
                    c0.a_2.a("invalid weight; must be greater than zero")
                }
                // The create card's chain starts from b0.j1_2(1.0f, true). It then passes through
                // v1.h_2.c with the card shape, v.n_2.e with the card color, v.n_2.g with a width
                // of 1 and the accent at 0.4, and v.n_2.k with onCreate. Each step wraps the one
                // before it, so reordering them changes the result.
                val weighted = b0.j1_2(1.0f, true)
                val cardShape = AppShapes.card
                val clipped = v1.h_2.c(weighted, cardShape)
                val cardColor = AppColors.cardBackground
                val rectangleShape = y1.e0_2.b
                val createBackground = v.n_2.e(clipped, cardColor, rectangleShape)
                val borderWidth = 1f
                val accent = AppColors.accent
                val createClickable = v.n_2.k(
                    null,
                    v.n_2.g(borderWidth, y1.t_2.c(accent, 0.4f), createBackground, cardShape),
                    false,
                    onCreate,
                    15,
                )
                val buttonPadding = 14f
                val createModifier = b0.d_2.B(createClickable, buttonPadding, buttonPadding)
                val centerVertically = r1.c_2.r
                val startArrangement = b0.j.a
                val createPolicy = z1_2.a(startArrangement, centerVertically, composer, 48)
                val createKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val createLocals = composer.currentCompositionLocalMap
                val createMaterialized = r1.a_2.c(composer, createModifier)
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                // For this node, the policy, locals and key-hash steps go through a5.d_2.c and
                // s2.u_2.m using the same setters as the outer row. Only the modifier is set
                // through an explicit Updater.
                val createComposer = a5.d_2.c(composer, createPolicy, setMeasurePolicy, createLocals, setLocals)
                s2.u_2.m(createKeyHash, createComposer, setKeyHash, createComposer, applyKeyHash)
                Updater<r2.h_2>(createComposer).set(createMaterialized, setModifier)
                a1_2.b(u0.c_2.e(), null, null, accent, composer, 3120, 4)
                b0.d_2.h(androidx.compose.foundation.layout.b_2.q(Modifier, gap), composer, 6)
                val createLabel = LocalizationKt.t("rooms.create", composer, 6)
                if (isTraceInProgress()) {
                    traceEventStart(
                        -942794935,
                        0,
                        -1,
                        "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)",
                    )
                }
                val typographyLocal = g7.a
                val createTypography = composer.consume(typographyLocal) as f7
                if (isTraceInProgress()) traceEventEnd()
                val createStyle = createTypography.i
                r6_2.b(
                    createLabel, null, AppColors.accentLight, 0L, null, 0L, null, null, 0L, 0, false, 1, 0, createStyle,
                    composer, 384, 24576, 114682,
                )
                // Closes the create card node, so the join card below is emitted as the row's
                // second child.
                composer.endNode()
                // The join card's chain starts from plain Modifier instead of the weighted step
                // the create card uses. Its border uses secondaryAccent in place of accent.
                val joinBackground = v.n_2.e(v1.h_2.c(Modifier, cardShape), cardColor, rectangleShape)
                val secondaryAccent = AppColors.secondaryAccent
                val joinModifier = b0.d_2.B(
                    v.n_2.k(
                        null,
                        v.n_2.g(borderWidth, y1.t_2.c(secondaryAccent, 0.4f), joinBackground, cardShape),
                        false,
                        onPrivate,
                        15,
                    ),
                    buttonPadding,
                    buttonPadding,
                )
                val joinPolicy = z1_2.a(startArrangement, centerVertically, composer, 48)
                val joinKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val joinLocals = composer.currentCompositionLocalMap
                val joinMaterialized = r1.a_2.c(composer, joinModifier)
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val joinComposer = a5.d_2.c(composer, joinPolicy, setMeasurePolicy, joinLocals, setLocals)
                s2.u_2.m(joinKeyHash, joinComposer, setKeyHash, joinComposer, applyKeyHash)
                Updater<r2.h_2>(joinComposer).set(joinMaterialized, setModifier)
                // The join icon uses the localized discover.joinPrivate text as its description,
                // whereas the create icon passes null.
                a1_2.b(
                    u0.b_2.k(),
                    LocalizationKt.t("discover.joinPrivate", composer, 6),
                    null,
                    secondaryAccent,
                    composer,
                    3072,
                    4,
                )
                b0.d_2.h(androidx.compose.foundation.layout.b_2.q(Modifier, AppDimens.small), composer, 6)
                val joinLabel = LocalizationKt.t("discover.code", composer, 6)
                if (isTraceInProgress()) {
                    traceEventStart(
                        -942794935,
                        0,
                        -1,
                        "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)",
                    )
                }
                val joinTypography = composer.consume(typographyLocal) as f7
                if (isTraceInProgress()) traceEventEnd()
                r6_2.b(
                    joinLabel, null, secondaryAccent, 0L, null, 0L, null, null, 0L, 0, false, 1, 0, joinTypography.i,
                    composer, 384, 24576, 114682,
                )
                // When a5.d_2.D returns true, the trace opened at the start of this branch is
                // ended here. This is the branch's only traceEventEnd for that trace.
                if (a5.d_2.D(composer)) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        7 -> {
            val vm = captured as GameRoomViewModel
            val state = extra as State<*>
            val composer = p1 as Composer
            val changed = p2 as Int
            // Kinds 7 to 13 never call shouldExecute, so they compose in full on every invocation
            // whatever the changed mask holds.
            if (isTraceInProgress()) {
                traceEventStart(
                    413206403,
                    changed,
                    -1,
                    "com.example.nearby.ui.screens.GameRoomScreen.<anonymous>.<anonymous>.<anonymous> (GameRoomScreen.kt:267)",
                )
            }
            // Reading state.value ties this body to the room state. setRadius is a remembered
            // bound reference to vm::setRadius, rebuilt only when a different view model instance
            // arrives.
            val radius = (state.value as GameRoomUiState).radius
            val changedInstance = composer.changedInstance(vm)
            var setRadius = composer.rememberedValue()
            if (changedInstance || setRadius === Composer.Empty) {
                val reference = vm::setRadius
                composer.updateRememberedValue(reference)
                setRadius = reference
            }
            GameRoomScreenKt.RadiusSelector(setRadius as (Int) -> Unit, radius, composer, 0)
            if (isTraceInProgress()) traceEventEnd()
            Unit
        }
        8 -> {
            val vm = captured as GameTableViewModel
            val state = extra as State<*>
            val composer = p1 as Composer
            val changed = p2 as Int
            if (isTraceInProgress()) {
                traceEventStart(
                    -2049687331,
                    changed,
                    -1,
                    "com.example.nearby.ui.screens.GameTableScreen.<anonymous>.<anonymous> (GameTableScreen.kt:475)",
                )
            }
            // Messages come from the chat state, and both callbacks are remembered bound
            // references on vm, rebuilt only when the vm instance changes. Each changedInstance
            // call uses its own slot, so both must stay in place even though they test the same
            // object. Kinds 11 and 13 repeat this for their own view model types.
            val messages = (state.value as TableChatState).messages
            val userId = vm.session.userId
            val sendChanged = composer.changedInstance(vm)
            var sendChat = composer.rememberedValue()
            if (sendChanged || sendChat === Composer.Empty) {
                val reference = vm::sendChat
                composer.updateRememberedValue(reference)
                sendChat = reference
            }
            val onSend = sendChat as (String) -> Unit
            val toggleChanged = composer.changedInstance(vm)
            var toggleChat = composer.rememberedValue()
            if (toggleChanged || toggleChat === Composer.Empty) {
                val reference = vm::toggleChat
                composer.updateRememberedValue(reference)
                toggleChat = reference
            }
            TableChatKt.TableChat(messages, userId, onSend, toggleChat as () -> Unit, null, composer, 0)
            if (isTraceInProgress()) traceEventEnd()
            Unit
        }
        9 -> {
            val vm = captured as GameTableViewModel
            val liveKitRoom = extra as MutableState<Any?>
            val composer = p1 as Composer
            val changed = p2 as Int
            if (isTraceInProgress()) {
                traceEventStart(
                    -503951180,
                    changed,
                    -1,
                    "com.example.nearby.ui.screens.GameTableScreen.<anonymous>.<anonymous> (GameTableScreen.kt:463)",
                )
            }
            // Kinds 9, 10 and 12 give ReactionBar a remembered vm::react and a dismiss lambda. The
            // react reference follows the vm instance.
            val reactChanged = composer.changedInstance(vm)
            var react = composer.rememberedValue()
            if (reactChanged || react === Composer.Empty) {
                val reference = vm::react
                composer.updateRememberedValue(reference)
                react = reference
            }
            val onReact = react as (String) -> Unit
            var onDismiss = composer.rememberedValue()
            if (onDismiss === Composer.Empty) {
                // The dismiss lambda is remembered without a key, so it keeps the extra state
                // object from the first composition for as long as the slot lives. Calling it sets
                // that state's value to false.
                onDismiss = { liveKitRoom.value = false }
                composer.updateRememberedValue(onDismiss)
            }
            TableReactions.ReactionBar(onReact, onDismiss as () -> Any?, null, composer, 48)
            if (isTraceInProgress()) traceEventEnd()
            Unit
        }
        10 -> {
            val vm = captured as HandTableViewModel
            val liveKitRoom = extra as MutableState<Any?>
            val composer = p1 as Composer
            val changed = p2 as Int
            if (isTraceInProgress()) {
                traceEventStart(
                    -1801821978,
                    changed,
                    -1,
                    "com.example.nearby.ui.screens.HandTableScreen.<anonymous>.<anonymous> (HandTableScreen.kt:220)",
                )
            }
            val reactChanged = composer.changedInstance(vm)
            var react = composer.rememberedValue()
            if (reactChanged || react === Composer.Empty) {
                val reference = vm::react
                composer.updateRememberedValue(reference)
                react = reference
            }
            val onReact = react as (String) -> Unit
            var onDismiss = composer.rememberedValue()
            if (onDismiss === Composer.Empty) {
                onDismiss = { liveKitRoom.value = false }
                composer.updateRememberedValue(onDismiss)
            }
            TableReactions.ReactionBar(onReact, onDismiss as () -> Any?, null, composer, 48)
            if (isTraceInProgress()) traceEventEnd()
            Unit
        }
        11 -> {
            val vm = captured as HandTableViewModel
            val state = extra as State<*>
            val composer = p1 as Composer
            val changed = p2 as Int
            if (isTraceInProgress()) {
                traceEventStart(
                    1146539727,
                    changed,
                    -1,
                    "com.example.nearby.ui.screens.HandTableScreen.<anonymous>.<anonymous> (HandTableScreen.kt:232)",
                )
            }
            val messages = (state.value as TableChatState).messages
            val userId = vm.session.userId
            val sendChanged = composer.changedInstance(vm)
            var sendChat = composer.rememberedValue()
            if (sendChanged || sendChat === Composer.Empty) {
                val reference = vm::sendChat
                composer.updateRememberedValue(reference)
                sendChat = reference
            }
            val onSend = sendChat as (String) -> Unit
            val toggleChanged = composer.changedInstance(vm)
            var toggleChat = composer.rememberedValue()
            if (toggleChanged || toggleChat === Composer.Empty) {
                val reference = vm::toggleChat
                composer.updateRememberedValue(reference)
                toggleChat = reference
            }
            TableChatKt.TableChat(messages, userId, onSend, toggleChat as () -> Unit, null, composer, 0)
            if (isTraceInProgress()) traceEventEnd()
            Unit
        }
        12 -> {
            val vm = captured as PokerTableViewModel
            val liveKitRoom = extra as MutableState<Any?>
            val composer = p1 as Composer
            val changed = p2 as Int
            if (isTraceInProgress()) {
                traceEventStart(
                    -1563366638,
                    changed,
                    -1,
                    "com.example.nearby.ui.screens.PokerTableScreen.<anonymous>.<anonymous> (PokerTableScreen.kt:346)",
                )
            }
            val reactChanged = composer.changedInstance(vm)
            var react = composer.rememberedValue()
            if (reactChanged || react === Composer.Empty) {
                val reference = vm::react
                composer.updateRememberedValue(reference)
                react = reference
            }
            val onReact = react as (String) -> Unit
            var onDismiss = composer.rememberedValue()
            if (onDismiss === Composer.Empty) {
                onDismiss = { liveKitRoom.value = false }
                composer.updateRememberedValue(onDismiss)
            }
            TableReactions.ReactionBar(onReact, onDismiss as () -> Any?, null, composer, 48)
            if (isTraceInProgress()) traceEventEnd()
            Unit
        }
        13 -> {
            val vm = captured as PokerTableViewModel
            val state = extra as State<*>
            val composer = p1 as Composer
            val changed = p2 as Int
            if (isTraceInProgress()) {
                traceEventStart(
                    50306633,
                    changed,
                    -1,
                    "com.example.nearby.ui.screens.PokerTableScreen.<anonymous>.<anonymous> (PokerTableScreen.kt:358)",
                )
            }
            val messages = (state.value as TableChatState).messages
            val userId = vm.session.userId
            val sendChanged = composer.changedInstance(vm)
            var sendChat = composer.rememberedValue()
            if (sendChanged || sendChat === Composer.Empty) {
                val reference = vm::sendChat
                composer.updateRememberedValue(reference)
                sendChat = reference
            }
            val onSend = sendChat as (String) -> Unit
            val toggleChanged = composer.changedInstance(vm)
            var toggleChat = composer.rememberedValue()
            if (toggleChanged || toggleChat === Composer.Empty) {
                val reference = vm::toggleChat
                composer.updateRememberedValue(reference)
                toggleChat = reference
            }
            TableChatKt.TableChat(messages, userId, onSend, toggleChat as () -> Unit, null, composer, 0)
            if (isTraceInProgress()) traceEventEnd()
            Unit
        }
        14 -> {
            val localSet = captured as State<*>
            val vm = extra as RoomChatViewModel
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        670325630,
                        changed,
                        -1,
                        "com.example.nearby.ui.screens.RoomChatScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RoomChatScreen.kt:349)",
                    )
                }
                // Typing ids come from the captured state, while the people list is read again
                // from vm.uiState for each id. An empty id list hands an empty names list to
                // TypingIndicator.
                val typingIds = (localSet.value as RoomChatUiState).typingUserIds
                // Member name when known, otherwise the view model's fallback name.
                val names = typingIds.map { userId ->
                    val member = (vm.uiState.value as RoomChatUiState).room.people.firstOrNull { it.id == userId }
                    member?.name ?: vm.displayNameFor(userId)
                }
                ScreenComponents.TypingIndicator(names, null, composer, 0)
                if (isTraceInProgress()) traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        15 -> {
            val showK = captured as (Any?) -> Any?
            val doneK = extra as (Any?) -> Any?
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -300899046,
                        changed,
                        -1,
                        "com.example.nearby.ui.screens.ReactionPickerSheet.<anonymous> (RoomChatScreen.kt:1217)",
                    )
                }
                // Kind 15 shows a localized title, then one row with a chip for each entry of
                // Reactions.PALETTE. captured answers whether an emoji is active, and extra
                // receives the emoji that was picked.
                val title = LocalizationKt.t("chat.reactTitle", composer, 6)
                if (isTraceInProgress()) {
                    traceEventStart(
                        -942794935,
                        0,
                        -1,
                        "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)",
                    )
                }
                val titleTypography = composer.consume(g7.a) as f7
                if (isTraceInProgress()) traceEventEnd()
                val titleStyle = titleTypography.n
                val titleColor = AppColors.textSecondary
                r6_2.b(
                    title, b0.d_2.E(Modifier, 20f, 0.0f, 0.0f, 10f, 6), titleColor, 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, titleStyle, composer, 432, 0, 131064,
                )
                val rowModifier = b0.d_2.E(
                    b0.d_2.C(androidx.compose.foundation.layout.b_2.e(Modifier, 1.0f), AppDimens.screenPadding, 0.0f, 2),
                    0.0f,
                    0.0f,
                    0.0f,
                    28f,
                    7,
                )
                val rowPolicy = z1_2.a(b0.j.f, r1.c_2.r, composer, 54)
                val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = r1.a_2.c(composer, rowModifier)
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
                val rowUpdater = Updater<r2.h_2>(composer)
                rowUpdater.set(rowPolicy, r2.g_2.f)
                rowUpdater.set(rowLocals, r2.g_2.e)
                rowUpdater.init(rowKeyHash, r2.g_2.g)
                rowUpdater.reconcile(r2.g_2.h)
                rowUpdater.set(rowMaterialized, r2.g_2.d)
                // The loop sits in its own replace group keyed 1010385008, so the slots of a
                // variable number of chips stay separate from the title and row slots.
                composer.startReplaceGroup(1010385008)
                for (emoji in Reactions.PALETTE) {
                    // captured must return a Boolean or the cast throws. An active chip's
                    // background comes from y1.t_2.c with the accent and 0.25, and an inactive
                    // chip uses chipBackground.
                    val active = showK(emoji) as Boolean
                    val chipModifier = v.n_2.e(
                        v1.h_2.c(androidx.compose.foundation.layout.b_2.m(Modifier, 52f), j0.e_2.a),
                        if (active) y1.t_2.c(AppColors.accent, 0.25f) else AppColors.chipBackground,
                        y1.e0_2.b,
                    )
                    // Using or keeps both changed calls running for every chip, so each chip uses
                    // the same number of slots. onPick is rebuilt when doneK or the emoji differs
                    // from the last pass.
                    val invalid = composer.changed(doneK) or composer.changed(emoji)
                    var onPick = composer.rememberedValue()
                    if (invalid || onPick === Composer.Empty) {
                        onPick = { doneK(emoji) }
                        composer.updateRememberedValue(onPick)
                    }
                    val chipClickable = v.n_2.k(null, chipModifier, false, onPick as () -> Any?, 15)
                    val boxPolicy = b0.q_2.d(r1.c_2.l, false)
                    val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = r1.a_2.c(composer, chipClickable)
                    val boxFactory = r2.g_2.b
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(boxFactory)
                    } else {
                        composer.useNode()
                    }
                    val boxUpdater = Updater<r2.h_2>(composer)
                    boxUpdater.set(boxPolicy, r2.g_2.f)
                    boxUpdater.set(boxLocals, r2.g_2.e)
                    boxUpdater.init(boxKeyHash, r2.g_2.g)
                    boxUpdater.reconcile(r2.g_2.h)
                    boxUpdater.set(boxMaterialized, r2.g_2.d)
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -942794935,
                            0,
                            -1,
                            "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)",
                        )
                    }
                    val chipTypography = composer.consume(g7.a) as f7
                    if (isTraceInProgress()) traceEventEnd()
                    r6_2.b(
                        emoji, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, chipTypography.f,
                        composer, 0, 0, 131070,
                    )
                    // Each chip's node is closed before the next chip starts, so the chips become
                    // siblings inside the row.
                    composer.endNode()
                }
                if (ComposeGroups.endRowAndIsTracing(composer)) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Kinds 16, 18, 20 and 21 hand the raw arguments to the private helpers above.
        16 -> adjustHandlePosition(p0, p1, p2)
        17 -> {
            val onPress = captured as (Any?) -> Any?
            val interactionSource = extra as z.l_2?
            val composer = p1 as Composer
            val changed = p2 as Int
            // Kind 17 returns a pointer-input Modifier for interactionSource. Its press state
            // starts as null and is shared with the handler from k0.z0, together with the
            // remembered coroutine scope and the latest onPress.
            composer.startReplaceGroup(-102778667)
            if (isTraceInProgress()) {
                traceEventStart(
                    -102778667,
                    changed,
                    -1,
                    "androidx.compose.foundation.text.tapPressTextFieldModifier.<anonymous> (TextFieldPressGestureFilter.kt:40)",
                )
            }
            var rememberedScope = composer.rememberedValue()
            if (rememberedScope === Composer.Empty) {
                rememberedScope = EffectsKt.createCompositionCoroutineScope(m7.i_2.h, composer)
                composer.updateRememberedValue(rememberedScope)
            }
            val forCompositionScope = rememberedScope as k8.b0_2
            var rememberedPress = composer.rememberedValue()
            if (rememberedPress === Composer.Empty) {
                rememberedPress = mutableStateOf<Any?>(null)
                composer.updateRememberedValue(rememberedPress)
            }
            val launchingAwaitInFocused = rememberedPress as MutableState<Any?>
            // rememberUpdatedState keeps one State whose value follows onPress, so a new onPress
            // reaches the handler without the handler being rebuilt.
            val onPressImpl2 = SnapshotStateKt.rememberUpdatedState(onPress, composer, 0)
            val sourceChanged = composer.changed(interactionSource)
            var key0 = composer.rememberedValue()
            // The dispose lambda is recreated when interactionSource changes. DisposableEffect
            // restarts on the same key and disposes the old effect first, which resets the press
            // state to null; leaving composition resets it the same way.
            if (sourceChanged || key0 === Composer.Empty) {
                key0 = { effectScope: DisposableEffectScope ->
                    effectScope.onDispose { launchingAwaitInFocused.value = null }
                }
                composer.updateRememberedValue(key0)
            }
            EffectsKt.DisposableEffect(
                interactionSource,
                key0 as (DisposableEffectScope) -> DisposableEffectResult,
                composer,
                0,
            )
            // Using or runs all three checks on every pass so the slot count stays fixed. The
            // handler is rebuilt when the scope instance, interactionSource or the updated-state
            // object changes.
            val handlerInvalid = composer.changedInstance(forCompositionScope) or
                composer.changed(interactionSource) or
                composer.changed(onPressImpl2)
            var key2 = composer.rememberedValue()
            if (handlerInvalid || key2 === Composer.Empty) {
                key2 = k0.z0(forCompositionScope, launchingAwaitInFocused, interactionSource, onPressImpl2)
                composer.updateRememberedValue(key2)
            }
            val handler = key2 as PointerInputEventHandler
            val modifier = l2.k0_2.a(Modifier, interactionSource, handler)
            if (isTraceInProgress()) traceEventEnd()
            composer.endReplaceGroup()
            modifier
        }
        18 -> applyTypefaceSpan(p0, p1, p2)
        19 -> {
            val effect = captured as (Any?) -> Any?
            val timeoutHandler = extra
            // p0 and p1 are ignored. p2 must be an m7.h_2 and is passed with captured and extra to
            // p8.a_2.a, whose result is dropped in favor of Unit.
            p8.a_2.a(effect, timeoutHandler, p2 as m7.h_2)
            Unit
        }
        20 -> onCoroutineError(p0, p1, p2)
        21 -> animatedMagnifierPosition(p0, p1, p2)
        else -> {
            val content = captured as (Any?) -> Any?
            val scope = extra as w.c_2
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -250345048,
                        changed,
                        -1,
                        "androidx.compose.foundation.contextmenu.ContextMenuColumnBuilder.<anonymous> (ContextMenuUi.kt:134)",
                    )
                }
                // The builder is created once and kept across compositions.
                var rememberedBuilder = composer.rememberedValue()
                if (rememberedBuilder === Composer.Empty) {
                    rememberedBuilder = w.d_2(w.b_2.a)
                    composer.updateRememberedValue(rememberedBuilder)
                }
                val builder = rememberedBuilder as w.d_2
                // Clearing b before content runs keeps entries added in one composition from
                // piling up in the next. content must run after this clear and before builder.a
                // draws into scope.
                builder.b.clear()
                content(builder)
                builder.a(scope, composer, 0)
                if (isTraceInProgress()) traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
