/*
 * Implements one three-argument function object whose invoke switches on kind, so a single class
 * serves several composable slots, each reading its inputs from payload, flag and state by cast.
 * In both card kinds the second and third arguments are the composer and its change mask, and the
 * first argument is never read. Each card kind emits a column holding two texts, with a chip row
 * in kind 1, followed by a clickable box with a button label. Click lambdas are cached in the
 * composer's remembered-value slots and rebuilt only when their captured callback changes. The
 * remaining kind returns a value instead of Unit: it remembers a delta handler and a scrollable
 * state across recompositions and passes them, with layout direction and the interaction source,
 * to a final call.
 */
package app.ui.screens

import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.ixverix.vicinity.data.t
import app.ui.compose.ActionLambda
import components.ChoiceChip
import app.ui.compose.GraphicsLambda
import app.ui.compose.PartyMeta
import theme.AccentButton
import theme.CardBackground
import theme.CardBorder
import theme.TextOnAccent
import theme.TextOnPartyColor
import theme.TextPrimary
import theme.TextSecondary

/**
 * Shared lambda body: kind 0 draws the party table card, kind 1 the trivia session card,
 * any other kind builds the text field scroll modifier.
 */
class ComposableItemContent(
    @JvmField val payload: Any?,
    @JvmField val flag: Boolean,
    @JvmField val state: Any?,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /* TriviaList row item, kind 1 */
    constructor(
        selected: MutableState<String>,
        onOpen: Function1<String, Unit>,
        disabled: Boolean
    ) : this(onOpen, disabled, selected, 1)

    /**
     * The casts in every branch throw ClassCastException before anything is emitted if payload,
     * state, p2 or p3 do not hold the types that branch expects, so callers must pair each kind
     * with matching arguments.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                // For kind 0, payload is the party and state is the no-argument open callback.
                // This is the reverse of kind 1, where the secondary constructor puts the callback
                // in payload and the selected id in state.
                val party = payload as PartyMeta
                val onOpen = state as Function0<Unit>
                val composer0 = p2 as Composer
                val changed = p3 as Int
                // Worked mask: changed = 16 gives (16 and 0x11) = 16, so the first argument is
                // false and the composer may skip. changed = 17 gives 17, so the body runs.
                if (composer0.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        // Opened only while a trace is in progress and closed by the matching end
                        // near the bottom of this branch, so the start and end calls must stay
                        // paired.
                        traceEventStart(-1956488547, changed, -1, "com.example.app.ui.screens.PartyTableList.<anonymous>.<anonymous>.<anonymous> (GameRoomScreen.kt:1290)")
                    }
                    val modifier = r1.o_2.a
                    val fillWidth = androidx.compose.foundation.layout.b_2.e(modifier, 1.0f)
                    // The 18f shape is used for both the clip and the border below, so the border
                    // follows the clipped corners; the button uses a separate 14f shape.
                    val cornerRadius = 18f
                    val clipped = v1.h_2.c(fillWidth, j0.e_2.b(cornerRadius))
                    val rectangle = y1.e0_2.b
                    val withBackground = v.n_2.e(clipped, CardBackground, rectangle)
                    // The border call takes width 1f, CardBorder, the background chain and the
                    // same 18f shape; the result then goes with 16f into one more call to give the
                    // column's modifier.
                    val cardModifier = b0.d_2.A(v.n_2.g(1f, CardBorder, withBackground, j0.e_2.b(cornerRadius)), 16f)
                    val columnPolicy = b0.z_2.a(b0.j.c, r1.c_2.t, composer0, 0)
                    // The key hash, local map and materialized modifier are read before the node
                    // is started, because the updater writes them into that node right after it.
                    val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer0, 0).hashCode()
                    val localMap = composer0.currentCompositionLocalMap
                    val columnModifier = r1.a_2.c(composer0, cardModifier)
                    val nodeFactory = r2.g_2.b
                    // invalidApplier is reached only when the composer has no applier, and it is
                    // checked before any node is started.
                    if (composer0.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // The node is created on first insertion and reused on recomposition; the
                    // updater calls that follow target whichever node this step selected.
                    composer0.startReusableNode()
                    if (composer0.inserting) {
                        composer0.createNode(nodeFactory)
                    } else {
                        composer0.useNode()
                    }
                    // Writes happen in this order: measure policy, locals, key hash, reconcile,
                    // modifier. init_impl_2 stores the key hash only while inserting, while
                    // set_impl_2 rewrites a value only when it differs from the stored one.
                    val columnUpdater = Updater.constructor_impl(composer0)
                    val setMeasurePolicy = r2.g_2.f
                    Updater.set_impl_2(columnUpdater, columnPolicy, setMeasurePolicy)
                    val setLocalMap = r2.g_2.e
                    Updater.set_impl_2(columnUpdater, localMap, setLocalMap)
                    val setCompositeKeyHash = r2.g_2.g
                    Updater.init_impl_2(columnUpdater, compositeKeyHash, setCompositeKeyHash)
                    val applyReconcile = r2.g_2.h
                    Updater.reconcile_impl(columnUpdater, applyReconcile)
                    val setModifier = r2.g_2.d
                    Updater.set_impl_2(columnUpdater, columnModifier, setModifier)
                    // The title uses a fixed translation key; the description on the next call is
                    // looked up from party.descriptionKey, so only that text varies per party.
                    b1.r6_2.b(t("party.openTable", composer0, 6), null, TextPrimary, 0L, g3.k_2.l, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer0, 1573248, 0, 262074)
                    val description = t(party.descriptionKey, composer0, 0)
                    // bottomPadding (12f) is used both under the description and in the button
                    // chain at the later call, so changing it moves both.
                    val bottomPadding = 12f
                    b1.r6_2.b(description, b0.d_2.E(modifier, 0.0f, 2f, 0.0f, bottomPadding, 5), TextSecondary,
                        f8.a0_2.E(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer0, 25008, 0, 262120)
                    // The button background takes party.color, so each party's button gets its own
                    // color, clipped to 14f corners over full width.
                    val buttonBackground = v.n_2.e(
                        v1.h_2.c(androidx.compose.foundation.layout.b_2.e(modifier, 1.0f), j0.e_2.b(14f)),
                        party.color, rectangle
                    )
                    // A true flag disables the click but still draws the button and its label.
                    val enabled = !flag
                    val onOpenChanged = composer0.changed(onOpen)
                    var onClick = composer0.rememberedValue()
                    // The slot holds Composer.Empty on first composition, so the lambda is built
                    // then and again only when onOpen compares as changed; otherwise the cached
                    // instance is reused.
                    if (onOpenChanged || onClick == Composer.Empty) {
                        onClick = ActionLambda(onOpen, 10)
                        composer0.updateRememberedValue(onClick)
                    }
                    val buttonModifier = b0.d_2.C(v.n_2.k(null, buttonBackground, enabled, onClick as Function0<Unit>, 14), 0.0f, bottomPadding, 1)
                    // The box reuses nodeFactory and the setter references read for the column, so
                    // those reads must come before this point.
                    val boxPolicy = b0.q_2.d(r1.c_2.l, false)
                    val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer0, 0).hashCode()
                    val boxLocalMap = composer0.currentCompositionLocalMap
                    val boxModifier = r1.a_2.c(composer0, buttonModifier)
                    if (composer0.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer0.startReusableNode()
                    if (composer0.inserting) {
                        composer0.createNode(nodeFactory)
                    } else {
                        composer0.useNode()
                    }
                    val boxUpdater = s2.u_2.g(composer0, boxPolicy, setMeasurePolicy, boxLocalMap, setLocalMap)
                    s2.u_2.m(boxKeyHash, boxUpdater, setCompositeKeyHash, boxUpdater, applyReconcile)
                    Updater.set_impl_2(boxUpdater, boxModifier, setModifier)
                    // The label colour is TextOnPartyColor because it is drawn over the
                    // party.color background.
                    b1.r6_2.b(t("party.openTableBtn", composer0, 6), null, TextOnPartyColor, 0L, g3.k_2.m, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer0, 1573248, 0, 262074)
                    if (a5.d_2.D(composer0)) {
                        traceEventEnd()
                    }
                } else {
                    // On skip nothing is emitted and the card from the previous composition stays
                    // as it was.
                    composer0.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                // Matches the secondary constructor: payload is the callback that takes the chosen
                // id, and state holds the currently selected id.
                val onOpen = payload as Function1<String, Unit>
                val selected = state as MutableState<String>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1486164992, changed, -1, "com.example.app.ui.screens.TriviaList.<anonymous>.<anonymous>.<anonymous> (GameRoomScreen.kt:1762)")
                    }
                    val modifier = r1.o_2.a
                    val fillWidth = androidx.compose.foundation.layout.b_2.e(modifier, 1.0f)
                    val cornerRadius = 18f
                    val withBackground = v.n_2.e(v1.h_2.c(fillWidth, j0.e_2.b(cornerRadius)), CardBackground, y1.e0_2.b)
                    val cardModifier = b0.d_2.A(v.n_2.g(1f, CardBorder, withBackground, j0.e_2.b(cornerRadius)), 16f)
                    val columnPolicy = b0.z_2.a(b0.j.c, r1.c_2.t, composer, 0)
                    val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val columnModifier = r1.a_2.c(composer, cardModifier)
                    val nodeFactory = r2.g_2.b
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val columnUpdater = Updater.constructor_impl(composer)
                    val setMeasurePolicy = r2.g_2.f
                    Updater.set_impl_2(columnUpdater, columnPolicy, setMeasurePolicy)
                    val setLocalMap = r2.g_2.e
                    Updater.set_impl_2(columnUpdater, localMap, setLocalMap)
                    val setCompositeKeyHash = r2.g_2.g
                    Updater.init_impl_2(columnUpdater, compositeKeyHash, setCompositeKeyHash)
                    val applyReconcile = r2.g_2.h
                    Updater.reconcile_impl(columnUpdater, applyReconcile)
                    val setModifier = r2.g_2.d
                    Updater.set_impl_2(columnUpdater, columnModifier, setModifier)
                    b1.r6_2.b(t("game.startSession", composer, 6), null, TextPrimary, 0L, g3.k_2.l, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 1573248, 0, 262074)
                    // The description key is fixed here. The gap below it is 10f, not the 12f used
                    // in kind 0.
                    val description = t("game.triviaDesc", composer, 6)
                    b1.r6_2.b(description, b0.d_2.E(modifier, 0.0f, 2f, 0.0f, 10f, 5), TextSecondary,
                        f8.a0_2.E(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 25008, 0, 262120)
                    // The row policy is built with an 8f argument. The row takes the bare base
                    // modifier, so it gets no background or border of its own.
                    val rowPolicy = b0.z1_2.a(b0.j.g(8f), r1.c_2.q, composer, 6)
                    val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowModifier = r1.a_2.c(composer, modifier)
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val rowUpdater = a5.d_2.c(composer, rowPolicy, setMeasurePolicy, rowLocalMap, setLocalMap)
                    s2.u_2.m(rowKeyHash, rowUpdater, setCompositeKeyHash, rowUpdater, applyReconcile)
                    Updater.set_impl_2(rowUpdater, rowModifier, setModifier)
                    // The replace group wraps the loop so the number of chips can vary between
                    // compositions without disturbing the slots of the nodes after it.
                    composer.startReplaceGroup(-1430221793)
                    // One chip per trivia category (id to label)
                    for (category in triviaCategories) {
                        val id = category.first
                        val label = category.second
                        // A chip is marked selected only when its id equals the stored string
                        // exactly; for example, if selected.value is "x", only the chip with id
                        // "x" is marked.
                        val isSelected = selected.value == id
                        // changed(id) and rememberedValue run once per iteration, so every chip
                        // consumes its remembered slots in loop order. Each chip's lambda writes
                        // its own id into selected and is rebuilt only when that id changes.
                        val idChanged = composer.changed(id)
                        var onSelect = composer.rememberedValue()
                        if (idChanged || onSelect == Composer.Empty) {
                            onSelect = { selected.value = id }
                            composer.updateRememberedValue(onSelect)
                        }
                        // Every chip is passed true as its last argument, whatever flag is.
                        ChoiceChip(3072, composer, label, null, onSelect as Function0<Unit>, isSelected, true)
                    }
                    composer.endReplaceGroup()
                    // Closing the row here makes the following spacer and button box siblings of
                    // the row inside the column.
                    composer.endNode()
                    val buttonPadding = 12f
                    b0.d_2.h(androidx.compose.foundation.layout.b_2.g(modifier, buttonPadding), composer, 6)
                    // Unlike kind 0, the background is the fixed AccentButton colour rather than a
                    // per-item colour.
                    val buttonBackground = v.n_2.d(
                        v1.h_2.c(androidx.compose.foundation.layout.b_2.e(modifier, 1.0f), j0.e_2.b(14f)),
                        AccentButton, null, 6
                    )
                    val enabled = !flag
                    val onOpenChanged = composer.changed(onOpen)
                    var onClick = composer.rememberedValue()
                    if (onOpenChanged || onClick == Composer.Empty) {
                        // selected.value is read when the click happens, not at composition, so
                        // onOpen gets the latest chip choice. Example: tapping chip "x" and then
                        // the button calls onOpen("x").
                        onClick = { onOpen(selected.value) }
                        composer.updateRememberedValue(onClick)
                    }
                    val buttonModifier = b0.d_2.C(v.n_2.k(null, buttonBackground, enabled, onClick as Function0<Unit>, 14), 0.0f, buttonPadding, 1)
                    val boxPolicy = b0.q_2.d(r1.c_2.l, false)
                    val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val boxLocalMap = composer.currentCompositionLocalMap
                    val boxModifier = r1.a_2.c(composer, buttonModifier)
                    val boxNodeFactory = r2.g_2.b
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(boxNodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // This box writes its setters inline with fresh reads of the same r2.g_2
                    // references used for the column and row.
                    val boxUpdater = Updater.constructor_impl(composer)
                    Updater.set_impl_2(boxUpdater, boxPolicy, r2.g_2.f)
                    Updater.set_impl_2(boxUpdater, boxLocalMap, r2.g_2.e)
                    Updater.init_impl_2(boxUpdater, boxKeyHash, r2.g_2.g)
                    Updater.reconcile_impl(boxUpdater, r2.g_2.h)
                    Updater.set_impl_2(boxUpdater, boxModifier, r2.g_2.d)
                    // The label uses TextOnAccent to match the AccentButton background.
                    b1.r6_2.b(t("game.startSessionBtn", composer, 6), null, TextOnAccent, 0L, g3.k_2.m, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 1573248, 0, 262074)
                    if (a5.d_2.D(composer)) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Text field scrollable modifier
                val scrollState = payload as k0.c1_2
                val orientationState = scrollState.f
                val interactionSource = state as z.l_2
                val composer = p2 as Composer
                val changed = p3 as Int
                // There is no skip check here because the branch must return a value on every
                // call. The replace group is closed just before result is returned.
                composer.startReplaceGroup(-2137546592)
                if (isTraceInProgress()) {
                    traceEventStart(-2137546592, changed, -1, "androidx.compose.foundation.text.textFieldScrollable.<anonymous> (TextFieldScroll.kt:76)")
                }
                // Reading the layout direction through consume ties this group to that composition
                // local, so a direction change recomposes it.
                val layoutDirection = composer.consume(s2.l1_2.n)
                val isRtl = layoutDirection == o3.m_2.Rtl
                // Worked cases: vertical orientation gives true in either direction; horizontal
                // LTR gives true through !isRtl; only horizontal RTL gives false.
                val reverse = orientationState.value as x.o1_2 == x.o1_2.Vertical || !isRtl
                val scrollChanged = composer.changed(scrollState)
                var coroutineScope = composer.rememberedValue()
                // The delta handler is rebuilt only on first composition or when scrollState
                // changes identity.
                if (scrollChanged || coroutineScope == Composer.Empty) {
                    coroutineScope = k0.a_2(scrollState, 1)
                    composer.updateRememberedValue(coroutineScope)
                }
                val onDelta = coroutineScope as Function1<Float, Float>
                if (isTraceInProgress()) {
                    traceEventStart(-180460798, 0, -1, "androidx.compose.foundation.gestures.rememberScrollableState (ScrollableState.kt:169)")
                }
                // The scrollable state below is created only once, with no key, so it reads the
                // handler through this updated State; it always calls the latest onDelta even
                // after the handler is rebuilt.
                val fallback = SnapshotStateKt.rememberUpdatedState(onDelta, composer, 0)
                var state = composer.rememberedValue()
                if (state == Composer.Empty) {
                    val then = GraphicsLambda(fallback, 7)
                    val created = x.n_2(then)
                    composer.updateRememberedValue(created)
                    state = created
                }
                val scrollableState = state as x.i2_2
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                // A non-short-circuit or makes both changed() calls run every time. Each call
                // consumes a composer slot, and skipping one would shift the slots read after it.
                val orientationChanged = composer.changed(scrollableState) or composer.changed(scrollState)
                var orientation = composer.rememberedValue()
                if (orientationChanged || orientation == Composer.Empty) {
                    orientation = k0.b1_2(scrollableState, scrollState)
                    composer.updateRememberedValue(orientation)
                }
                // This is true only when flag is set and scrollState.b holds a nonzero float; flag
                // true with 0f gives false.
                val snapSimpleChanged = flag && scrollState.b.floatValue != 0f
                val result = x.z1_2.b(orientation as k0.b1_2, orientationState.value as x.o1_2, snapSimpleChanged, reverse, interactionSource)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                result
            }
        }
    }
}
