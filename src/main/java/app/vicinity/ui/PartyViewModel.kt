package app.vicinity.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixverix.vicinity.data.PartyActRequest
import com.ixverix.vicinity.data.PartyTable
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.SketchStroke
import com.ixverix.vicinity.data.VicinityApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * State and actions for a party room.
 */
class PartyViewModel(
    private val api: VicinityApi,
    private val store: ProfileStore,
    private val roomId: String,
    private val partyId: String,
) : ViewModel() {

    data class UiState(
        val table: PartyTable? = null,
        val loading: Boolean = true,
        val busy: Boolean = false,
        val error: String? = null,
        val gone: Boolean = false,
        val finished: Boolean = false,
    )

    /**
     * Internal rather than private so the runPartyAction extension below can write to it.
     */
    internal val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Sent with every state request and with guesses.
     */
    var round: Int = 0

    init {
        viewModelScope.launch {
            refreshParty()
            // Polls every two seconds until viewModelScope is cancelled when the ViewModel is
            // cleared.
            while (true) {
                delay(2000)
                refreshParty()
            }
        }
    }

    internal suspend fun refreshParty() {
        try {
            val state = api.partyState(partyId, store.userId, round)
            _uiState.update { it.copy(table = state, loading = false) }
        } catch (e: Exception) {
            // Only a failure before any table has loaded marks the party gone; later failures keep
            // the last table shown.
            if (_uiState.value.table == null) {
                _uiState.update { it.copy(gone = true, loading = false) }
            }
        }
    }

    /**
     * Goes through runAction with an empty action, so it sets busy and is dropped while another
     * action is in flight.
     */
    fun refresh() = runAction(PartyActRequest(userId = store.userId, tableId = partyId, action = "")) {
        api.partyState(partyId, store.userId, round)
    }

    fun submitTarget(targetId: String, night: Boolean) {
        val action = if (night) "night" else "vote"
        sendAction(PartyActRequest(userId = store.userId, tableId = partyId, action = action, target = targetId))
    }

    fun submitGuess(word: String) =
        sendAction(PartyActRequest(userId = store.userId, tableId = partyId, action = "guess", word = word, since = round))

    fun sendAction(body: PartyActRequest) = runAction(body) { api.actInParty(body) }

    /** Code words: the spymaster's clue and how many cards it covers. */
    fun giveCodeClue(clue: String, count: Int) =
        sendAction(PartyActRequest(userId = store.userId, tableId = partyId, action = "clue", word = clue, count = count))

    /** Code words: a guesser picks the card at [index]. */
    fun guessCodeWord(index: Int) =
        sendAction(PartyActRequest(userId = store.userId, tableId = partyId, action = "guess", index = index))

    /** Sketch: the drawer picks the word to draw. */
    fun pickSketchWord(word: String) =
        sendAction(PartyActRequest(userId = store.userId, tableId = partyId, action = "pick", word = word))

    /** Sketch: the drawer's new strokes; a draw never holds the busy flag. */
    fun drawStrokes(strokes: List<SketchStroke>) =
        sendAction(PartyActRequest(userId = store.userId, tableId = partyId, action = "draw", strokes = strokes))

    /** The host deals the first round; it goes through runAction like any other action. */
    fun start() = runAction(PartyActRequest(userId = store.userId, tableId = partyId, action = "start")) {
        api.startPartyRound(store.userId, partyId)
    }

    /** Leave the table; the request is best-effort. */
    fun leave() {
        viewModelScope.launch {
            try {
                api.leavePartyTable(store.userId, partyId)
            } catch (e: Exception) {
                // Best-effort: a failed leave is ignored.
            }
        }
    }

    fun runAction(body: PartyActRequest, action: suspend () -> PartyTable?) {
        // Don't pile up concurrent taps while one is in flight.
        if (_uiState.value.busy && body.action != "draw") return
        // A draw skips the busy check and never sets or clears busy, so it can run alongside other
        // actions.
        val isDraw = body.action == "draw"
        if (!isDraw) _uiState.update { it.copy(busy = true) }
        viewModelScope.launch {
            runPartyAction(action, isDraw)
        }
    }
}

/** Runs a party move and applies the returned table; `draw` doesn't touch the busy flag. */
internal suspend fun PartyViewModel.runPartyAction(action: suspend () -> PartyTable?, isDraw: Boolean) {
    try {
        val state = action()
        _uiState.update { it.copy(table = state, loading = false, error = null) }
        if (!isDraw) _uiState.update { it.copy(busy = false) }
    } catch (e: Exception) {
        // busy is cleared before refreshParty, so the buttons unlock even if the refresh is slow.
        if (!isDraw) _uiState.update { it.copy(busy = false) }
        _uiState.update { it.copy(error = "Couldn't send that. Try again.") }
        refreshParty()
    }
}
