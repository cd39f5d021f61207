/*
 * Drives the Games tab lobby. One loop calls refresh() every POLL_MS, and a collector calls it
 * whenever the stored radius changes. Each refresh launches load(), which fetches the live
 * per-game counts and then, when a game is selected, that game's open list through the route for
 * its kind. The create and join actions share one shape: refuse while busy, set busy, call the
 * API, then either clear busy and pass the new or joined id to onOpened, or clear busy and set an
 * error. Joins also reload the list on failure. The GameChoice extensions below classify the games
 * and map each one to its server slug and localization key.
 */
package com.ixverix.vicinity.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.VicinityApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Multiplayer lobby: polls the live per-game counts and the open tables of the
 * selected game. Trivia, rogue and poker have their own routes; every other
 * game uses the generic game tables.
 */
class GameRoomViewModel(
    private val api: VicinityApi,
    private val store: ProfileStore
) : ViewModel() {

    /**
     * The radius is read from the store when the state is built, so the first state already
     * carries it before gameRadiusFlow delivers anything.
     */
    private val _uiState = MutableStateFlow(
        GameRoomUiState(radiusMiles = store.gameRadiusMiles)
    )
    /**
     * Screens only read this. All writes go through _uiState.update, so concurrent coroutines each
     * apply their change to the latest value.
     */
    val uiState: StateFlow<GameRoomUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // refresh() launches its own coroutine and returns at once, so the delay runs from the
            // launch, not from when the load finishes. A load that takes longer than 6 s overlaps
            // the next one.
            while (isActive) { refresh(); delay(POLL_MS) }
        }
        viewModelScope.launch {
            // Each radius emission is copied into the state and triggers a reload, so the lists
            // follow a new radius without waiting up to POLL_MS.
            store.gameRadiusFlow.collect { r ->
                _uiState.update { it.copy(radiusMiles = r) }
                refresh()
            }
        }
    }

    /**
     * This only writes the store. uiState.radiusMiles changes later, when gameRadiusFlow emits and
     * the collector in init copies the value in.
     */
    fun setRadius(miles: Int) { store.setGameRadiusMiles(miles) }

    /** Switch which game's tables are shown and reload them. */
    fun select(choice: GameChoice?) {
        // Only the generic, hand and party lists are emptied; trivia, rogue and poker lists keep
        // their old contents until the next load. loading is set only for a non-null choice,
        // because load() returns after the counts when choice is null, and nothing else would
        // clear the flag.
        _uiState.update {
            it.copy(
                choice = choice, tables = emptyList(), handTables = emptyList(), partyTables = emptyList(),
                loading = choice != null, error = null,
            )
        }
        // Reloads right away so the new game's list does not wait for the next poll tick.
        refresh()
    }

    /** Clear any surfaced error. */
    fun clearError() { _uiState.update { it.copy(error = null) } }

    /**
     * Calls are not merged: each one starts a separate load, and loads can run side by side.
     */
    fun refresh() { viewModelScope.launch { load() } }

    fun createTable(game: GameChoice, variant: String = "", vsBot: Boolean = false, onOpened: (String) -> Unit) {
        // The busy flag stops a second create or join while one call is in flight; that call
        // returns without touching the API.
        if (_uiState.value.busy) return
        _uiState.update { it.copy(busy = true, error = null) }
        viewModelScope.launch {
            try {
                val t = api.createTable(store.userId, game.slug(), variant, vsBot)
                _uiState.update { it.copy(busy = false) }
                // busy is cleared before onOpened runs, so the lobby is usable again if the caller
                // stays on this screen.
                onOpened(t.id)
            } catch (e: Exception) {
                // Any exception lands here; the error text is what the tab shows until
                // clearError() or the next action resets it.
                _uiState.update { it.copy(busy = false, error = "Couldn't open a table. Try again.") }
            }
        }
    }

    fun joinTable(tableId: String, onOpened: (String) -> Unit) {
        if (_uiState.value.busy) return
        _uiState.update { it.copy(busy = true, error = null) }
        viewModelScope.launch {
            try {
                api.joinTable(store.userId, tableId)
                _uiState.update { it.copy(busy = false) }
                onOpened(tableId)
            } catch (e: Exception) {
                _uiState.update { it.copy(busy = false, error = "That table just filled up. Pick another.") }
                // A failed join reloads the list in the same coroutine, so a table that filled up
                // drops off without waiting for the poll.
                load()
            }
        }
    }

    /** Open a new trivia session and enter it. */
    fun createTrivia(category: String, onOpened: (String) -> Unit) {
        if (_uiState.value.busy) return
        _uiState.update { it.copy(busy = true, error = null) }
        viewModelScope.launch {
            try {
                // The category is passed through as given; the returned session's id is what
                // onOpened receives.
                val s = api.createTrivia(store.userId, category)
                _uiState.update { it.copy(busy = false) }
                onOpened(s.id)
            } catch (e: Exception) {
                _uiState.update { it.copy(busy = false, error = "Couldn't start a session. Try again.") }
            }
        }
    }

    /** Open a new poker table and enter it. Mirrors [createTable]. */
    fun createPokerTable(onOpened: (String) -> Unit) {
        if (_uiState.value.busy) return
        _uiState.update { it.copy(busy = true, error = null) }
        viewModelScope.launch {
            try {
                // Poker tables are created with only the user id; unlike the generic route, no
                // slug, variant or bot flag is sent.
                val t = api.createPokerTable(store.userId)
                _uiState.update { it.copy(busy = false) }
                onOpened(t.id)
            } catch (e: Exception) {
                _uiState.update { it.copy(busy = false, error = "Couldn't open a table. Try again.") }
            }
        }
    }

    /** Join an existing poker table, then enter it. */
    fun joinPokerTable(tableId: String, onOpened: (String) -> Unit) {
        if (_uiState.value.busy) return
        _uiState.update { it.copy(busy = true, error = null) }
        viewModelScope.launch {
            try {
                api.joinPokerTable(store.userId, tableId)
                _uiState.update { it.copy(busy = false) }
                onOpened(tableId)
            } catch (e: Exception) {
                _uiState.update { it.copy(busy = false, error = "That table is full — pick another.") }
                load()
            }
        }
    }

    /** Open a new Rogue table and enter it. */
    fun createRogueTable(onOpened: (String) -> Unit) {
        if (_uiState.value.busy) return
        _uiState.update { it.copy(busy = true, error = null) }
        viewModelScope.launch {
            try {
                // Rogue creation also takes only the user id; the table id from the response is
                // handed on.
                val t = api.createRogueTable(store.userId)
                _uiState.update { it.copy(busy = false) }
                onOpened(t.id)
            } catch (e: Exception) {
                _uiState.update { it.copy(busy = false, error = "Couldn't open a table. Try again.") }
            }
        }
    }

    /** Join an existing Rogue table, then enter it. */
    fun joinRogueTable(tableId: String, onOpened: (String) -> Unit) {
        if (_uiState.value.busy) return
        _uiState.update { it.copy(busy = true, error = null) }
        viewModelScope.launch {
            try {
                api.joinRogueTable(store.userId, tableId)
                _uiState.update { it.copy(busy = false) }
                onOpened(tableId)
            } catch (e: Exception) {
                _uiState.update { it.copy(busy = false, error = "That table isn't taking players right now.") }
                load()
            }
        }
    }

    /** Open a new hand-game table of [game]'s kind and enter it. Mirrors [createRogueTable]. */
    fun createHandTable(game: GameChoice, vsBot: Boolean, onOpened: (String) -> Unit) {
        if (_uiState.value.busy) return
        _uiState.update { it.copy(busy = true, error = null) }
        viewModelScope.launch {
            try {
                // The hand route takes the slug of the chosen game, so the same call opens
                // dominoes, hearts, spades or eights tables.
                val t = api.createHandTable(store.userId, game.slug(), vsBot)
                _uiState.update { it.copy(busy = false) }
                onOpened(t.id)
            } catch (e: Exception) {
                _uiState.update { it.copy(busy = false, error = "Couldn't open a table. Try again.") }
            }
        }
    }

    /** Join an existing hand-game table, then enter it. */
    fun joinHandTable(tableId: String, onOpened: (String) -> Unit) {
        if (_uiState.value.busy) return
        _uiState.update { it.copy(busy = true, error = null) }
        viewModelScope.launch {
            try {
                api.joinHandTable(store.userId, tableId)
                _uiState.update { it.copy(busy = false) }
                onOpened(tableId)
            } catch (e: Exception) {
                _uiState.update { it.copy(busy = false, error = "That table isn't taking players right now.") }
                load()
            }
        }
    }

    /** Open a new party table of [game]'s kind and enter it. */
    fun createPartyTable(game: GameChoice, onOpened: (String) -> Unit) {
        if (_uiState.value.busy) return
        _uiState.update { it.copy(busy = true, error = null) }
        viewModelScope.launch {
            try {
                // Party tables are created by slug as well, with no bot option.
                val t = api.createPartyTable(store.userId, game.slug())
                _uiState.update { it.copy(busy = false) }
                onOpened(t.id)
            } catch (e: Exception) {
                _uiState.update { it.copy(busy = false, error = "Couldn't open a table. Try again.") }
            }
        }
    }

    /** Join an existing party table, then enter it. */
    fun joinPartyTable(tableId: String, onOpened: (String) -> Unit) {
        if (_uiState.value.busy) return
        _uiState.update { it.copy(busy = true, error = null) }
        viewModelScope.launch {
            try {
                api.joinPartyTable(store.userId, tableId)
                _uiState.update { it.copy(busy = false) }
                onOpened(tableId)
            } catch (e: Exception) {
                _uiState.update { it.copy(busy = false, error = "That table isn't taking players right now.") }
                load()
            }
        }
    }

    /** Join an open trivia session, then enter it. */
    fun joinTrivia(sessionId: String, onOpened: (String) -> Unit) {
        if (_uiState.value.busy) return
        _uiState.update { it.copy(busy = true, error = null) }
        viewModelScope.launch {
            try {
                api.joinTrivia(store.userId, sessionId)
                _uiState.update { it.copy(busy = false) }
                onOpened(sessionId)
            } catch (e: Exception) {
                _uiState.update { it.copy(busy = false, error = "That session has ended.") }
                load()
            }
        }
    }

    /**
     * Two independent stages: a failed counts call is swallowed and the list fetch still runs, and
     * a failed list fetch leaves the counts that were already stored.
     */
    private suspend fun load() {
        try {
            val live = api.gameCounts()
            _uiState.update { it.copy(counts = live.counts, chatCount = live.chat) }
        } catch (e: Exception) { /* counts are best-effort */ }

        // With no game selected, only the counts are refreshed.
        val choice = _uiState.value.choice ?: return
        try {
            // Each list is committed only if the player hasn't switched games while the call was
            // in flight, so a late answer doesn't clear the new choice's loading.
            when (choice) {
                GameChoice.TRIVIA -> {
                    // The trivia list takes no radius, matching isWorldwide() for TRIVIA.
                    val trivia = api.triviaSessions(store.userId)
                    if (_uiState.value.choice == choice) _uiState.update { it.copy(triviaSessions = trivia, loading = false) }
                }
                GameChoice.ROGUE -> {
                    val rogue = api.rogueTables(store.userId)
                    if (_uiState.value.choice == choice) _uiState.update { it.copy(rogueTables = rogue, loading = false) }
                }
                // Hand and party tables are listed per kind, as the app tree's lobby lists them.
                GameChoice.DOMINOES, GameChoice.HEARTS, GameChoice.SPADES, GameChoice.EIGHTS -> {
                    // choice.slug() picks the kind, for example HEARTS → "hearts", so only that
                    // game's hand tables come back.
                    val hand = api.handTables(store.userId, choice.slug())
                    if (_uiState.value.choice == choice) {
                        _uiState.update { it.copy(handTables = hand, loading = false) }
                    }
                }
                GameChoice.CODEWORDS, GameChoice.WEREWOLF, GameChoice.SKETCH -> {
                    // Same per-kind listing for the party games, for example SKETCH → "sketch".
                    val party = api.partyTables(store.userId, choice.slug())
                    if (_uiState.value.choice == choice) {
                        _uiState.update { it.copy(partyTables = party, loading = false) }
                    }
                }
                GameChoice.POKER -> {
                    // The radius is read from the store at call time, not from uiState, so it can
                    // be newer than the value the state shows.
                    val poker = api.pokerTables(store.userId, store.gameRadiusMiles)
                    if (_uiState.value.choice == choice) _uiState.update { it.copy(pokerTables = poker, loading = false) }
                }
                else -> {
                    // Every remaining choice, such as CHESS or GO, lands here and is listed
                    // through the generic game tables with the radius applied.
                    val tables = api.gameTables(
                        store.userId, choice.slug(), store.gameRadiusMiles
                    )
                    // Only commit if the player hasn't switched games while the
                    // call was in flight.
                    if (_uiState.value.choice == choice) {
                        _uiState.update { it.copy(tables = tables, loading = false) }
                    }
                }
            }
        } catch (e: Exception) {
            // Any list failure just stops the spinner; the lists already stored are kept. Unlike
            // the success branches, this is not checked against the current choice.
            _uiState.update { it.copy(loading = false) }
        }
    }

    private companion object {
        /**
         * Lobby poll interval: 6 seconds.
         */
        const val POLL_MS = 6_000L
    }
}
val TICTACTOE_SIZES = listOf(3, 4, 5)

