/*
 * Backs a game lobby screen through one TableUiState flow holding the selected game, per-game
 * table lists, lobby counts and loading and busy flags. Selecting a game clears earlier lists and
 * calls refreshTables, which first tries to refresh counts and then fetches the list for the
 * chosen game's family. The action methods share one busy flag, so only one runs at a time, and
 * each passes its id to a callback before clearing the flag.
 */
package app.vicinity.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.VicinityApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TableViewModel(
    internal val store: ProfileStore,
    internal val api: VicinityApi,
) : ViewModel() {

    /**
     * Radius is read from the store once here, while the poker and generic branches read the store
     * again on every refresh.
     */
    internal val _state = MutableStateFlow(
        TableUiState(
            choice = null,
            radiusMiles = store.getGameRadiusMiles(),
            tables = emptyList(),
            triviaSessions = emptyList(),
            rogueTables = emptyList(),
            handTables = emptyList(),
            partyTables = emptyList(),
            pokerTables = emptyList(),
            counts = emptyMap(),
            chatCount = 0,
            loading = false,
            busy = false,
            error = null,
        )
    )
    val state: StateFlow<TableUiState> = _state.asStateFlow()

    init {
        viewModelScope.launch { refreshTables() }
        viewModelScope.launch { refreshTables() }
    }

    fun selectGame(game: GameType?) {
        _state.update {
            // loading is set only when a game is chosen, so clearing the choice with null shows no
            // spinner; triviaSessions, rogueTables, handTables and pokerTables keep their old
            // contents.
            it.copy(
                choice = game,
                tables = emptyList(),
                partyTables = emptyList(),
                loading = game != null,
                error = null,
            )
        }
        refresh()
    }

    fun refresh() {
        viewModelScope.launch { refreshTables() }
    }

    internal suspend fun refreshTables() {
        // Lobby counts are refreshed even when no game is selected.
        try {
            // A failed counts call is swallowed so the game list below still gets fetched.
            val g = api.gameCounts()
            _state.update { it.copy(counts = g.counts, chatCount = g.chat) }
        } catch (_: Exception) {}

        // With no game chosen the method stops after counts and leaves loading as it was.
        val game = _state.value.choice ?: return
        try {
            // Branches are tested in order, so the four hand games never reach the isPartyGame
            // check, and any game not matched falls through to gameTables.
            when {
                game == GameType.TRIVIA -> {
                    val sessions = api.triviaSessions(store.getUserId())
                    // Comparing choice again after the call drops results for a game the user has
                    // already left; in that case loading is also left untouched.
                    if (_state.value.choice == game) _state.update { it.copy(triviaSessions = sessions, loading = false) }
                }
                game == GameType.ROGUE -> {
                    val tables = api.rogueTables(store.getUserId())
                    if (_state.value.choice == game) _state.update { it.copy(rogueTables = tables, loading = false) }
                }
                game == GameType.DOMINOES || game == GameType.HEARTS
                    || game == GameType.SPADES || game == GameType.EIGHTS -> {
                    val tables = api.handTables(store.getUserId(), GameTypes.slugOf(game))
                    // Drop stale results if the user switched games while loading.
                    if (_state.value.choice == game) {
                        _state.update { it.copy(handTables = tables, loading = false) }
                    }
                }
                GameTypes.isPartyGame(game) -> {
                    val tables = api.partyTables(store.getUserId(), GameTypes.slugOf(game))
                    if (_state.value.choice == game) {
                        _state.update { it.copy(partyTables = tables, loading = false) }
                    }
                }
                game == GameType.POKER -> {
                    val tables = api.pokerTables(store.getUserId(), store.getGameRadiusMiles())
                    if (_state.value.choice == game) _state.update { it.copy(pokerTables = tables, loading = false) }
                }
                else -> {
                    val tables = api.gameTables(store.getUserId(), GameTypes.slugOf(game), store.getGameRadiusMiles())
                    if (_state.value.choice == game) {
                        _state.update { it.copy(tables = tables, loading = false) }
                    }
                }
            }
        } catch (_: Exception) {
            // Any failure only ends the spinner; error is not set and existing lists are kept.
            _state.update { it.copy(loading = false) }
        }
    }

    fun joinTable(tableId: String, onJoined: ((String) -> Unit)?) {
        // Ignore the action while another one is still in flight.
        if (_state.value.busy) return
        // busy is set before launching, so a second call made before the coroutine runs sees it
        // and returns.
        _state.update { it.copy(busy = true, error = null) }
        // With a null onJoined the coroutine only clears busy; busy is cleared only after the
        // callback returns normally.
        viewModelScope.launch { onJoined?.invoke(tableId); _state.update { it.copy(busy = false) } }
    }

    fun createTable(tableId: String, onOpened: (String) -> Unit) {
        if (_state.value.busy) return
        _state.update { it.copy(busy = true, error = null) }
        viewModelScope.launch { onOpened(tableId); _state.update { it.copy(busy = false) } }
    }

    /**
     * onOpened accepts a nullable id, yet this method passes the given non-null tableId.
     */
    fun openTable(tableId: String, onOpened: (String?) -> Unit) {
        if (_state.value.busy) return
        _state.update { it.copy(busy = true, error = null) }
        viewModelScope.launch { onOpened(tableId); _state.update { it.copy(busy = false) } }
    }

    fun sitAtTable(tableId: String, onDone: ((String) -> Unit)?) {
        if (_state.value.busy) return
        _state.update { it.copy(busy = true, error = null) }
        viewModelScope.launch { onDone?.invoke(tableId); _state.update { it.copy(busy = false) } }
    }

    fun joinSession(sessionId: String, onOpened: (String) -> Unit) {
        if (_state.value.busy) return
        _state.update { it.copy(busy = true, error = null) }
        // Shares the busy flag with the table actions, so a session join is refused while any
        // table action is pending.
        viewModelScope.launch { onOpened(sessionId); _state.update { it.copy(busy = false) } }
    }

    private companion object
}
