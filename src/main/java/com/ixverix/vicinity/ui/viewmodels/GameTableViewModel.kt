package com.ixverix.vicinity.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.vicinity.ui.PendingMove
import app.vicinity.ui.TableChatSession
import app.vicinity.ui.tableChatPoller
import com.ixverix.vicinity.data.GameTableState
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.VicinityApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * State for one game table, whether you're seated at it or spectating. Polls the
 * table's state for as long as the ViewModel lives.
 *
 * If the table can't be loaded before any state has arrived, the failed poll flips
 * [GameTableUiState.gone] so the screen can send you home instead of spinning forever.
 */
class GameTableViewModel(
    private val api: VicinityApi,
    private val store: ProfileStore,
    val tableId: String,
) : ViewModel() {

    private val _uiState = MutableStateFlow(GameTableUiState())
    val uiState: StateFlow<GameTableUiState> = _uiState.asStateFlow()

    /** Which position we last asked the engine for hints on — Reversi, Mancala and Go. */
    private var hintsFor = ""

    val userId: String get() = store.userId

    /** The table's inline chat, kept in the "board" scope (as the app tree's GameViewModel keeps it). */
    internal val chat = TableChatSession(api, store, "board", tableId)

    /** One job waiting for the bot's move while the table has one pending. */
    private var botJob: Job? = null

    init {
        // State poll loop — relaxed while it's your move, frequent while waiting on the
        // other side. Dies with the ViewModel.
        viewModelScope.launch {
            while (isActive) {
                poll()
                // Waits 5 s between polls while it's your move and 2 s otherwise, read from
                // whatever state the last poll left.
                delay(if (_uiState.value.table?.yourTurn == true) SLOW_POLL_MS else FAST_POLL_MS)
            }
        }

        // Clock tick — purely local, just re-deriving the remaining seconds from the
        // state we last received so the countdown ticks smoothly instead of jumping a
        // whole second at a time between polls.
        viewModelScope.launch {
            while (isActive) {
                // Runs every second between polls so the countdown updates from the stored
                // deadline without waiting for the server.
                tickClock()
                delay(1_000L)
            }
        }
        viewModelScope.launch(block = tableChatPoller(chat))
    }

    /**
     * A square was tapped. That means different things depending on whether a
     * piece is already picked up:
     *
     * - Tapping the square you're already holding puts it back down.
     * - Tapping one of the held piece's legal targets plays the move.
     * - Any other square is picked up instead, and its targets are fetched.
     */
    fun tapSquare(square: String) {
        val st = _uiState.value.table ?: return
        if (st.isSpectator || st.isOver || !st.yourTurn) return

        // Single-tap games have no second target square to wait for, so the tap IS the move.
        if (st.isSingleTap) {
            play(from = "", to = square)
            return
        }

        when {
            _uiState.value.selected == square -> {
                // Tapped the piece you're already holding — put it back down.
                _uiState.update { it.copy(selected = "", targets = emptyList()) }
            }
            square in _uiState.value.targets -> {
                val from = _uiState.value.selected
                // Shogi with an optional promotion must show a choice before it moves —
                // everything else goes straight to the server's verdict.
                if (st.game == "shogi" && promotionIsOptional(st, from, square)) {
                    _uiState.update {
                        it.copy(selected = "", targets = emptyList(), pendingPromotion = PendingMove(from, square))
                    }
                } else {
                    play(from = from, to = square)
                }
            }
            else -> {
                // Picking a new square also clears any earlier error, and its targets stay empty
                // until the fetch returns.
                _uiState.update { it.copy(selected = square, targets = emptyList(), error = null) }
                // Raced by a re-tap of a different square? Only apply if still current.
                viewModelScope.launch {
                    val targets = try {
                        api.tableTargets(tableId, store.userId, square)
                    } catch (_: Exception) {
                        return@launch
                    }
                    // Only applied if this square is still the one selected; a newer tap wins.
                    if (_uiState.value.selected == square) {
                        _uiState.update { it.copy(targets = targets) }
                    }
                }
            }
        }
    }

    /** Shogi drop: pick up a piece from your hand, keyed the way the server wants it (`d:P`). */
    fun selectHandPiece(piece: Char) {
        val st = _uiState.value.table ?: return
        if (st.isSpectator || st.isOver || !st.yourTurn) return
        // A hand piece 'P' becomes the key "d:P", sent where a square would be.
        val key = "d:$piece"
        if (_uiState.value.selected == key) {
            _uiState.update { it.copy(selected = "", targets = emptyList()) }
        } else {
            _uiState.update { it.copy(selected = key, targets = emptyList(), error = null) }
            viewModelScope.launch {
                val targets = try {
                    api.tableTargets(tableId, store.userId, key)
                } catch (_: Exception) {
                    return@launch
                }
                // Same race guard as on board squares: stale targets for an earlier pick are
                // discarded.
                if (_uiState.value.selected == key) _uiState.update { it.copy(targets = targets) }
            }
        }
    }

    /** The game allows passing, and you've got the move: sends a pass. */
    fun pass() {
        val st = _uiState.value.table ?: return
        if (!st.canPass || st.isSpectator || st.isOver || !st.yourTurn) return
        play(from = "", to = "pass")
    }

    /** User answered the promotion prompt — sends the move with its real promotion suffix. */
    fun resolvePromotion(promote: Boolean) {
        val pending = _uiState.value.pendingPromotion ?: return
        _uiState.update { it.copy(pendingPromotion = null) }
        // A promotion is sent as "+"; declining sends an empty suffix.
        play(from = pending.from, to = pending.to, promotion = if (promote) "+" else "")
    }

    /** User backed out of the promotion prompt — the piece goes back down, nothing is sent. */
    fun cancelPromotion() {
        _uiState.update { it.copy(pendingPromotion = null) }
    }

    private fun play(from: String, to: String, promotion: String = "") {
        // While a move is in flight, every further play is dropped, so a double tap can't send
        // twice.
        if (_uiState.value.sending) return
        // The table is captured here so the error message matches the game that was sent, even if
        // a poll swaps in new state before the reply.
        val tableAtSend = _uiState.value.table ?: return
        // A single-tap game never names a source square, so its tap is legal even at an empty `from`.
        if (!tableAtSend.isSingleTap && from.isBlank()) return
        // Selection and targets clear before the request, so the board never shows a stale pick
        // while waiting.
        _uiState.update { it.copy(selected = "", targets = emptyList(), sending = true) }
        viewModelScope.launch {
            try {
                val updated = api.playMove(store.userId, tableId, from, to, promotion)
                _uiState.update { it.copy(table = updated, sending = false, error = null) }
                syncClock(updated)
                syncBot(updated)
                refreshHints(updated)
            } catch (_: Exception) {
                val message = if (tableAtSend.isSingleTap) "That spot isn't playable."
                else "That move isn't legal."
                _uiState.update { it.copy(sending = false, error = message) }
                // After a rejected move, re-poll so the board shows the server's position.
                poll()
            }
        }
    }

    /**
     * Concede. No confirmation here — one call, and the board takes whatever state
     * the server returns.
     */
    fun resign() {
        viewModelScope.launch {
            try {
                val updated = api.resignTable(store.userId, tableId)
                _uiState.update { it.copy(table = updated) }
            } catch (_: Exception) {
                // On failure the table is left as it was, and only the error is set.
                _uiState.update { it.copy(error = "Couldn't resign. Try again.") }
            }
        }
    }

    /** Offer a draw, or answer a pending offer with [accept]. */
    fun offerDraw(accept: Boolean = false) {
        viewModelScope.launch {
            try {
                val updated = api.offerDraw(store.userId, tableId, accept)
                _uiState.update { it.copy(table = updated) }
            } catch (_: Exception) {
                _uiState.update { it.copy(error = "Couldn't send that. Try again.") }
            }
        }
    }

    /** Walk off the table. Spectators send nothing. */
    fun leaveTable() {
        val st = _uiState.value.table ?: return
        if (st.isSpectator) return
        viewModelScope.launch {
            try {
                api.leaveTable(store.userId, tableId)
            } catch (_: Exception) {
                // A failed leave changes nothing here; the table is left as it was.
            }
        }
    }

    fun clearError() {
        _uiState.update { it.copy(error = null) }
    }

    /**
     * Ask for another game on a fresh table; the table's rematch id tells both players where it
     * is. rematching is cleared on both success and failure.
     */
    fun rematch() {
        if (_uiState.value.rematching) return
        _uiState.update { it.copy(rematching = true) }
        viewModelScope.launch {
            try {
                val res = api.rematchTable(store.userId, tableId)
                _uiState.update { it.copy(table = res, rematchTableId = res.rematchId, rematching = false) }
            } catch (e: Exception) {
                _uiState.update { it.copy(error = "Couldn't start another game. Try again.", rematching = false) }
            }
        }
    }

    /** Send a table chat line; only a failed send sets the error. */
    fun sendChat(text: String) {
        viewModelScope.launch {
            if (!chat.sendMessage(text)) _uiState.update { it.copy(error = "Message not sent") }
        }
    }

    /** Send a quick reaction; it shows locally at once. */
    fun sendReaction(emoji: String) {
        viewModelScope.launch { chat.sendReaction(emoji) }
    }

    /** Keeps one job waiting for the bot's move while the table has one pending. */
    private fun syncBot(t: GameTableState) {
        val botAt = t.botAt
        if (botAt > 0L && !t.isOver) {
            // Replaces any earlier wait so only one bot job exists.
            botJob?.cancel()
            botJob = viewModelScope.launch {
                // A botAt already in the past gives a non-positive delay, which returns at once.
                delay(botAt - System.currentTimeMillis())
                poll()
            }
            return
        }
        botJob?.cancel()
        botJob = null
    }

    private fun wantsHints(st: GameTableState) =
        st.game == "reversi" || st.game == "mancala" || st.game == "go"

    private suspend fun poll() {
        try {
            val updated = api.tableState(tableId, store.userId)
            // Every successful poll resets drawOffered to false.
            _uiState.update { it.copy(table = updated, loading = false, drawOffered = false) }
            syncClock(updated)
            syncBot(updated)
            refreshHints(updated)
        } catch (_: Exception) {
            // Only a table that never loaded counts as gone; later failures are ignored
            // and the next poll tries again.
            if (_uiState.value.table == null) {
                _uiState.update { it.copy(gone = true, loading = false, drawOffered = false) }
            }
        }
    }

    /**
     * Hints: ask the engine for "moves from the empty square" — it answers with the
     * moves worth considering, which the board draws as hints.
     */
    private suspend fun refreshHints(st: GameTableState) {
        if (!wantsHints(st) || !st.yourTurn || st.isOver) {
            if (_uiState.value.hints.isNotEmpty()) {
                // The key is reset so that coming back to the same position fetches hints afresh.
                hintsFor = ""
                _uiState.update { it.copy(hints = emptyList()) }
            }
            return
        }
        // Hints are keyed on position and side to move, so they're only refetched when one of
        // those changes.
        val key = "${st.state}:${st.turn}"
        if (hintsFor == key) return // same position — the last hints are still right
        val hints = try {
            // An empty square asks for moves from nowhere, which the engine answers with hint
            // moves.
            api.tableTargets(tableId, store.userId, "")
        } catch (_: Exception) {
            return // hints are garnish; a failed fetch changes nothing about the game
        }
        // The key is set only after a successful fetch, so a failed fetch retries on the next
        // poll.
        hintsFor = key
        _uiState.update { it.copy(hints = hints) }
    }

    private fun syncClock(st: GameTableState) {
        // A deadline of 0 means no clock. Otherwise seconds are truncated: 12,900 ms left shows
        // 12, and a passed deadline shows 0.
        val left = if (st.deadline > 0 && !st.isOver) {
            ((st.deadline - System.currentTimeMillis()) / 1000).toInt().coerceAtLeast(0)
        } else 0
        _uiState.update { it.copy(secondsLeft = left) }
    }

    private fun tickClock() {
        val st = _uiState.value.table ?: return
        syncClock(st)
    }

    private companion object {
        const val FAST_POLL_MS = 2_000L
        const val SLOW_POLL_MS = 5_000L
    }
}


