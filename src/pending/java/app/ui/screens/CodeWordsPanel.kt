/*
 * Draws the code-words panel body as a Compose lambda that takes the panel scope, the composer and
 * change flags. It emits nodes from top to bottom: a header row with the turn caption and stage
 * clock, then a clue row when game.clue is non-empty. Clue entry with count chips and a give
 * button follows when showGuessing is set, then a stop button when showStop is set, and a warning
 * when game.youSpy is true. guessText and selectedIndex are state owned by the caller: the field
 * writes guessText, the chips compare against selectedIndex, and the give action is built from
 * both. locked disables give and stop, and every callback is cached in the composer's remembered
 * slots so recomposition reuses it.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.ui.compose.ActionLambda2
import app.ui.compose.FormStateSetter
import app.ui.compose.PartyMeta
import app.ui.compose.NodeUpdates
import app.ui.drawCaption
import app.ui.drawGhostButton
import app.ui.drawPrimaryButton
import app.ui.drawStageClock
import app.ui.helpers.ComposeHelpers
import app.ui.theme.AppColors
import app.vicinity.ui.PartyViewModel
import com.ixverix.vicinity.data.PartyGame
import com.ixverix.vicinity.data.PartyTable
import com.ixverix.vicinity.data.t
import java.util.Locale

/**
 * Body of the code-words panel: turn header, the current clue, clue entry for the spymaster,
 * the stop-guessing button and the spy warning.
 */
