/*
 * A no-argument function object that runs one view-model action, chosen by caseIndex, against the
 * receiver passed to its superclass. Each case casts receiver to the view model it needs, so
 * caseIndex and the receiver type must match or invoke throws ClassCastException. Several cases
 * check the current UI state before changing it or sending anything, and every state change goes
 * through MutableStateFlow.update. The one-argument constructor binds a ProfileViewModel and fixes
 * caseIndex at 29, which falls into the name-reroll branch.
 */
package app.ui.screens

import androidx.lifecycle.viewModelScope
import app.vicinity.ui.GameViewModel
import app.vicinity.ui.GameViewModelCoroutine
import app.vicinity.ui.HandViewModel
import app.vicinity.ui.PartyViewModel
import app.vicinity.ui.PokerViewModel
import app.vicinity.ui.ProfileViewModel
import app.vicinity.ui.TableActionCoroutine
import app.vicinity.ui.TurnGameViewModel
import com.ixverix.vicinity.data.NameGenerator
import com.ixverix.vicinity.data.PartyActRequest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Bound view-model actions; [caseIndex] selects the referenced action. */
class PokerActionLambda : kotlin.jvm.internal.q_2, () -> Any? {
    /**
     * Values 0 to 28 select explicit cases; any other value, including 29, runs the
     * ProfileViewModel branch.
     */
    val caseIndex: Int

    /**
     * The arguments reach the superclass in a different order from this parameter list: arity,
     * flags, owner, receiver, name, signature.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        caseIndex: Int,
    ) : super(arity, flags, owner, receiver, name, signature) {
        this.caseIndex = caseIndex
    }

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val viewModel = receiver as GameViewModel
                val uiState = viewModel._uiState
                val table = uiState.value.table
                // A rematch is only requested once the game is over, by a seated player.
                if (table != null && table.isOver && !table.isSpectator && !uiState.value.rematching) {
                    uiState.update { it.copy(showResult = false, rematching = true) }
                    viewModel.viewModelScope.launch(block = GameViewModelCoroutine(viewModel, null, 1))
                }
            }
            1 -> {
                (receiver as GameViewModel).chat.close()
            }
            2 -> {
                val uiState = (receiver as GameViewModel)._uiState
                uiState.update { it.copy(error = null) }
            }
            3 -> {
                val viewModel = receiver as HandViewModel
                viewModel.sendAction("next")
            }
            4 -> {
                val viewModel = receiver as HandViewModel
                val uiState = viewModel._uiState
                val passes = uiState.value.passSelection
                // The selection is sent only when exactly three cards are chosen, so two or four
                // does nothing. It is cleared in state before sendAction is called.
                if (passes.size == 3) {
                    uiState.update { it.copy(passSelection = emptyList()) }
                    viewModel.sendAction("pass3", cards = passes)
                }
            }
            5 -> {
                (receiver as HandViewModel).chat.close()
            }
            6 -> {
                (receiver as HandViewModel).clearPicking()
            }
            7 -> {
                val viewModel = receiver as HandViewModel
                viewModel.sendAction("draw")
            }
            8 -> {
                val viewModel = receiver as HandViewModel
                viewModel.sendAction("pass")
            }
            9 -> {
                (receiver as HandViewModel).sendReady()
            }
            10 -> {
                (receiver as HandViewModel).sendReady()
            }
            11 -> {
                (receiver as HandViewModel).chat.close()
            }
            12 -> {
                (receiver as HandViewModel).clearPicking()
            }
            13 -> {
                (receiver as TurnGameViewModel).beginTurn()
            }
            14 -> {
                (receiver as TurnGameViewModel).beginTurn()
            }
            15 -> {
                (receiver as TurnGameViewModel).passTurn()
            }
            16 -> {
                val viewModel = receiver as PartyViewModel
                viewModel.sendAction(PartyActRequest(viewModel.store.getUserId(), viewModel.partyId, "stop"))
            }
            17 -> {
                (receiver as PartyViewModel).sendReady()
            }
            18 -> {
                (receiver as PartyViewModel).sendReady()
            }
            19 -> {
                (receiver as PokerViewModel).chat.close()
            }
            20 -> {
                val viewModel = receiver as PokerViewModel
                val uiState = viewModel._uiState
                // Sends the raiseTo value held in UI state, then sets raising to false.
                viewModel.sendAction(uiState.value.raiseTo, "raise")
                uiState.update { it.copy(raising = false) }
            }
            21 -> {
                val viewModel = receiver as PokerViewModel
                val uiState = viewModel._uiState
                val table = uiState.value.table
                // With no table, nothing is sent and raising stays as it was. Otherwise the
                // table's maxRaise is sent as the raise amount.
                if (table != null) {
                    viewModel.sendAction(table.maxRaise, "raise")
                    uiState.update { it.copy(raising = false) }
                }
            }
            22 -> {
                val viewModel = receiver as PokerViewModel
                val uiState = viewModel._uiState
                // While busy is true, repeated calls launch nothing; the error is cleared in the
                // same update that sets busy.
                if (!uiState.value.busy) {
                    uiState.update { it.copy(busy = true, error = null) }
                    viewModel.viewModelScope.launch(block = TableActionCoroutine(viewModel, null, 1))
                }
            }
            23 -> {
                val viewModel = receiver as PokerViewModel
                // Fold, check and call pass 0 as the amount; only the raise cases take the amount
                // from state or the table.
                viewModel.sendAction(0, "fold")
            }
            24 -> {
                val viewModel = receiver as PokerViewModel
                viewModel.sendAction(0, "check")
            }
            25 -> {
                val viewModel = receiver as PokerViewModel
                viewModel.sendAction(0, "call")
            }
            26 -> {
                val uiState = (receiver as PokerViewModel)._uiState
                val table = uiState.value.table
                // Raising opens only when maxRaise exceeds currentBet. For example, maxRaise 100
                // with currentBet 100 leaves state unchanged, while maxRaise 200 sets raiseTo to
                // minRaise.
                if (table != null && table.maxRaise > table.currentBet) {
                    uiState.update { it.copy(raiseTo = table.minRaise, raising = true) }
                }
            }
            27 -> {
                val uiState = (receiver as PokerViewModel)._uiState
                uiState.update { it.copy(raising = false) }
            }
            28 -> {
                (receiver as PokerViewModel).chat.close()
            }
            else -> {
                val viewModel = receiver as ProfileViewModel
                val random = io.sentry.config.a_2.e(System.currentTimeMillis())
                val name = NameGenerator.generate(random)
                // The new name replaces the old one in a single update that also resets nameTaken
                // to false.
                viewModel._uiState.update { it.copy(name = name, nameTaken = false) }
            }
        }
        // Every case returns Unit, so callers get no result from invoke.
        return Unit
    }

    constructor(viewModel: ProfileViewModel) :
        super(0, 0, ProfileViewModel::class.java, viewModel, "rerollName", "rerollName()V") {
        caseIndex = 29
    }
}
