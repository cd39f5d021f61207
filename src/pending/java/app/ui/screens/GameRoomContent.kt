/*
 * Renders one game-room pane as animated content. invoke reads the pane's chosen game type and
 * sends it to the matching list screen, or to the game picker when no type is chosen, and hands
 * that screen the pane's data plus event callbacks. The callbacks are built from the view model
 * and the constructor's handlers, then cached in the composer's remembered slots. The same objects
 * therefore survive recomposition until a key they capture changes. Each branch runs in its own
 * replace group, and the trace start and end calls bracket the whole body only while tracing is
 * active.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import components.ChoiceAction
import components.ChoiceCallback
import app.vicinity.ui.GameRoomUiState
import app.vicinity.ui.GameType
import app.vicinity.ui.LobbyViewModel
import viewmodels.slugOf

/**
 * Every field is read again on each invoke, so handlers given here reach the child screens only
 * through the callbacks that each branch caches or forwards.
 */
class GameRoomContent(
    val viewModel: LobbyViewModel,
    val onBack: () -> Unit,
    val onDismiss: () -> Unit,
    val onChoiceSelected: (String) -> Unit,
    val onItemClick: (String) -> Unit,
    val onPairAction: (String, String) -> Unit,
    val onAnswer: (String, String) -> Unit,
    val isCompact: Boolean,
    val onEvent: () -> Unit,
    val onItemSelected: (String) -> Unit,
    val onSwap: (String, String) -> Unit,
) : (AnimatedContentScope, GameRoomUiState, Composer, Int) -> Unit {
    /**
     * scope is never read, and changed is only passed on to the trace event.
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, pane: GameRoomUiState, composer: Composer, changed: Int) {
        // traceEventStart and traceEventEnd must pair up, and both sit behind the same check, so
        // nothing is started or ended while tracing is off.
        if (isTraceInProgress()) {
            traceEventStart(
                -1740045770,
                changed,
                -1,
                "com.ixverix.vicinity.ui.screens.GameRoomScreen.<anonymous>.<anonymous>.<anonymous> (GameRoomScreen.kt:310)",
            )
        }
        val choice = pane.choice
        // null is matched first, and every game type not listed by name falls through to else.
        when (choice) {
            null -> {
                // Each branch has its own group key, so moving from one branch to another replaces
                // the whole group and its slots instead of reading cached callbacks of the wrong
                // shape.
                composer.startReplaceGroup(-1441703725)
                val counts = pane.counts
                val chatCount = pane.chatCount
                val viewModelChanged = composer.changedInstance(viewModel)
                // rememberedValue returns the next slot in this group and is Composer.Empty on
                // first composition. changedInstance compares by identity, so the bound reference
                // to select is built once and rebuilt only when a different view model instance
                // arrives.
                var onPick = composer.rememberedValue()
                if (viewModelChanged || onPick === Composer.Empty) {
                    onPick = viewModel::select
                    composer.updateRememberedValue(onPick)
                }
                gamePicker(counts, chatCount, onPick as (GameType) -> Unit, onBack, onDismiss, composer, 0)
                composer.endReplaceGroup()
            }
            GameType.Trivia -> {
                composer.startReplaceGroup(-1441693233)
                val sessions = pane.triviaSessions
                val busy = pane.busy
                val viewModelChanged = composer.changedInstance(viewModel)
                val onSelected = onChoiceSelected
                // Uses or, not ||, so changed(onSelected) runs even when the view model changed.
                // Each changed call reads and updates its own slot, and skipping one would shift
                // every slot read after it.
                val selectInvalid = viewModelChanged or composer.changed(onSelected)
                var onSelect = composer.rememberedValue()
                if (selectInvalid || onSelect === Composer.Empty) {
                    onSelect = PaneItemHandler(viewModel, onSelected, 0)
                    composer.updateRememberedValue(onSelect)
                }
                val onSelectAction = onSelect as (Any?) -> Unit
                // The second handler checks the same keys again but takes the next slots, so it is
                // cached apart from the first. The two differ only in their trailing index.
                val pairInvalid = composer.changedInstance(viewModel) or composer.changed(onSelected)
                var onPair = composer.rememberedValue()
                if (pairInvalid || onPair === Composer.Empty) {
                    onPair = PaneItemHandler(viewModel, onSelected, 1)
                    composer.updateRememberedValue(onPair)
                }
                triviaList(sessions, busy, onSelectAction, onPair as (Any?) -> Unit, composer, 0)
                composer.endReplaceGroup()
            }
            GameType.BarFight -> {
                composer.startReplaceGroup(-1441681922)
                val tables = pane.rogueTables
                val busy = pane.busy
                val viewModelChanged = composer.changedInstance(viewModel)
                val onClick = onItemClick
                val openInvalid = viewModelChanged or composer.changed(onClick)
                var onOpen = composer.rememberedValue()
                if (openInvalid || onOpen === Composer.Empty) {
                    onOpen = PaneActionHandler(viewModel, onClick, 0)
                    composer.updateRememberedValue(onOpen)
                }
                val onOpenAction = onOpen as () -> Unit
                val pairInvalid = composer.changedInstance(viewModel) or composer.changed(onClick)
                var onPair = composer.rememberedValue()
                if (pairInvalid || onPair === Composer.Empty) {
                    onPair = PaneItemHandler(viewModel, onClick, 2)
                    composer.updateRememberedValue(onPair)
                }
                rogueTableList(tables, busy, onOpenAction, onPair as (Any?) -> Unit, composer, 0)
                composer.endReplaceGroup()
            }
            // Four game types share this group key, so ordinal is part of each cache key. Going
            // from Arena to Duel keeps the group and its slots, and without the ordinal check the
            // cached handlers would still hold Arena.
            GameType.Arena, GameType.Rpg, GameType.BattleGrid, GameType.Duel -> {
                composer.startReplaceGroup(-1441668219)
                // slug is derived from the current choice on every call and is not cached.
                val slug = slugOf(choice)
                val tables = pane.handTables
                val busy = pane.busy
                val keysChanged = composer.changedInstance(viewModel) or composer.changed(choice.ordinal)
                val onPair = onPairAction
                val dirInvalid = keysChanged or composer.changed(onPair)
                var onDir = composer.rememberedValue()
                if (dirInvalid || onDir === Composer.Empty) {
                    onDir = ChoiceItemHandler(viewModel, choice, onPair)
                    composer.updateRememberedValue(onDir)
                }
                val onDirAction = onDir as (Any?) -> Unit
                // Reads the same keys in a different order. That order stays fixed across
                // recompositions, which keeps each changed call tied to the same slot.
                val openInvalid = composer.changedInstance(viewModel) or composer.changed(onPair) or
                    composer.changed(choice.ordinal)
                var onOpen = composer.rememberedValue()
                if (openInvalid || onOpen === Composer.Empty) {
                    onOpen = ChoiceItemHandler(viewModel, onPair, choice, 2)
                    composer.updateRememberedValue(onOpen)
                }
                handTableList(slug, tables, busy, onDirAction, onOpen as (Any?) -> Unit, composer, 0)
                composer.endReplaceGroup()
            }
            // Three types share this group, so ordinal is keyed here just as in the hand-table
            // branch.
            GameType.Codenames, GameType.WordGolf, GameType.Consequences -> {
                composer.startReplaceGroup(-1441644549)
                val slug = slugOf(choice)
                val tables = pane.partyTables
                val busy = pane.busy
                val keysChanged = composer.changedInstance(viewModel) or composer.changed(choice.ordinal)
                val onReply = onAnswer
                val viewInvalid = keysChanged or composer.changed(onReply)
                var onView = composer.rememberedValue()
                if (viewInvalid || onView === Composer.Empty) {
                    onView = ChoiceAction(viewModel, choice, onReply, 17)
                    composer.updateRememberedValue(onView)
                }
                val onViewAction = onView as () -> Unit
                val swapInvalid = composer.changedInstance(viewModel) or composer.changed(onReply) or
                    composer.changed(choice.ordinal)
                var onSwapItem = composer.rememberedValue()
                if (swapInvalid || onSwapItem === Composer.Empty) {
                    onSwapItem = ChoiceItemHandler(viewModel, onReply, choice, 3)
                    composer.updateRememberedValue(onSwapItem)
                }
                partyTableList(slug, tables, busy, onViewAction, onSwapItem as (Any?) -> Unit, composer, 0)
                composer.endReplaceGroup()
            }
            GameType.Poker -> {
                composer.startReplaceGroup(-1441622598)
                val tables = pane.pokerTables
                val busy = pane.busy
                val viewModelChanged = composer.changedInstance(viewModel)
                val onSelected = onItemSelected
                val answerInvalid = viewModelChanged or composer.changed(onSelected)
                var onReply = composer.rememberedValue()
                if (answerInvalid || onReply === Composer.Empty) {
                    onReply = PaneActionHandler(viewModel, onSelected, 1)
                    composer.updateRememberedValue(onReply)
                }
                val onReplyAction = onReply as () -> Unit
                val messageInvalid = composer.changed(onSelected) or composer.changedInstance(viewModel)
                var onMessage = composer.rememberedValue()
                if (messageInvalid || onMessage === Composer.Empty) {
                    onMessage = PaneItemHandler(onSelected, viewModel)
                    composer.updateRememberedValue(onMessage)
                }
                val onMessageAction = onMessage as (Any?) -> Unit
                // isCompact and onEvent go to the list directly without caching, so a new value
                // takes effect on the next call.
                pokerTableList(tables, busy, isCompact, onEvent, onReplyAction, onMessageAction, composer, 0)
                composer.endReplaceGroup()
            }
            else -> {
                composer.startReplaceGroup(-1441598167)
                val tables = pane.tables
                val busy = pane.busy
                // choice cannot be null here because null was matched first, so the -1 fallback
                // never applies. ordinal is still keyed because every remaining type shares this
                // one group.
                val keysChanged = composer.changedInstance(viewModel) or composer.changed(choice?.ordinal ?: -1)
                val onSwapTable = onSwap
                val startInvalid = keysChanged or composer.changed(onSwapTable)
                var onStart = composer.rememberedValue()
                if (startInvalid || onStart === Composer.Empty) {
                    onStart = ChoiceCallback(viewModel, choice, onSwapTable, 5)
                    composer.updateRememberedValue(onStart)
                }
                // This callback is cast to a two-argument function, unlike the single-argument
                // handlers in the other branches.
                val onStartAction = onStart as (Any?, Any?) -> Unit
                val restartKeysChanged = composer.changedInstance(viewModel) or composer.changed(onSwapTable)
                val restartInvalid = composer.changed(choice?.ordinal ?: -1) or restartKeysChanged
                var onRestart = composer.rememberedValue()
                if (restartInvalid || onRestart === Composer.Empty) {
                    onRestart = ChoiceItemHandler(viewModel, onSwapTable, choice, 0)
                    composer.updateRememberedValue(onRestart)
                }
                tableList(tables, choice, busy, onStartAction, onRestart as (Any?) -> Unit, composer, 0)
                composer.endReplaceGroup()
            }
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