class CodeWordsPanel(
    val game: PartyGame,
    val colors: PartyMeta,
    val showGuessing: Boolean,
    val locked: Boolean,
    val guesser: PartyViewModel,
    val showStop: Boolean,
    val table: PartyTable,
    val guessText: MutableState<String>,
    val selectedIndex: MutableIntState
) : Function3<b0.c0_2, Composer, Int, Unit> {
    /**
     * Each node opened with startReusableNode must be closed by endNode in the same nesting order.
     * Each conditional branch opens a replace group with its own key, so the slot table keeps its
     * shape when a condition flips between passes.
     */
    override fun invoke(`$this$PartyPanel`: b0.c0_2, `$composer`: Composer, `$changed`: Int) {
        // With $changed = 0x10, (0x10 and 0x11) is 16, so shouldExecute may return false and
        // skipToGroupEnd reuses the earlier output. Any other pattern in those two bits forces the
        // body to run.
        if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
            // Trace markers are only emitted while a trace is being recorded, and this start is
            // paired with traceEventEnd at the end of the body.
            if (isTraceInProgress()) {
                traceEventStart(-1177072318, `$changed`, -1, "com.ixverix.vicinity.ui.screens.CodeWordsBoard.<anonymous> (PartyCodeWords.kt:183)")
            }
            // Header row: turn caption and stage clock
            val modifier = Modifier
            val headerModifier = modifier.fillMaxWidth(1.0f)
            val headerArrangement = b0.j.g
            val verticalAlignment = r1.c_2.r
            val headerPolicy = b0.z1_2.a(headerArrangement, verticalAlignment, `$composer`, 54)
            val headerKeyHash = `$composer`.compositeKeyHashCode.hashCode()
            val headerLocalMap = `$composer`.currentCompositionLocalMap
            val headerMaterialized = `$composer`.materializeModifier(headerModifier)
            val constructor = ComposeUiNode.Constructor
            // Without an applier the composer cannot create UI nodes, so this fails before any
            // node is emitted.
            if (`$composer`.applier == null) {
                invalidApplier()
            }
            `$composer`.startReusableNode()
            // On first composition a new layout node is created. On later passes the node already
            // held in the slot table is reused and only updated by the Updater calls below.
            if (`$composer`.inserting) {
                `$composer`.createNode(constructor)
            } else {
                `$composer`.useNode()
            }
            val headerUpdater = Updater<ComposeUiNode>(`$composer`)
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // Updater.set writes only when the node is new or the value differs from the stored
            // one. init writes the key hash only when the node is first created, so an existing
            // node keeps its original hash.
            headerUpdater.set(headerPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            headerUpdater.set(headerLocalMap, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            headerUpdater.init(headerKeyHash, setKeyHash)
            val assertNotDeactivated = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
            headerUpdater.reconcile(assertNotDeactivated)
            val setModifier = ComposeUiNode.SetModifier
            headerUpdater.set(headerMaterialized, setModifier)
            val game = this.game
            val headerText: String
            // Both branches format the same team label for game.turn into a localized template and
            // differ only in the key: a non-empty clue uses cw.clueOf, an empty one uses
            // cw.waitingSpy.
            if (game.clue != "") {
                `$composer`.startReplaceGroup(-977049311)
                val format = t("cw.clueOf", `$composer`, 6)
                headerText = ComposeHelpers.formatString(arrayOf<Any?>(teamLabel(`$composer`, game.turn)), 1, format, `$composer`)
            } else {
                `$composer`.startReplaceGroup(-977047007)
                val format = t("cw.waitingSpy", `$composer`, 6)
                headerText = ComposeHelpers.formatString(arrayOf<Any?>(teamLabel(`$composer`, game.turn)), 1, format, `$composer`)
            }
            if (!(1.0f > 0.0)) {
                c0.a_2.a("invalid weight; must be greater than zero")
            }
            drawCaption(headerText, b0.j1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), 0L, `$composer`, 0, 4)
            // The clock reads the table deadline and the panel accent and is emitted after the
            // caption, inside the same header node.
            val deadline = table.deadline
            val colors = this.colors
            val accent = colors.accent
            drawStageClock(deadline, 150, accent, null, `$composer`, 48)
            // Closing the header here makes the clue row a sibling of the header rather than its
            // child.
            `$composer`.endNode()
            // The clue row is only emitted for a non-empty clue. The empty else group has its own
            // key, so clearing or setting the clue swaps groups instead of misaligning slots.
            if (game.clue != "") {
                `$composer`.startReplaceGroup(-2047766830)
                // The clue is tinted with the colour of the team whose turn it is
                val teamColor = (ownerColors as Map<*, *>)[game.turn] as y1.t_2?
                val clueColor: Long = if (teamColor != null) {
                    // A turn with no entry in ownerColors yields null, and the clue falls back to
                    // the panel accent. A turn that has an entry uses that entry's stored colour.
                    teamColor.a
                } else {
                    accent
                }
                val clueRowPolicy = b0.z1_2.a(b0.j.g(8f), verticalAlignment, `$composer`, 54)
                val clueKeyHash = `$composer`.compositeKeyHashCode.hashCode()
                val clueLocalMap = `$composer`.currentCompositionLocalMap
                val clueMaterialized = `$composer`.materializeModifier(modifier)
                if (`$composer`.applier == null) {
                    invalidApplier()
                }
                `$composer`.startReusableNode()
                if (`$composer`.inserting) {
                    `$composer`.createNode(constructor)
                } else {
                    `$composer`.useNode()
                }
                val clueNode = ComposeHelpers.updateNode(`$composer`, clueRowPolicy, setMeasurePolicy, clueLocalMap, setLocals)
                NodeUpdates.setKeyHash(clueKeyHash, clueNode, setKeyHash, clueNode, assertNotDeactivated)
                Updater<ComposeUiNode>(clueNode).set(clueMaterialized, setModifier)
                // Locale.ROOT keeps the upper-casing independent of the device language, so a clue
                // such as kite always shows as KITE.
                val clueWord = game.clue.uppercase(Locale.ROOT)
                val clueFontSize = f8.a0_2.E(20)
                val bold = g3.k_2.m
                val clueBackground = y1.t_2.c(clueColor, 0.12f)
                val cornerRadius = 12f
                b1.r6_2.b(clueWord, b0.d_2.B(v.n_2.e(modifier, clueBackground, j0.e_2.b(cornerRadius)), cornerRadius, 6), clueColor, clueFontSize, bold, 0L, null, null, 0L, 0, false, 0,
                    0, null, `$composer`, 1597440, 0, 262056)
                // The clue count is shown as plain digits next to the word, in the same clueColor.
                val countText = game.clueCount.toString()
                val countFontSize = f8.a0_2.E(16)
                b1.r6_2.b(countText, b0.d_2.B(v.n_2.e(modifier, y1.t_2.c(clueColor, 0.12f), j0.e_2.a()), 10f, 4), clueColor, countFontSize, bold, 0L, null, null,
                    0L, 0, false, 0, 0, null, `$composer`, 1597440, 0, 262056)
                // String.format fills the localized cw.guessesLeft template with game.guessesLeft,
                // using the default locale.
                b1.r6_2.b(String.format(t("cw.guessesLeft", `$composer`, 6), game.guessesLeft), null, AppColors.textMuted,
                    f8.a0_2.E(11), null, 0L, null, null, 0L, 0, false, 0, 0, null, `$composer`, 24960, 0, 262122)
                // Closes the clue row before the optional entry section, so that section is not
                // laid out inside the row.
                `$composer`.endNode()
                `$composer`.endReplaceGroup()
            } else {
                `$composer`.startReplaceGroup(-2046431040)
                `$composer`.endReplaceGroup()
            }
            val locked = this.locked
            val guesser = this.guesser
            // Clue entry is only shown when showGuessing is true. Because guessText and
            // selectedIndex come from the caller, the typed clue and the chosen count survive
            // recomposition of this panel.
            if (showGuessing) {
                `$composer`.startReplaceGroup(-2046312558)
                val guessText = this.guessText
                val guessValue = guessText.value
                val keyboardOptions = k0.m0_2(0, 7, 118)
                val surface = AppColors.surface
                val fieldAccent = colors.accent
                val fieldColors = b1.i3_2.c(surface, surface, 0L, 0L, fieldAccent, fieldAccent, AppColors.border, `$composer`, 54, 384, 2147477244)
                val fieldModifier = modifier.fillMaxWidth(1.0f)
                // No key is compared here. The handler is stored on first composition and reused
                // on every later pass.
                var onValueChange = `$composer`.rememberedValue()
                if (onValueChange == Composer.Empty) {
                    onValueChange = FormStateSetter(guessText, 26)
                    `$composer`.updateRememberedValue(onValueChange)
                }
                val label = CodeWordsComposables.clueFieldLabel
                // This is the same object as guessText, seen as read-only State by the give check
                // and the give action.
                val guessState: State<String> = guessText
                b1.p3_2.a(guessValue, onValueChange as (String) -> Unit, fieldModifier, false, false, null, label, null, null, null, null, keyboardOptions, null, true, 0, 0, null,
                    fieldColors, `$composer`, 12583344, 12779520, 0, 4030328)
                // Row of chips for choosing how many words the clue covers
                val chipRowPolicy = b0.z1_2.a(b0.j.g(6f), r1.c_2.q, `$composer`, 6)
                val chipRowKeyHash = `$composer`.compositeKeyHashCode.hashCode()
                val chipRowLocalMap = `$composer`.currentCompositionLocalMap
                val chipRowMaterialized = `$composer`.materializeModifier(modifier)
                if (`$composer`.applier == null) {
                    invalidApplier()
                }
                `$composer`.startReusableNode()
                if (`$composer`.inserting) {
                    `$composer`.createNode(constructor)
                } else {
                    `$composer`.useNode()
                }
                val chipRowNode = ComposeHelpers.updateNode(`$composer`, chipRowPolicy, setMeasurePolicy, chipRowLocalMap, setLocals)
                NodeUpdates.setKeyHash(chipRowKeyHash, chipRowNode, setKeyHash, chipRowNode, assertNotDeactivated)
                Updater<ComposeUiNode>(chipRowNode).set(chipRowMaterialized, setModifier)
                // Wrapping the loop in its own replace group means a change in the number of
                // boardNumbers entries only shifts slots inside this group.
                `$composer`.startReplaceGroup(1039533333)
                val iterator = boardNumbers.iterator()
                val countState = this.selectedIndex
                while (iterator.hasNext()) {
                    // Each entry is read as a Number and converted to Int. A chip is selected when
                    // its count equals selectedIndex.intValue, so a value of 3 highlights the chip
                    // for 3.
                    val count = (iterator.next() as Number).toInt()
                    val selected = countState.intValue == count
                    if (!(1.0f > 0.0)) {
                        c0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val chipSize = androidx.compose.foundation.layout.b_2.g(b0.j1_2(if (1.0f > Float.MAX_VALUE)
                        Float.MAX_VALUE else 1.0f, true), 42f)
                    val chipBackground = if (selected) accent else y1.t_2.f
                    val chipRadius = 12f
                    val chipFilled = v.n_2.e(chipSize, chipBackground, j0.e_2.b(chipRadius))
                    val chipBordered = v.n_2.g(1f, if (selected) accent else AppColors.border, chipFilled, j0.e_2.b(chipRadius))
                    // changed(count) is checked for each chip in iteration order. The cached
                    // select action is rebuilt when the count at this position differs from the
                    // previous pass, so a chip never keeps an action built for another count.
                    val changed = `$composer`.changed(count)
                    var onSelect = `$composer`.rememberedValue()
                    if (changed || onSelect == Composer.Empty) {
                        onSelect = CountSelectAction(count, countState, 1)
                        `$composer`.updateRememberedValue(onSelect)
                    }
                    val chipModifier = v.n_2.k(null, chipBordered, false, onSelect as () -> Unit, 15)
                    val boxPolicy = b0.q_2.d(r1.c_2.l, false)
                    val boxKeyHash = `$composer`.compositeKeyHashCode.hashCode()
                    val boxLocalMap = `$composer`.currentCompositionLocalMap
                    val boxMaterialized = `$composer`.materializeModifier(chipModifier)
                    val boxConstructor = ComposeUiNode.Constructor
                    if (`$composer`.applier == null) {
                        invalidApplier()
                    }
                    `$composer`.startReusableNode()
                    if (`$composer`.inserting) {
                        `$composer`.createNode(boxConstructor)
                    } else {
                        `$composer`.useNode()
                    }
                    val boxUpdater = Updater<ComposeUiNode>(`$composer`)
                    boxUpdater.set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    boxUpdater.set(boxLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    boxUpdater.init(boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    boxUpdater.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    boxUpdater.set(boxMaterialized, ComposeUiNode.SetModifier)
                    // The selected chip's label uses onAccent over its accent fill, and the other
                    // chips use textPrimary.
                    b1.r6_2.b(count.toString(), null, if (selected) AppColors.onAccent else AppColors.textPrimary, f8.a0_2.E(15), g3.k_2.m,
                        0L, null, null, 0L, 0, false, 0, 0, null, `$composer`, 1597440, 0, 262058)
                    `$composer`.endNode()
                }
                `$composer`.endReplaceGroup()
                // Closes the chip row, which was opened before the loop, after the last chip.
                `$composer`.endNode()
                val giveLabel = t("cw.give", `$composer`, 6)
                // Give is enabled only for non-blank text while not locked, so text of only spaces
                // keeps it disabled. Reading guessState.value here means typing recomposes the
                // button state.
                val canGive = !guessState.value.isBlank() && !locked
                val giveColor = colors.accent
                val giveChanged = `$composer`.changedInstance(guesser)
                var onGive = `$composer`.rememberedValue()
                // onGive is rebuilt only when the guesser instance changes. guessState and
                // countState are captured as state holders rather than as their current values.
                if (giveChanged || onGive == Composer.Empty) {
                    onGive = ActionLambda2(guesser, guessState, countState, 18)
                    `$composer`.updateRememberedValue(onGive)
                }
                drawPrimaryButton(0, giveColor, `$composer`, giveLabel, null, onGive as () -> Unit, canGive)
                b1.r6_2.b(t("cw.clueHint", `$composer`, 6), null, AppColors.textMuted, f8.a0_2.E(12), null, 0L, null, null,
                    f8.a0_2.E(17), 0, false, 0, 0, null, `$composer`, 24960, 48, 260074)
                `$composer`.endReplaceGroup()
            } else {
                `$composer`.startReplaceGroup(-2043469920)
                `$composer`.endReplaceGroup()
            }
            // The stop button is enabled whenever the panel is not locked. The bound reference
            // guesser::stopGuessing is cached and replaced only when a different guesser is
            // passed.
            if (showStop) {
                `$composer`.startReplaceGroup(-2043435913)
                val stopLabel = t("cw.stop", `$composer`, 6)
                val canStop = !locked
                val stopChanged = `$composer`.changedInstance(guesser)
                var onStop = `$composer`.rememberedValue()
                if (stopChanged || onStop == Composer.Empty) {
                    onStop = guesser::stopGuessing
                    `$composer`.updateRememberedValue(onStop)
                }
                drawGhostButton(0, `$composer`, stopLabel, null, onStop as () -> Unit, canStop)
                `$composer`.endReplaceGroup()
            } else {
                `$composer`.startReplaceGroup(-2043242752)
                `$composer`.endReplaceGroup()
            }
            // The spy warning is shown only when game.youSpy is true; the muted 12 size text
            // matches the clue hint above.
            if (game.youSpy) {
                `$composer`.startReplaceGroup(-2043204870)
                b1.r6_2.b(t("cw.spyWarning", `$composer`, 6), null, AppColors.textMuted, f8.a0_2.E(12), null, 0L, null, null,
                    f8.a0_2.E(17), 0, false, 0, 0, null, `$composer`, 24960, 48, 260074)
                `$composer`.endReplaceGroup()
            } else {
                `$composer`.startReplaceGroup(-2042983840)
                `$composer`.endReplaceGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Reached when shouldExecute declines. The whole group, including every node and
            // remembered callback, keeps its previous content.
            `$composer`.skipToGroupEnd()
        }
    }
}