/** Games with a computer opponent (poker / trivia / rogue are human-only, so are hearts, spades and the party games). */
fun GameChoice.hasBot(): Boolean =
    this != GameChoice.POKER && this != GameChoice.TRIVIA && this != GameChoice.ROGUE &&
        this != GameChoice.HEARTS && this != GameChoice.SPADES && !isPartyGame()

/** Card and domino games, played on the hand tables. */
fun GameChoice.isHandGame(): Boolean =
    this == GameChoice.DOMINOES || this == GameChoice.HEARTS || this == GameChoice.SPADES || this == GameChoice.EIGHTS

/** Werewolf, code words and sketch, played on the party tables. */
fun GameChoice.isPartyGame(): Boolean =
    this == GameChoice.CODEWORDS || this == GameChoice.WEREWOLF || this == GameChoice.SKETCH

/** TRIVIA / ROGUE play with everyone, worldwide; the hand and party lists take no radius either. */
fun GameChoice.isWorldwide(): Boolean =
    this == GameChoice.TRIVIA || this == GameChoice.ROGUE || isHandGame() || isPartyGame()

/** Server slug for a game choice. */
fun GameChoice.slug(): String = when (this) {
    // Each slug here is a key accepted by gameLabelKey, so gameLabelKey(choice.slug()) equals
    // choice.labelKey(): CHESS → "chess" → "game.chess". There is no else branch, so a new
    // GameChoice needs a case here.
    GameChoice.CHESS -> "chess"
    GameChoice.CHECKERS -> "checkers"
    GameChoice.GOMOKU -> "gomoku"
    GameChoice.CONNECT4 -> "connect4"
    GameChoice.TICTACTOE -> "tictactoe"
    GameChoice.REVERSI -> "reversi"
    GameChoice.GO -> "go"
    GameChoice.XIANGQI -> "xiangqi"
    GameChoice.SHOGI -> "shogi"
    GameChoice.BACKGAMMON -> "backgammon"
    GameChoice.MANCALA -> "mancala"
    // The same slug is sent to both the generic and the hand and party routes, so it must match
    // what the server expects on each one.
    GameChoice.POKER -> "poker"
    GameChoice.TRIVIA -> "trivia"
    GameChoice.ROGUE -> "rogue"
    GameChoice.DOMINOES -> "dominoes"
    GameChoice.HEARTS -> "hearts"
    GameChoice.SPADES -> "spades"
    GameChoice.EIGHTS -> "eights"
    GameChoice.CODEWORDS -> "codewords"
    GameChoice.WEREWOLF -> "werewolf"
    GameChoice.SKETCH -> "sketch"
}

