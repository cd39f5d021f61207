/*
 * Draws one of four Jetpack Compose screen bodies: a classifieds list, a listing detail sheet, a
 * rogue card-game stage, or a sheet for adding people to a group. Each constructor stores eight
 * captured values in the generic fields and fixes `variant`. `invoke` casts those fields back to
 * their real types and branches on `variant`, and variant 2 is handed to `rogueContent`. Every
 * body follows the same protocol. It checks `shouldExecute` and otherwise calls `skipToGroupEnd`.
 * Each layout node is opened with `startReusableNode` plus `createNode` or `useNode` and closed
 * with `endNode`. Each conditional part is wrapped in a replace group with its own key, and
 * callbacks are cached in the composer's remembered slots.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.b_2
import androidx.compose.runtime.a0_2
import androidx.compose.runtime.k2_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r5_2
import androidx.compose.runtime.s_2
import androidx.compose.runtime.w5
import app.ui.actions.RogueAction
import app.ui.compose.AddToGroupAction
import app.ui.compose.Avatars
import app.ui.compose.FactoryFunction
import app.ui.compose.Skeletons
import app.ui.compose.UiParts
import app.ui.lists.ClassifiedsListContent
import app.ui.nodes.NodeOutlines
import app.ui.outline.LayoutOutlines
import app.ui.photos.ListingComposable
import app.vicinity.ui.ClassifiedsUiState
import app.ui.state.ClassifiedsViewModel
import app.vicinity.ui.RogueUiState
import app.ui.state.RogueViewModel
import app.ui.state.VoiceState
import app.ui.state.VoiceViewModel
import app.ui.theme.AppShapes
import app.ui.theme.Dimens
import app.ui.theme.Palette
import app.ui.voice.VoiceBar
import com.ixverix.vicinity.data.ClassifiedListing
import com.ixverix.vicinity.data.ComposerOutlines
import com.ixverix.vicinity.data.LocalizationKt
import com.ixverix.vicinity.data.Person
import com.ixverix.vicinity.data.PriceFormatKt
import com.ixverix.vicinity.data.RogueTable

/**
 * Composable content shared by several screens; [variant] selects the classifieds list (0),
 * the listing detail sheet (1), the rogue game stage (2) or the add-to-group sheet (3).
 */