/**
 * A Shogi move touching the promotion zone is an OPTIONAL promote/keep, unless
 * the piece could no longer move unpromoted (pawn/lance on the last rank, knight
 * on the last two ranks); a drop or a non-promotable piece never is.
 */
fun promotionIsOptional(table: GameTableState, from: String, to: String): Boolean {
    // Drops are marked with a "d:" prefix and never promote.
    if (from.startsWith("d:")) return false
    val f = from.toIntOrNull() ?: return false
    val t = to.toIntOrNull() ?: return false
    val piece = table.cells.getOrNull(f) ?: return false
    if (piece.uppercaseChar() !in SHOGI_PROMOTABLE) return false
    val white = table.seat == "w"
    // The board is 81 cells in rows of 9, so index 20 is rank 2, inside white's zone of ranks 0 to
    // 2.
    val fr = f / 9; val tr = t / 9
    // If neither the start nor the end is in the zone, there is no promotion choice.
    if (white && tr > 2 && fr > 2) return false
    if (!white && tr < 6 && fr < 6) return false
    val lastRank = if (white) 0 else 8
    // A knight here could not move again unpromoted.
    val secondToLastRank = if (white) 1 else 7
    return when (piece.uppercaseChar()) {
        'P', 'L' -> tr != lastRank
        'N' -> tr != lastRank && tr != secondToLastRank
        else -> true
    }
}

private const val SHOGI_PROMOTABLE = "PLNSRB"