/** Localization key for a game label. */
fun GameChoice.labelKey(): String = when (this) {
    // This when must be kept in step with gameLabelKey; the two map the same games to the same
    // keys.
    GameChoice.CHESS -> "game.chess"
    GameChoice.CHECKERS -> "game.checkers"
    GameChoice.GOMOKU -> "game.gomoku"
    GameChoice.CONNECT4 -> "game.connect4"
    GameChoice.TICTACTOE -> "game.tictactoe"
    GameChoice.REVERSI -> "game.reversi"
    GameChoice.GO -> "game.go"
    GameChoice.XIANGQI -> "game.xiangqi"
    GameChoice.SHOGI -> "game.shogi"
    GameChoice.BACKGAMMON -> "game.backgammon"
    GameChoice.MANCALA -> "game.mancala"
    GameChoice.POKER -> "game.poker"
    GameChoice.TRIVIA -> "game.trivia"
    // ROGUE uses the "rogue.title" key rather than the game.* pattern, and gameLabelKey maps
    // "rogue" to the same key.
    GameChoice.ROGUE -> "rogue.title"
    GameChoice.DOMINOES -> "game.dominoes"
    GameChoice.HEARTS -> "game.hearts"
    GameChoice.SPADES -> "game.spades"
    GameChoice.EIGHTS -> "game.eights"
    // The party games use "party.<slug>.label" keys; for example, WEREWOLF →
    // "party.werewolf.label", which gameLabelKey also returns for "werewolf".
    GameChoice.CODEWORDS -> "party.codewords.label"
    GameChoice.WEREWOLF -> "party.werewolf.label"
    GameChoice.SKETCH -> "party.sketch.label"
}

/** Localization key for a server game slug; unknown slugs fall back to chess. */
fun gameLabelKey(slug: String): String = when (slug) {
    "chess" -> "game.chess"
    "checkers" -> "game.checkers"
    "gomoku" -> "game.gomoku"
    "connect4" -> "game.connect4"
    "tictactoe" -> "game.tictactoe"
    "reversi" -> "game.reversi"
    "go" -> "game.go"
    "xiangqi" -> "game.xiangqi"
    "shogi" -> "game.shogi"
    "backgammon" -> "game.backgammon"
    "mancala" -> "game.mancala"
    "poker" -> "game.poker"
    "trivia" -> "game.trivia"
    "rogue" -> "rogue.title"
    "dominoes" -> "game.dominoes"
    "hearts" -> "game.hearts"
    "spades" -> "game.spades"
    "eights" -> "game.eights"
    "codewords" -> "party.codewords.label"
    "werewolf" -> "party.werewolf.label"
    "sketch" -> "party.sketch.label"
    else -> "game.chess"
}