class ScreenContent3 : (Any?, Any?, Any?) -> Any? {
    /**
     * Chooses the branch in `invoke`. It is set only by the constructors, to 0, 1, 2 or 3. Any
     * value other than 0, 1 or 2 falls into the add-to-group branch.
     */
    @JvmField val variant: Int
    /**
     * This field and the seven after it change meaning with `variant`. For example, `first` is the
     * listing list (0), the listing (1), the rogue view model (2) or the notice text (3). Each
     * constructor's assignments must match the casts in the branch that reads them, or a
     * `ClassCastException` is thrown at composition time.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val sixth: Any?
    @JvmField val seventh: Any?
    @JvmField val eighth: Any?

    constructor(
        listing: ClassifiedListing, onPrimary: () -> Unit, onOwnerPrimary: () -> Unit, ownerDangerState: k2_2,
        secondaryState: k2_2, secondaryLabel: String, dangerState: k2_2, dangerLabel: String
    ) {
        // This listing-sheet constructor fills the fields in declaration order. The other three
        // constructors scatter their arguments across the fields, so check the matching branch's
        // casts before reordering anything.
        variant = 1
        first = listing
        second = onPrimary
        third = onOwnerPrimary
        fourth = ownerDangerState
        fifth = secondaryState
        sixth = secondaryLabel
        seventh = dangerState
        eighth = dangerLabel
    }

    /**
     * Builds the rogue stage as one outer column holding a header row, an optional error line and
     * exactly one of three bodies: spinner, lobby or game, or a table-gone message. After that
     * column closes it may add a color picker. It reads the live UI state through
     * `uiState.getValue()` several times, so a single pass always sees the current loading, error,
     * busy and color-pick values. It returns `Unit`.
     */
    private fun rogueContent(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // These casts mirror the rogue constructor: `first` holds the view model, `fourth` the
        // nullable table, `fifth` the back callback, and so on.
        val viewModel = first as RogueViewModel
        val table = fourth as RogueTable?
        val onBack = fifth as () -> Unit
        val context = seventh as Context
        val launcher = second as c.l_2
        val voiceState = eighth as r5_2
        val voiceViewModel = third as VoiceViewModel
        val uiState = sixth as r5_2
        val scope = receiver as b0.u_2
        val composer = composerArg as s_2
        val changed = changedArg as Int
        // Hoisted because both the loading box and the table-gone box use the same center
        // alignment.
        val center = r1.c_2.l
        // The first argument is false only when the bits masked by 0x11 equal exactly 16. For
        // example, `changed` = 16 gives false, while 17 or 0 gives true. If `shouldExecute`
        // returns false, the `else` branch calls `skipToGroupEnd` and the previous output is kept.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (a0_2.isTraceInProgress()) {
                // The trace event is started only while tracing is in progress and is matched by
                // the `traceEventEnd` near the end of this branch.
                a0_2.traceEventStart(-2033527195, changed, -1,
                    "com.ixverix.vicinity.ui.screens.RogueScreen.<anonymous> (RogueScreen.kt:141)")
            }
            // Every modifier in this method is chained from this base value, so sizes and paddings
            // here never inherit from an outer modifier.
            val modifierBase = r1.o_2.a
            val columnModifier = b0.d_2.F(b_2.c(modifierBase, 1.0f))
            val topArrangement = b0.j.c
            val startAlignment = r1.c_2.t
            // Reused below for the title column, since that column uses the same top arrangement
            // and start alignment as this outer one.
            val columnPolicy = b0.z_2.a(topArrangement, startAlignment, composer, 0)
            // The key hash, local map and materialized modifier must be captured before the node
            // is started, because the updater writes them into the node right after it exists.
            val keyHash = m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val localMap = composer.getCurrentCompositionLocalMap()
            val materialized = r1.a_2.c(composer, columnModifier)
            val nodeFactory = r2.g_2.b
            if (composer.getApplier() == null) {
                m_2.invalidApplier()
            }
            // On the first composition `getInserting` is true and a fresh node is created; on
            // later passes the existing node is reused in place. Every `startReusableNode` here is
            // paired with a later `endNode`.
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // The node's measure policy, composition locals, key hash and modifier are pushed
            // through the updater in this order. The key hash is written with `init_impl_2`, not
            // `set_impl_2`.
            val updater = w5.constructor_impl(composer)
            // The setter values are kept in locals so the nested header, title and box nodes below
            // pass the same ones to their helper calls.
            val setMeasurePolicy = r2.g_2.f
            w5.set_impl_2(updater, columnPolicy, setMeasurePolicy)
            val setLocalMap = r2.g_2.e
            w5.set_impl_2(updater, localMap, setLocalMap)
            val setKeyHash = r2.g_2.g
            w5.init_impl_2(updater, keyHash, setKeyHash)
            val reconcile = r2.g_2.h
            w5.reconcile_impl(updater, reconcile)
            val setModifier = r2.g_2.d
            w5.set_impl_2(updater, materialized, setModifier)
            // The header row spans the full width and is padded by `gap`. Its children are the
            // back button, the title column and the voice bar.
            val headerBase = b_2.e(modifierBase, 1.0f)
            // The same 8f value pads the header row and sets the width of the spacer after the
            // voice bar.
            val gap = 8f
            val headerModifier = b0.d_2.B(headerBase, gap, 6)
            val centerVertical = r1.c_2.r
            val rowPolicy = b0.z1_2.a(b0.j.a, centerVertical, composer, 48)
            val rowKeyHash = m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val rowLocalMap = composer.getCurrentCompositionLocalMap()
            val rowMaterialized = r1.a_2.c(composer, headerModifier)
            if (composer.getApplier() == null) {
                m_2.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // `rowNode` returns the updater that the key-hash and modifier writes on the next two
            // lines go to. Those writes must follow it before any child is emitted.
            val rowUpdater = LayoutOutlines.rowNode(composer, rowPolicy, setMeasurePolicy, rowLocalMap, setLocalMap)
            NodeOutlines.updateKeyHash(rowKeyHash, rowUpdater, setKeyHash, rowUpdater, reconcile)
            w5.set_impl_2(rowUpdater, rowMaterialized, setModifier)
            // `onBack` is passed in with `RogueSingletons.iconContent` as the content shown for
            // it.
            b1.a4_2.d(onBack, null, false, null, null, RogueSingletons.iconContent, composer, 1572864, 62)
            if (!(1.0f > 0.0)) {
                c0.a_2.a("invalid weight; must be greater than zero")
            }
            // The 1.0f passed here is the weight value the preceding check requires to be above
            // zero.
            val weight = b0.j1_2(1.0f, true)
            val titlePolicy = b0.z_2.a(topArrangement, startAlignment, composer, 0)
            val titleKeyHash = m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val titleLocalMap = composer.getCurrentCompositionLocalMap()
            val titleMaterialized = r1.a_2.c(composer, weight)
            if (composer.getApplier() == null) {
                m_2.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val titleUpdater = LayoutOutlines.columnNode(composer, titlePolicy, setMeasurePolicy, titleLocalMap, setLocalMap)
            NodeOutlines.updateKeyHash(titleKeyHash, titleUpdater, setKeyHash, titleUpdater, reconcile)
            w5.set_impl_2(titleUpdater, titleMaterialized, setModifier)
            // The localized title is drawn in primary text color at size 20.
            b1.r6_2.b(LocalizationKt.t("rogue.title", composer, 6), null, Palette.textPrimary, f8.a0_2.E(20), g3.k_2.m,
                0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058)
            // The subtitle depends on the table. If there is no table, it is empty. If the phase
            // is "lobby", it is the lobby hint. Otherwise it is the seated-players text formatted
            // with the player count; for example, a table with 3 players formats
            // "rogue.playersSeated" with the argument 3.
            val subtitle: String
            // The null-table case still opens and closes an empty replace group, so each branch
            // keeps its own group key across recompositions.
            if (table == null) {
                composer.startReplaceGroup(-1147060599)
                composer.endReplaceGroup()
                subtitle = ""
            } else if (table.phase == "lobby") {
                subtitle = LayoutOutlines.groupText(composer, 1902662537, "rogue.lobbyHint", composer, 6)
            } else {
                composer.startReplaceGroup(1902665167)
                val seatedFormat = LocalizationKt.t("rogue.playersSeated", composer, 6)
                // The format arguments are a one-element array holding `table.players.size`, and
                // the 1 passed alongside gives that count.
                subtitle = LayoutOutlines.formatInGroup(arrayOf<Any?>(table.players.size), 1, seatedFormat, composer)
            }
            // The subtitle line is drawn muted at size 12, and is drawn even when it is the empty
            // string.
            b1.r6_2.b(subtitle, null, Palette.textMuted, f8.a0_2.E(12), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 24960, 0, 262122)
            // This closes the title column. The voice bar and spacer that follow are siblings in
            // the header row.
            composer.endNode()
            // The connection flag, mute flag and member count are read from the current voice
            // state value. They are passed as plain values, so the voice bar redraws when that
            // state changes.
            val connected = (voiceState.getValue() as VoiceState).connected
            val muted = (voiceState.getValue() as VoiceState).muted
            val memberCount = (voiceState.getValue() as VoiceState).members.size
            // Boolean `or` evaluates every operand. All four change checks therefore run on each
            // pass, and the values the composer stores for them stay in step.
            val voiceInvalid = composer.changedInstance(context) or composer.changedInstance(launcher) or
                composer.changed(voiceState) or composer.changedInstance(voiceViewModel)
            var voiceAction = composer.rememberedValue()
            // The click handler is rebuilt when the context, launcher, voice state or voice view
            // model changes, or when the slot is still empty on the first composition. Otherwise
            // the cached `VoiceClickAction` is reused.
            if (voiceInvalid || voiceAction == s_2.Companion.getEmpty()) {
                voiceAction = VoiceClickAction(context, launcher, voiceViewModel, voiceState, 2)
                composer.updateRememberedValue(voiceAction)
            }
            // The cached handler is cast to a no-argument function and given to the voice bar
            // together with the three voice values.
            VoiceBar.bar(connected, muted, memberCount, voiceAction as () -> Unit, null, composer, 0)
            // The fixed-width spacer of `gap` sits after the voice bar and is the last child of
            // the header row.
            b0.d_2.h(b_2.q(modifierBase, gap), composer, 6)
            // This closes the header row. The error line and the body below become children of the
            // outer column.
            composer.endNode()
            // The error line appears only while the UI state carries a non-null error. The two
            // branches use adjacent group keys so Compose can tell them apart.
            val error = (uiState.getValue() as RogueUiState).error
            if (error == null) {
                composer.startReplaceGroup(1487050718)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1487050719)
                val dangerColor = Palette.danger
                val errorSize = f8.a0_2.E(13)
                val errorModifier = b0.d_2.B(b_2.e(modifierBase, 1.0f), 16f, 4)
                // The click action for the error text is cached and rebuilt only when the view
                // model instance changes.
                val viewModelChanged = composer.changedInstance(viewModel)
                var errorAction = composer.rememberedValue()
                if (viewModelChanged || errorAction == s_2.Companion.getEmpty()) {
                    errorAction = RogueAction(viewModel, 14)
                    composer.updateRememberedValue(errorAction)
                }
                // The error text is made clickable with the cached `RogueAction`, full width with
                // 16f horizontal padding, in the danger color at size 13.
                b1.r6_2.b(error, v.n_2.k(null, errorModifier, false, errorAction as () -> Unit, 15), dangerColor,
                    errorSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262120)
                composer.endReplaceGroup()
            }
            // Every branch below assigns this before the color picker reads it, so it is
            // definitely set whichever body is shown.
            val currentViewModel: RogueViewModel
            // Loading is checked first and wins over everything else. While it is true, no table
            // or table-gone content is drawn, even if a table is present.
            if ((uiState.getValue() as RogueUiState).loading) {
                composer.startReplaceGroup(1156362425)
                val boxModifier = b_2.c(modifierBase, 1.0f)
                // The progress box fills the outer column and centers its single child.
                val boxPolicy = b0.q_2.d(center, false)
                val boxKeyHash = m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val boxLocalMap = composer.getCurrentCompositionLocalMap()
                val boxMaterialized = r1.a_2.c(composer, boxModifier)
                if (composer.getApplier() == null) {
                    m_2.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val boxUpdater = NodeOutlines.boxNode(composer, boxPolicy, setMeasurePolicy, boxLocalMap, setLocalMap)
                NodeOutlines.updateKeyHash(boxKeyHash, boxUpdater, setKeyHash, boxUpdater, reconcile)
                w5.set_impl_2(boxUpdater, boxMaterialized, setModifier)
                // An indeterminate-looking progress indicator is drawn in `Palette.accent`.
                b1.y3_2.a(null, Palette.accent, 0.0f, 0L, 0, 0.0f, composer, 48, 61)
                composer.endNode()
                composer.endReplaceGroup()
                currentViewModel = viewModel
            } else if (!(uiState.getValue() as RogueUiState).tableGone && table != null) {
                if (table.phase == "lobby") {
                    composer.startReplaceGroup(1156378276)
                    val busy = (uiState.getValue() as RogueUiState).busy
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var dealAction = composer.rememberedValue()
                    // This is the inverted form of the usual cache check. When the view model is
                    // unchanged and the slot is filled, the stored deal action is kept as is.
                    if (!viewModelChanged && dealAction != s_2.Companion.getEmpty()) {
                        currentViewModel = viewModel
                    } else {
                        currentViewModel = viewModel
                        // A bound method reference to `deal` is cached as the lobby's deal
                        // callback.
                        val dealRef = viewModel::deal
                        composer.updateRememberedValue(dealRef)
                        dealAction = dealRef
                    }
                    // The lobby receives the table, the busy flag and the deal callback.
                    ScreenParts.rogueLobby(table, busy, dealAction as () -> Unit, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    currentViewModel = viewModel
                    composer.startReplaceGroup(1156384025)
                    val busy = (uiState.getValue() as RogueUiState).busy
                    // Play, draw, pass and deal are cached in four remembered slots in this fixed
                    // order. Slots are matched by position, so reordering or conditionally
                    // skipping one would hand the wrong cached value to the next cast.
                    val playChanged = composer.changedInstance(currentViewModel)
                    var playAction = composer.rememberedValue()
                    if (playChanged || playAction == s_2.Companion.getEmpty()) {
                        val playRef = currentViewModel::play
                        composer.updateRememberedValue(playRef)
                        playAction = playRef
                    }
                    // `play` takes an `Int`, unlike the other three callbacks, which take no
                    // arguments.
                    val onPlay = playAction as (Int) -> Unit
                    val drawChanged = composer.changedInstance(currentViewModel)
                    var drawAction = composer.rememberedValue()
                    if (drawChanged || drawAction == s_2.Companion.getEmpty()) {
                        val drawRef = currentViewModel::draw
                        composer.updateRememberedValue(drawRef)
                        drawAction = drawRef
                    }
                    val onDraw = drawAction as () -> Unit
                    val passChanged = composer.changedInstance(currentViewModel)
                    var passAction = composer.rememberedValue()
                    if (passChanged || passAction == s_2.Companion.getEmpty()) {
                        val passRef = currentViewModel::pass
                        composer.updateRememberedValue(passRef)
                        passAction = passRef
                    }
                    val onPass = passAction as () -> Unit
                    val dealChanged = composer.changedInstance(currentViewModel)
                    var dealAction = composer.rememberedValue()
                    if (dealChanged || dealAction == s_2.Companion.getEmpty()) {
                        val dealRef = currentViewModel::deal
                        composer.updateRememberedValue(dealRef)
                        dealAction = dealRef
                    }
                    // The game view receives the table, the busy flag, the four cached callbacks
                    // and `onBack`.
                    ScreenParts.rogueGame(table, busy, onPlay, onDraw, onPass, dealAction as () -> Unit, onBack, composer, 0)
                    composer.endReplaceGroup()
                }
            } else {
                // This branch covers both a table flagged as gone and a null table after loading
                // has finished.
                currentViewModel = viewModel
                composer.startReplaceGroup(1156368505)
                val boxModifier = b_2.c(modifierBase, 1.0f)
                val boxPolicy = b0.q_2.d(center, false)
                val boxKeyHash = m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val boxLocalMap = composer.getCurrentCompositionLocalMap()
                val boxMaterialized = r1.a_2.c(composer, boxModifier)
                if (composer.getApplier() == null) {
                    m_2.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val boxUpdater = NodeOutlines.boxNode(composer, boxPolicy, setMeasurePolicy, boxLocalMap, setLocalMap)
                NodeOutlines.updateKeyHash(boxKeyHash, boxUpdater, setKeyHash, boxUpdater, reconcile)
                w5.set_impl_2(boxUpdater, boxMaterialized, setModifier)
                // The localized table-gone message is centered in the full-size box in secondary
                // text color at size 15.
                b1.r6_2.b(LocalizationKt.t("rogue.tableGone", composer, 6), null, Palette.textSecondary,
                    f8.a0_2.E(15), null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122)
                composer.endNode()
                composer.endReplaceGroup()
            }
            // This closes the outer column. The color picker below is therefore emitted after the
            // column, not inside it.
            composer.endNode()
            // Any index of 0 or more shows the picker; a negative value such as -1 shows nothing
            // but still opens an empty group.
            if ((uiState.getValue() as RogueUiState).colorPickIndex >= 0) {
                composer.startReplaceGroup(-291479203)
                val chooseChanged = composer.changedInstance(currentViewModel)
                var chooseAction = composer.rememberedValue()
                if (chooseChanged || chooseAction == s_2.Companion.getEmpty()) {
                    // `chooseColor` receives the chosen color as a `String`, and `cancelColorPick`
                    // is the dismiss callback.
                    chooseAction = currentViewModel::chooseColor
                    composer.updateRememberedValue(chooseAction)
                }
                val onChoose = chooseAction as (String) -> Unit
                val cancelChanged = composer.changedInstance(currentViewModel)
                var cancelAction = composer.rememberedValue()
                if (cancelChanged || cancelAction == s_2.Companion.getEmpty()) {
                    val cancelRef = currentViewModel::cancelColorPick
                    composer.updateRememberedValue(cancelRef)
                    cancelAction = cancelRef
                }
                // The picker is given the cancel callback first and the choose callback second.
                ScreenParts.colorPicker(cancelAction as () -> Unit, onChoose, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-291325443)
                composer.endReplaceGroup()
            }
            if (a0_2.isTraceInProgress()) {
                a0_2.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Dispatches on `variant`. Each branch casts the stored fields and the three arguments,
     * renders its body, and returns `Unit` in every branch. The receiver is cast to a different
     * scope type per branch, so a caller must invoke it with the scope that matches the
     * constructor used.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val kind = variant
        val unit = Unit
        // This base modifier is shared by the inline branches. The rogue branch reads its own
        // copy.
        val modifierBase = r1.o_2.a
        when (kind) {
            0 -> {
                // These casts mirror the classifieds constructor: `first` holds the listings,
                // `second` the query holder, `third` the open callback, and so on.
                val listings = first as List<*>
                val selectedState = fourth as k2_2
                val onOpen = third as Function2<*, *, *>
                val sheetState = fifth as k2_2
                val composeState = seventh as k2_2
                val viewModel = sixth as ClassifiedsViewModel
                val uiState = eighth as r5_2
                val queryState = second as k2_2
                val scope = receiver as b0.u_2
                val composer = composerArg as s_2
                val changed = changedArg as Int
                // The same skip test as the rogue body applies: only the bits masked by 0x11 equal
                // to exactly 16 can let the composer skip this branch.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (a0_2.isTraceInProgress()) {
                        a0_2.traceEventStart(426287341, changed, -1,
                            "com.ixverix.vicinity.ui.screens.ClassifiedsScreen.<anonymous>.<anonymous>.<anonymous> (ClassifiedsScreen.kt:245)")
                    }
                    // Loading takes priority over an empty list, so skeletons show even when no
                    // listings have arrived yet.
                    if ((uiState.getValue() as ClassifiedsUiState).loading) {
                        composer.startReplaceGroup(-691801161)
                        // The skeleton column fills the space, uses `Dimens.screenPadding` as its
                        // horizontal padding and spaces its children by `Dimens.medium`.
                        val skeletonModifier = b0.d_2.C(b_2.c(modifierBase, 1.0f), Dimens.screenPadding, 0.0f, 2)
                        val rowArrangement = b0.j.a
                        val columnPolicy = b0.z_2.a(b0.j.g(Dimens.medium), r1.c_2.t, composer, 6)
                        val keyHash = m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                        val localMap = composer.getCurrentCompositionLocalMap()
                        val materialized = r1.a_2.c(composer, skeletonModifier)
                        val nodeFactory = r2.g_2.b
                        if (composer.getApplier() == null) {
                            m_2.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        val updater = w5.constructor_impl(composer)
                        w5.set_impl_2(updater, columnPolicy, r2.g_2.f)
                        w5.set_impl_2(updater, localMap, r2.g_2.e)
                        w5.init_impl_2(updater, keyHash, r2.g_2.g)
                        w5.reconcile_impl(updater, r2.g_2.h)
                        w5.set_impl_2(updater, materialized, r2.g_2.d)
                        composer.startReplaceGroup(-284523495)
                        // Exactly three placeholder cards are drawn, each full width, whatever the
                        // eventual result count. The loop sits in its own replace group.
                        for (index in 0 until 3) {
                            Skeletons.card(b_2.e(modifierBase, 1.0f), composer, 6)
                        }
                        composer.endReplaceGroup()
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else if (listings.isEmpty()) {
                        composer.startReplaceGroup(1640267152)
                        // The first flag is true when the UI state holds an error. The second is
                        // the negation of `A0` applied to the current query text.
                        ScreenParts.classifiedsEmpty((uiState.getValue() as ClassifiedsUiState).error != null,
                            !h8.n_2.A0(queryState.getValue() as String), null, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-691086642)
                        val listModifier = b_2.c(modifierBase, 1.0f)
                        val edge = 16f
                        // The content padding is 16f on the left and right, 4f on top and 28f at
                        // the bottom.
                        val contentPadding = b0.v1_2(edge, 4f, edge, 28f)
                        val rowArrangement = b0.j.a
                        val spacing = b0.j.g(Dimens.medium)
                        // Eight change checks feed the cache key, again joined with a
                        // non-short-circuit `or` so each check records its value on every pass.
                        val invalid = composer.changedInstance(listings) or composer.changed(selectedState) or
                            composer.changed(onOpen) or composer.changed(sheetState) or composer.changed(composeState) or
                            composer.changedInstance(viewModel) or composer.changed(uiState) or composer.changed(queryState)
                        var listContent = composer.rememberedValue()
                        if (invalid || listContent == s_2.Companion.getEmpty()) {
                            // The item-content object captures all eight inputs, so a change to
                            // any one of them rebuilds it.
                            listContent = ClassifiedsListContent(listings, selectedState, onOpen, sheetState, composeState,
                                viewModel, uiState, queryState)
                            composer.updateRememberedValue(listContent)
                        }
                        // The cached content object is cast to a one-argument function before
                        // being passed on.
                        l6.a_2.e(listModifier, null, contentPadding, false, spacing, null, null, false, null,
                            listContent as Function1<Any?, Unit>, composer, 24582, 490)
                        composer.endReplaceGroup()
                    }
                    if (a0_2.isTraceInProgress()) {
                        a0_2.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            1 -> {
                // These casts mirror the listing-sheet constructor field by field.
                val listing = first as ClassifiedListing
                val onPrimary = second as () -> Unit
                val onOwnerPrimary = third as () -> Unit
                val ownerDangerState = fourth as k2_2
                val secondaryState = fifth as k2_2
                val secondaryLabel = sixth as String
                val dangerState = seventh as k2_2
                val dangerLabel = eighth as String
                val scope = receiver as b0.c0_2
                val composer = composerArg as s_2
                val changed = changedArg as Int
                // These alignments are hoisted because the photo box, the tag box, the avatar box
                // and the button rows all reuse them.
                val topCenter = r1.c_2.h
                val startAlignment = r1.c_2.t
                val centerVertical = r1.c_2.q
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (a0_2.isTraceInProgress()) {
                        a0_2.traceEventStart(933619411, changed, -1,
                            "com.ixverix.vicinity.ui.screens.ListingDetailSheet.<anonymous> (ClassifiedsScreen.kt:676)")
                    }
                    // The sheet column is full width, with `Dimens.screenPadding` on the sides.
                    // Its modifier chain also takes `v.n_2.p(composer)` and the flag `true`.
                    val sheetModifier = b0.d_2.C(b0.d_2.v(v.n_2.q(b_2.e(modifierBase, 1.0f), v.n_2.p(composer), true)),
                        Dimens.screenPadding, 0.0f, 2)
                    val columnPolicy = b0.z_2.a(b0.j.c, startAlignment, composer, 0)
                    val keyHash = m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.getCurrentCompositionLocalMap()
                    val materialized = r1.a_2.c(composer, sheetModifier)
                    val nodeFactory = r2.g_2.b
                    if (composer.getApplier() == null) {
                        m_2.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val updater = w5.constructor_impl(composer)
                    val setMeasurePolicy = r2.g_2.f
                    w5.set_impl_2(updater, columnPolicy, setMeasurePolicy)
                    val setLocalMap = r2.g_2.e
                    w5.set_impl_2(updater, localMap, setLocalMap)
                    val setKeyHash = r2.g_2.g
                    w5.init_impl_2(updater, keyHash, setKeyHash)
                    val reconcile = r2.g_2.h
                    w5.reconcile_impl(updater, reconcile)
                    val setModifier = r2.g_2.d
                    w5.set_impl_2(updater, materialized, setModifier)
                    // With no photos, the whole pager block is replaced by an empty group, and the
                    // header row becomes the first child.
                    val noPhotos = listing.photos.isEmpty()
                    val rectangleShape = y1.e0_2.b
                    val boxScope = b0.v_2.a
                    if (!noPhotos) {
                        composer.startReplaceGroup(-783319516)
                        // The page-count function is cached per listing, so opening a different
                        // listing builds a new one.
                        val listingChanged = composer.changedInstance(listing)
                        var pageCountValue = composer.rememberedValue()
                        if (listingChanged || pageCountValue == s_2.Companion.getEmpty()) {
                            pageCountValue = ListingFunction(listing, 0)
                            composer.updateRememberedValue(pageCountValue)
                        }
                        val pageCount = pageCountValue as Function0<*>
                        val snapThreshold = g0.c0_2.a
                        if (a0_2.isTraceInProgress()) {
                            a0_2.traceEventStart(-1210768637, 0, -1,
                                "androidx.compose.foundation.pager.rememberPagerState (PagerState.kt:93)")
                        }
                        val inputs = arrayOf<Any?>()
                        val saver = g0.c_2.J
                        // The constant 0 and 0.0f are checked together with `pageCount`, so only a
                        // change of the page-count function can rebuild the initializer.
                        val stateInvalid = composer.changed(0) or composer.changed(0.0f) or composer.changed(pageCount)
                        var initValue = composer.rememberedValue()
                        if (stateInvalid || initValue == s_2.Companion.getEmpty()) {
                            initValue = FactoryFunction(pageCount, 19)
                            composer.updateRememberedValue(initValue)
                        }
                        // The pager state is created through `rememberSaveable` with an empty
                        // inputs array, the saver and the cached initializer.
                        val pagerState = androidx.compose.runtime.saveable.d_2.rememberSaveable(inputs, saver,
                            initValue as () -> Any?, composer, 0) as g0.c_2
                        pagerState.I.setValue(pageCount)
                        if (a0_2.isTraceInProgress()) {
                            a0_2.traceEventEnd()
                        }
                        val boxPolicy = b0.q_2.d(topCenter, false)
                        val boxKeyHash = m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                        val boxLocalMap = composer.getCurrentCompositionLocalMap()
                        val boxMaterialized = r1.a_2.c(composer, modifierBase)
                        if (composer.getApplier() == null) {
                            m_2.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        val boxUpdater = NodeOutlines.boxNode(composer, boxPolicy, setMeasurePolicy, boxLocalMap, setLocalMap)
                        NodeOutlines.updateKeyHash(boxKeyHash, boxUpdater, setKeyHash, boxUpdater, reconcile)
                        w5.set_impl_2(boxUpdater, boxMaterialized, setModifier)
                        // The pager is full width, 260f high and clipped with `AppShapes.photo`.
                        val pagerModifier = v1.h_2.c(b_2.g(b_2.e(modifierBase, 1.0f), 260f), AppShapes.photo)
                        // The page content is a remembered composable lambda built from
                        // `ListingComposable(listing, 1)`.
                        val pageContent = m1.r_2.rememberComposableLambda(138546475, true, ListingComposable(listing, 1),
                            composer, 54)
                        val pager: g0.z_2 = pagerState
                        l6.a_2.c(0.0f, 48, 24576, composer, null, null, pager, null, null, pagerModifier, null, null, null,
                            pageContent, false)
                        // The dot row appears only when there are at least two photos. With one
                        // photo, an empty group is emitted instead; with four photos, four dots
                        // are drawn.
                        if (listing.photos.size > 1) {
                            composer.startReplaceGroup(1731839577)
                            val dotGap = 5f
                            val dotArrangement = b0.j.g(dotGap)
                            // The dot row is aligned inside the photo box, given 10f bottom
                            // padding, drawn on `Palette.onAccent` at 0.55 alpha and padded by
                            // `Dimens.small` and `dotGap`.
                            val dotsModifier = b0.d_2.B(v.n_2.e(v1.h_2.c(b0.d_2.E(boxScope.align(modifierBase, r1.c_2.o),
                                0.0f, 0.0f, 0.0f, 10f, 7), j0.e_2.a()), y1.t_2.c(Palette.onAccent, 0.55f), rectangleShape),
                                Dimens.small, dotGap)
                            val dotsPolicy = b0.z1_2.a(dotArrangement, centerVertical, composer, 6)
                            val dotsKeyHash = m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                            val dotsLocalMap = composer.getCurrentCompositionLocalMap()
                            val dotsMaterialized = r1.a_2.c(composer, dotsModifier)
                            if (composer.getApplier() == null) {
                                m_2.invalidApplier()
                            }
                            composer.startReusableNode()
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory)
                            } else {
                                composer.useNode()
                            }
                            val dotsUpdater = LayoutOutlines.rowNode(composer, dotsPolicy, setMeasurePolicy, dotsLocalMap,
                                setLocalMap)
                            NodeOutlines.updateKeyHash(dotsKeyHash, dotsUpdater, setKeyHash, dotsUpdater, reconcile)
                            w5.set_impl_2(dotsUpdater, dotsMaterialized, setModifier)
                            composer.startReplaceGroup(1511717561)
                            val photoCount = listing.photos.size
                            // Each dot is 6f and uses `Palette.accent` when its index equals
                            // `pager.l()`, otherwise `Palette.textMuted`.
                            for (index in 0 until photoCount) {
                                b0.q_2.a(v.n_2.e(v1.h_2.c(b_2.m(modifierBase, 6f), j0.e_2.a),
                                    if (index == pager.l()) Palette.accent else Palette.textMuted, rectangleShape),
                                    composer, 0)
                            }
                            composer.endReplaceGroup()
                            composer.endNode()
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1733090520)
                            composer.endReplaceGroup()
                        }
                        // This closes the photo box, and a 14f spacer separates it from the header
                        // row.
                        composer.endNode()
                        b0.d_2.h(b_2.g(modifierBase, 14f), composer, 6)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-781054439)
                        composer.endReplaceGroup()
                    }
                    val centerVerticalRow = r1.c_2.r
                    val startArrangement = b0.j.a
                    // The header row holds the category tag, a flexible spacer and, optionally,
                    // the price.
                    val headerPolicy = b0.z1_2.a(startArrangement, centerVerticalRow, composer, 48)
                    val headerKeyHash = m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val headerLocalMap = composer.getCurrentCompositionLocalMap()
                    val headerMaterialized = r1.a_2.c(composer, modifierBase)
                    val rowNodeFactory = r2.g_2.b
                    if (composer.getApplier() == null) {
                        m_2.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(rowNodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val headerUpdater = w5.constructor_impl(composer)
                    val rowSetMeasurePolicy = r2.g_2.f
                    w5.set_impl_2(headerUpdater, headerPolicy, rowSetMeasurePolicy)
                    val rowSetLocalMap = r2.g_2.e
                    w5.set_impl_2(headerUpdater, headerLocalMap, rowSetLocalMap)
                    val rowSetKeyHash = r2.g_2.g
                    w5.init_impl_2(headerUpdater, headerKeyHash, rowSetKeyHash)
                    val rowReconcile = r2.g_2.h
                    w5.reconcile_impl(headerUpdater, rowReconcile)
                    val rowSetModifier = r2.g_2.d
                    w5.set_impl_2(headerUpdater, headerMaterialized, rowSetModifier)
                    // The category tag uses `Palette.tag` as its text color and the same color at
                    // 0.12 alpha for its background.
                    val tagClip = v1.h_2.c(modifierBase, j0.e_2.a())
                    val tagColor = Palette.tag
                    val tagBackground = v.n_2.e(tagClip, y1.t_2.c(tagColor, 0.12f), rectangleShape)
                    val smallGap = Dimens.small
                    val tagModifier = b0.d_2.B(tagBackground, smallGap, 3)
                    val tagPolicy = b0.q_2.d(topCenter, false)
                    val tagKeyHash = m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val tagLocalMap = composer.getCurrentCompositionLocalMap()
                    val tagMaterialized = r1.a_2.c(composer, tagModifier)
                    if (composer.getApplier() == null) {
                        m_2.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(rowNodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val tagUpdater = NodeOutlines.boxNode(composer, tagPolicy, rowSetMeasurePolicy, tagLocalMap, rowSetLocalMap)
                    NodeOutlines.updateKeyHash(tagKeyHash, tagUpdater, rowSetKeyHash, tagUpdater, rowReconcile)
                    w5.set_impl_2(tagUpdater, tagMaterialized, rowSetModifier)
                    b1.r6_2.b(listing.category, null, tagColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        b1.a4_2.j(composer).o, composer, 384, 0, 131066)
                    composer.endNode()
                    val rowScope = b0.c2_2.a
                    // The weighted spacer takes the free width of the row, which pushes the price
                    // to the far end.
                    b0.d_2.h(rowScope.a(modifierBase, 1.0f, true), composer, 0)
                    // The price is shown only when the negation of `A0` on `listing.price` is
                    // true. Otherwise an empty group keeps the structure stable.
                    if (!h8.n_2.A0(listing.price)) {
                        composer.startReplaceGroup(1186066368)
                        // The raw price text is passed through `formatPrice` before display, in
                        // `Palette.highlight`.
                        val priceText = PriceFormatKt.formatPrice(listing.price)
                        val priceStyle = b1.a4_2.j(composer).f
                        b1.r6_2.b(priceText, null, Palette.highlight, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            priceStyle, composer, 384, 0, 131066)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1186288917)
                        composer.endReplaceGroup()
                    }
                    // This closes the header row. The title and description follow in the sheet
                    // column, separated by `Dimens.small` spacers.
                    composer.endNode()
                    b0.d_2.h(b_2.g(modifierBase, smallGap), composer, 6)
                    val title = listing.title
                    val titleStyle = b1.a4_2.j(composer).f
                    val titleColor = Palette.textPrimary
                    b1.r6_2.b(title, null, titleColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer,
                        384, 0, 131066)
                    b0.d_2.h(b_2.g(modifierBase, smallGap), composer, 6)
                    val description = listing.description
                    val bodyStyle = b1.a4_2.j(composer).j
                    val secondaryColor = Palette.textSecondary
                    b1.r6_2.b(description, null, secondaryColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle,
                        composer, 384, 0, 131066)
                    val largeGap = Dimens.large
                    b0.d_2.h(b_2.g(modifierBase, largeGap), composer, 6)
                    // The seller card is a full-width row clipped to `AppShapes.card`, on
                    // `Palette.surface`, padded by `Dimens.medium`.
                    val sellerModifier = b0.d_2.A(v.n_2.e(v1.h_2.c(b_2.e(modifierBase, 1.0f), AppShapes.card),
                        Palette.surface, rectangleShape), Dimens.medium)
                    val sellerPolicy = b0.z1_2.a(startArrangement, centerVerticalRow, composer, 48)
                    val sellerKeyHash = m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val sellerLocalMap = composer.getCurrentCompositionLocalMap()
                    val sellerMaterialized = r1.a_2.c(composer, sellerModifier)
                    if (composer.getApplier() == null) {
                        m_2.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(rowNodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val sellerUpdater = LayoutOutlines.rowNode(composer, sellerPolicy, rowSetMeasurePolicy, sellerLocalMap,
                        rowSetLocalMap)
                    NodeOutlines.updateKeyHash(sellerKeyHash, sellerUpdater, rowSetKeyHash, sellerUpdater, rowReconcile)
                    w5.set_impl_2(sellerUpdater, sellerMaterialized, rowSetModifier)
                    val avatarPolicy = b0.q_2.d(topCenter, false)
                    val avatarKeyHash = m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val avatarLocalMap = composer.getCurrentCompositionLocalMap()
                    val avatarMaterialized = r1.a_2.c(composer, modifierBase)
                    if (composer.getApplier() == null) {
                        m_2.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(rowNodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val avatarUpdater = NodeOutlines.boxNode(composer, avatarPolicy, rowSetMeasurePolicy, avatarLocalMap,
                        rowSetLocalMap)
                    NodeOutlines.updateKeyHash(avatarKeyHash, avatarUpdater, rowSetKeyHash, avatarUpdater, rowReconcile)
                    w5.set_impl_2(avatarUpdater, avatarMaterialized, rowSetModifier)
                    // A 40-size avatar is drawn from the listing's seed and style, with the online
                    // dot aligned over it inside the same box.
                    Avatars.avatar(listing.avatarSeed, listing.avatarStyle, 40, null, composer, 384, 8)
                    val online = listing.online
                    UiParts.onlineDot(0, 0, composer, boxScope.align(modifierBase, r1.c_2.p), online)
                    composer.endNode()
                    val mediumGap = 10f
                    b0.d_2.h(b_2.q(modifierBase, mediumGap), composer, 6)
                    val sellerTextPolicy = b0.z_2.a(b0.j.c, startAlignment, composer, 0)
                    val sellerTextKeyHash = m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val sellerTextLocalMap = composer.getCurrentCompositionLocalMap()
                    val sellerTextMaterialized = r1.a_2.c(composer, modifierBase)
                    if (composer.getApplier() == null) {
                        m_2.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(rowNodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val sellerTextUpdater = LayoutOutlines.columnNode(composer, sellerTextPolicy, rowSetMeasurePolicy,
                        sellerTextLocalMap, rowSetLocalMap)
                    NodeOutlines.updateKeyHash(sellerTextKeyHash, sellerTextUpdater, rowSetKeyHash, sellerTextUpdater,
                        rowReconcile)
                    w5.set_impl_2(sellerTextUpdater, sellerTextMaterialized, rowSetModifier)
                    // For the owner's own listing, the name line reads "Your listing" in highlight
                    // color; for any other listing it reads "Anonymous seller" in primary text
                    // color.
                    val sellerName = if (listing.mine) "Your listing" else "Anonymous seller"
                    val labelStyle = b1.a4_2.j(composer).m
                    b1.r6_2.b(sellerName, null, if (listing.mine) Palette.highlight else titleColor, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066)
                    val distanceMiles = listing.distanceMiles
                    // The distance text is built from the localized "common.away" string and
                    // `listing.distanceMiles`.
                    val distanceText = UiParts.formatDistance(LocalizationKt.t("common.away", composer, 6), distanceMiles)
                    // The meta line joins the relative creation time with the distance. For the
                    // owner's listing the distance is passed as null, so only the time goes to
                    // `joinMeta`.
                    val metaText = UiParts.joinMeta(UiParts.relativeTime(listing.createdAt),
                        if (listing.mine) null else distanceText)
                    val captionStyle = b1.a4_2.j(composer).o
                    val mutedColor = Palette.textMuted
                    b1.r6_2.b(metaText, null, mutedColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle,
                        composer, 384, 0, 131066)
                    // Two `endNode` calls close the seller text column and then the seller row.
                    composer.endNode()
                    composer.endNode()
                    b0.d_2.h(b_2.g(modifierBase, largeGap), composer, 6)
                    // The owner sees two equal-width buttons, 50f high. Every other viewer sees a
                    // full-width primary button, a note, and a row of secondary and danger
                    // buttons.
                    if (listing.mine) {
                        composer.startReplaceGroup(-778012564)
                        val buttonsPolicy = b0.z1_2.a(b0.j.g(mediumGap), centerVertical, composer, 6)
                        val buttonsKeyHash = m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                        val buttonsLocalMap = composer.getCurrentCompositionLocalMap()
                        val buttonsMaterialized = r1.a_2.c(composer, modifierBase)
                        if (composer.getApplier() == null) {
                            m_2.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.getInserting()) {
                            composer.createNode(rowNodeFactory)
                        } else {
                            composer.useNode()
                        }
                        val buttonsUpdater = LayoutOutlines.rowNode(composer, buttonsPolicy, rowSetMeasurePolicy,
                            buttonsLocalMap, rowSetLocalMap)
                        NodeOutlines.updateKeyHash(buttonsKeyHash, buttonsUpdater, rowSetKeyHash, buttonsUpdater,
                            rowReconcile)
                        w5.set_impl_2(buttonsUpdater, buttonsMaterialized, rowSetModifier)
                        // Both owner buttons take weight 1.0f, so they split the row evenly after
                        // the `mediumGap` spacing.
                        val firstWeight = rowScope.a(modifierBase, 1.0f, true)
                        val buttonHeight = 50f
                        val firstButtonModifier = b_2.g(firstWeight, buttonHeight)
                        val firstShape = j0.e_2.a()
                        val defaultPadding = b1.x_2.a
                        b1.a4_2.b(onOwnerPrimary, firstButtonModifier, false, firstShape,
                            b1.x_2.a(Palette.accent, Palette.onAccent, 0L, 0L, composer, 54, 12), null, null,
                            ListingSheetSingletons.ownerPrimaryContent, composer, 805306368, 484)
                        // This action is created only when the slot is empty. With no change
                        // check, it keeps the `ownerDangerState` captured on the first
                        // composition.
                        var ownerDangerAction = composer.rememberedValue()
                        if (ownerDangerAction == s_2.Companion.getEmpty()) {
                            ownerDangerAction = StateAction(ownerDangerState, 9)
                            composer.updateRememberedValue(ownerDangerAction)
                        }
                        val onOwnerDanger = ownerDangerAction as () -> Unit
                        val secondButtonModifier = b_2.g(rowScope.a(modifierBase, 1.0f, true), buttonHeight)
                        val secondShape = j0.e_2.a()
                        val dangerColor = Palette.danger
                        // The danger button is tinted with `Palette.danger` at 0.16 alpha, and its
                        // content uses the full danger color.
                        b1.a4_2.b(onOwnerDanger, secondButtonModifier, false, secondShape,
                            b1.x_2.a(y1.t_2.c(dangerColor, 0.16f), dangerColor, 0L, 0L, composer, 54, 12), null, null,
                            ListingSheetSingletons.ownerDangerContent, composer, 805306374, 484)
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-776274022)
                        // The buyer's primary button is full width and 50f high, with the same
                        // accent colors as the owner's first button.
                        val primaryModifier = b_2.g(b_2.e(modifierBase, 1.0f), 50f)
                        val primaryShape = j0.e_2.a()
                        val defaultPadding = b1.x_2.a
                        b1.a4_2.b(onPrimary, primaryModifier, false, primaryShape,
                            b1.x_2.a(Palette.accent, Palette.onAccent, 0L, 0L, composer, 54, 12), null, null,
                            ListingSheetSingletons.buyerPrimaryContent, composer, 805306416, 484)
                        b0.d_2.h(b_2.g(modifierBase, 6f), composer, 6)
                        // The localized "profile.chatsAnon" note is drawn full width under the
                        // primary button in muted caption style.
                        val anonymousNote = LocalizationKt.t("profile.chatsAnon", composer, 6)
                        val noteStyle = b1.a4_2.j(composer).o
                        b1.r6_2.b(anonymousNote, b_2.e(modifierBase, 1.0f), mutedColor, 0L, null, 0L, null, n3.k_2.a(),
                            0L, 0, false, 0, 0, noteStyle, composer, 432, 0, 130040)
                        b0.d_2.h(b_2.g(modifierBase, mediumGap), composer, 6)
                        val buttonsPolicy = b0.z1_2.a(b0.j.g(mediumGap), centerVertical, composer, 6)
                        val buttonsKeyHash = m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                        val buttonsLocalMap = composer.getCurrentCompositionLocalMap()
                        val buttonsMaterialized = r1.a_2.c(composer, modifierBase)
                        if (composer.getApplier() == null) {
                            m_2.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.getInserting()) {
                            composer.createNode(rowNodeFactory)
                        } else {
                            composer.useNode()
                        }
                        val buttonsUpdater = LayoutOutlines.rowNode(composer, buttonsPolicy, rowSetMeasurePolicy,
                            buttonsLocalMap, rowSetLocalMap)
                        NodeOutlines.updateKeyHash(buttonsKeyHash, buttonsUpdater, rowSetKeyHash, buttonsUpdater,
                            rowReconcile)
                        w5.set_impl_2(buttonsUpdater, buttonsMaterialized, rowSetModifier)
                        var secondaryAction = composer.rememberedValue()
                        // The companion is read once and used for both empty-slot checks below.
                        val composerCompanion: androidx.compose.runtime.r_2 = s_2.Companion
                        if (secondaryAction == composerCompanion.getEmpty()) {
                            // Like the owner's danger action, this is built once per slot and not
                            // rebuilt if `secondaryState` changes.
                            secondaryAction = StateAction(secondaryState, 10)
                            composer.updateRememberedValue(secondaryAction)
                        }
                        val onSecondary = secondaryAction as () -> Unit
                        val secondaryWeight = rowScope.a(modifierBase, 1.0f, true)
                        val buttonHeight = 48f
                        b1.a4_2.b(onSecondary, b_2.g(secondaryWeight, buttonHeight), false, j0.e_2.a(),
                            b1.x_2.a(Palette.buttonSecondary, secondaryColor, 0L, 0L, composer, 54, 12), null, null,
                            m1.r_2.rememberComposableLambda(-411907528, true, LabelContent(secondaryLabel, 1), composer, 54),
                            composer, 805306374, 484)
                        var dangerAction = composer.rememberedValue()
                        if (dangerAction == composerCompanion.getEmpty()) {
                            dangerAction = StateAction(dangerState, 12)
                            composer.updateRememberedValue(dangerAction)
                        }
                        val onDanger = dangerAction as () -> Unit
                        val dangerModifier = b_2.g(rowScope.a(modifierBase, 1.0f, true), buttonHeight)
                        val dangerShape = j0.e_2.a()
                        val dangerColor = Palette.danger
                        b1.a4_2.b(onDanger, dangerModifier, false, dangerShape,
                            b1.x_2.a(y1.t_2.c(dangerColor, 0.16f), dangerColor, 0L, 0L, composer, 54, 12), null, null,
                            m1.r_2.rememberComposableLambda(1904306095, true, LabelContent(dangerLabel, 2), composer, 54),
                            composer, 805306374, 484)
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                    // An 18f bottom spacer ends the sheet before the column is closed.
                    b0.d_2.h(b_2.g(modifierBase, 18f), composer, 6)
                    composer.endNode()
                    if (a0_2.isTraceInProgress()) {
                        a0_2.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // The rogue body lives in its own method; it receives the same three arguments
            // unchanged.
            2 -> return rogueContent(receiver, composerArg, changedArg)
            else -> {
                // Only the add-to-group constructor sets `variant` to 3, but any other unmatched
                // value also reaches this branch and applies its casts.
                val notice = first as String
                val coroutineScope = fifth as k8.b0_2
                val onResult = seventh as Function1<*, *>
                val roomId = second as String
                val roomName = third as String
                val selfId = sixth as String
                val peopleState = eighth as r5_2
                val selectedState = fourth as k2_2
                val sheetScope = receiver as b0.c0_2
                val composer = composerArg as s_2
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (a0_2.isTraceInProgress()) {
                        a0_2.traceEventStart(-247500429, changed, -1,
                            "com.ixverix.vicinity.ui.screens.AddToGroupSheet.<anonymous> (RoomChatScreen.kt:629)")
                    }
                    // The sheet column is full width, with 20f horizontal padding and 28f bottom
                    // padding.
                    val sheetModifier = b0.d_2.E(b0.d_2.C(b_2.e(modifierBase, 1.0f), 20f, 0.0f, 2),
                        0.0f, 0.0f, 0.0f, 28f, 7)
                    // This 10f value spaces the column's children, pads each person row and sets
                    // the spacer width after each avatar.
                    val gap = 10f
                    val columnPolicy = b0.z_2.a(b0.j.g(gap), r1.c_2.t, composer, 6)
                    val keyHash = m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.getCurrentCompositionLocalMap()
                    val materialized = r1.a_2.c(composer, sheetModifier)
                    val nodeFactory = r2.g_2.b
                    if (composer.getApplier() == null) {
                        m_2.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val updater = w5.constructor_impl(composer)
                    w5.set_impl_2(updater, columnPolicy, r2.g_2.f)
                    w5.set_impl_2(updater, localMap, r2.g_2.e)
                    w5.init_impl_2(updater, keyHash, r2.g_2.g)
                    w5.reconcile_impl(updater, r2.g_2.h)
                    w5.set_impl_2(updater, materialized, r2.g_2.d)
                    // The title and vote explanation always appear first, in primary and secondary
                    // text colors.
                    val pickTitle = LocalizationKt.t("group.pickTitle", composer, 6)
                    val titleStyle = b1.a4_2.j(composer).i
                    b1.r6_2.b(pickTitle, null, Palette.textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 384, 0, 131066)
                    val voteBody = LocalizationKt.t("group.voteBody", composer, 6)
                    val bodyStyle = b1.a4_2.j(composer).l
                    b1.r6_2.b(voteBody, null, Palette.textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        bodyStyle, composer, 384, 0, 131066)
                    // The notice line appears only when the negation of `A0` on `notice` is true,
                    // and uses highlight color.
                    if (!h8.n_2.A0(notice)) {
                        composer.startReplaceGroup(963423694)
                        val noticeStyle = b1.a4_2.j(composer).l
                        b1.r6_2.b(notice, null, Palette.highlight, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            noticeStyle, composer, 384, 0, 131066)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(963601913)
                        composer.endReplaceGroup()
                    }
                    // An empty people list shows the localized "group.pickEmpty" note. The loop
                    // below then emits no rows.
                    if ((peopleState.getValue() as List<*>).isEmpty()) {
                        composer.startReplaceGroup(963642833)
                        UiParts.emptyNote(LocalizationKt.t("group.pickEmpty", composer, 6), null, null, false, true,
                            composer, 27648, 6)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(963742777)
                        composer.endReplaceGroup()
                    }
                    // The replace group opened here wraps every row the loop emits.
                    composer.startReplaceGroup(446733231)
                    // One clickable row is emitted per person, in the list's order, and each row
                    // is closed by its own `endNode`.
                    for (person in peopleState.getValue() as List<Person>) {
                        val rowBackground = v.n_2.e(v1.h_2.c(b_2.e(modifierBase, 1.0f), AppShapes.card),
                            Palette.surfaceVariant, y1.e0_2.b)
                        // A row is enabled only when `A0` is true for the current selection value.
                        // The same value is compared with `person.id` further down to decide
                        // whether that row shows a progress indicator.
                        val enabled = h8.n_2.A0(selectedState.getValue() as String)
                        // The pick action is rebuilt when the coroutine scope, the person, the
                        // result callback, the room id, the room name or the self id changes. The
                        // selection holder is captured but is not part of this check.
                        val invalid = composer.changedInstance(coroutineScope) or composer.changed(person) or
                            composer.changed(onResult) or composer.changed(roomId) or composer.changed(roomName) or
                            composer.changed(selfId)
                        var pickAction = composer.rememberedValue()
                        if (invalid || pickAction == s_2.Companion.getEmpty()) {
                            pickAction = AddToGroupAction(coroutineScope, person, onResult, roomId, roomName, selfId,
                                selectedState)
                            composer.updateRememberedValue(pickAction)
                        }
                        // The row's background is `Palette.surfaceVariant` clipped to
                        // `AppShapes.card`. The cached `AddToGroupAction` becomes its click
                        // handler, and the row is padded by `Dimens.medium` and `gap`.
                        val rowModifier = b0.d_2.B(v.n_2.k(null, rowBackground, enabled, pickAction as () -> Unit, 14),
                            Dimens.medium, gap)
                        val centerVerticalRow = r1.c_2.r
                        val rowPolicy = b0.z1_2.a(b0.j.a, centerVerticalRow, composer, 48)
                        val rowKeyHash = m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                        val rowLocalMap = composer.getCurrentCompositionLocalMap()
                        val rowMaterialized = r1.a_2.c(composer, rowModifier)
                        val rowNodeFactory = r2.g_2.b
                        if (composer.getApplier() == null) {
                            m_2.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.getInserting()) {
                            composer.createNode(rowNodeFactory)
                        } else {
                            composer.useNode()
                        }
                        val rowUpdater = w5.constructor_impl(composer)
                        w5.set_impl_2(rowUpdater, rowPolicy, r2.g_2.f)
                        w5.set_impl_2(rowUpdater, rowLocalMap, r2.g_2.e)
                        w5.init_impl_2(rowUpdater, rowKeyHash, r2.g_2.g)
                        w5.reconcile_impl(rowUpdater, r2.g_2.h)
                        w5.set_impl_2(rowUpdater, rowMaterialized, r2.g_2.d)
                        // A 36-size avatar is drawn from the person's seed and style, followed by
                        // a `gap`-wide spacer.
                        Avatars.avatar(person.avatarSeed, person.avatarStyle, 36, null, composer, 384, 8)
                        b0.d_2.h(b_2.q(modifierBase, gap), composer, 6)
                        val nickname = person.nickname
                        if (a0_2.isTraceInProgress()) {
                            a0_2.traceEventStart(-942794935, 0, -1,
                                "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)")
                        }
                        // The name style is taken from the typography the composer provides,
                        // wrapped in its own trace event when tracing is in progress.
                        val typography = composer.consume(b1.g7.a) as b1.f7
                        if (a0_2.isTraceInProgress()) {
                            a0_2.traceEventEnd()
                        }
                        val nameStyle = typography.k
                        val nameColor = Palette.textPrimary
                        if (!(1.0f > 0.0)) {
                            c0.a_2.a("invalid weight; must be greater than zero")
                        }
                        // The nickname takes weight 1.0f, so it fills the width between the avatar
                        // and the optional progress indicator.
                        b1.r6_2.b(nickname, b0.j1_2(1.0f, true), nameColor, 0L, null, 0L, null, null, 0L, 0, false, 0,
                            0, nameStyle, composer, 384, 0, 131064)
                        // Only the row whose `person.id` equals the current selection gets a 16f
                        // progress indicator in highlight color with a 2f stroke. Every other row
                        // opens an empty group.
                        if ((selectedState.getValue() as String?) == person.id) {
                            composer.startReplaceGroup(1249467223)
                            val progressColor = Palette.highlight
                            b1.y3_2.a(b_2.m(modifierBase, 16f), progressColor, 2f, 0L, 0, 0.0f, composer, 438, 56)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1249700467)
                            composer.endReplaceGroup()
                        }
                        composer.endNode()
                    }
                    // The trace is ended only when `finishAndIsTracing` returns true.
                    if (ComposerOutlines.finishAndIsTracing(composer)) {
                        a0_2.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }

    /**
     * This constructor stores the rogue inputs out of declaration order: the view model in
     * `first`, the launcher in `second`, the voice view model in `third`, the table in `fourth`,
     * the back callback in `fifth`, the UI state in `sixth`, the context in `seventh` and the
     * voice state in `eighth`. `rogueContent` casts them back from those same positions.
     */
    constructor(
        viewModel: RogueViewModel, table: RogueTable?, onBack: () -> Unit, context: Context, launcher: c.l_2,
        voiceState: r5_2, voiceViewModel: VoiceViewModel, uiState: r5_2
    ) {
        variant = 2
        first = viewModel
        fourth = table
        fifth = onBack
        seventh = context
        second = launcher
        eighth = voiceState
        third = voiceViewModel
        sixth = uiState
    }

    /**
     * This constructor stores the add-to-group inputs: the notice in `first`, the room id in
     * `second`, the room name in `third`, the selection holder in `fourth`, the coroutine scope in
     * `fifth`, the self id in `sixth`, the result callback in `seventh` and the people holder in
     * `eighth`.
     */
    constructor(
        notice: String, coroutineScope: k8.b0_2, onResult: Function1<*, *>, roomId: String, roomName: String,
        selfId: String, peopleState: r5_2, selectedState: k2_2
    ) {
        variant = 3
        first = notice
        fifth = coroutineScope
        seventh = onResult
        second = roomId
        third = roomName
        sixth = selfId
        eighth = peopleState
        fourth = selectedState
    }

    /**
     * This constructor stores the classifieds inputs: the listings in `first`, the query holder in
     * `second`, the open callback in `third`, the selection holder in `fourth`, the sheet holder
     * in `fifth`, the view model in `sixth`, the compose holder in `seventh` and the UI state in
     * `eighth`.
     */
    constructor(
        listings: List<*>, selectedState: k2_2, onOpen: Function2<*, *, *>, sheetState: k2_2, composeState: k2_2,
        viewModel: ClassifiedsViewModel, uiState: r5_2, queryState: k2_2
    ) {
        variant = 0
        first = listings
        fourth = selectedState
        third = onOpen
        fifth = sheetState
        seventh = composeState
        sixth = viewModel
        eighth = uiState
        second = queryState
    }
}
