package com.ixverix.vicinity.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.RoomItem
import com.ixverix.vicinity.data.Translator
import com.ixverix.vicinity.data.VicinityApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * In milliseconds, so 400L is a 0.4 second minimum.
 */
private const val MIN_SPINNER_MS = 400L

// ─────────────────────────────────────────────────────────────────────────────
// ViewModel that drives the Rooms tab.
//
// Owns a background loop that refreshes the room list on an interval and
// filters it by the user's search radius. It also keeps the pinned room set,
// syncs the "mute room" preference to the store, translates room names and
// topics, and exposes a manual refresh() for pull-to-refresh.
// ─────────────────────────────────────────────────────────────────────────────
class RoomsViewModel(
    private val api: VicinityApi,
    private val store: ProfileStore
) : ViewModel() {

    private val _uiState = MutableStateFlow(RoomsUiState(pinnedRoomIds = store.loadPinnedRooms()))
    val uiState: StateFlow<RoomsUiState> = _uiState.asStateFlow()

    private var allRooms: List<RoomItem> = emptyList()

    private var translateJob: Job? = null

    init {
        // Background refresh loop — runs for the lifetime of the ViewModel.
        viewModelScope.launch {
            while (isActive) {
                load()
                // The wait starts after load() returns, so the cycle is the load time plus 20
                // seconds. The loop stops when viewModelScope is cleared.
                delay(20_000)
            }
        }
        // Re-apply the radius filter when it changes, without a network call.
        viewModelScope.launch {
            store.radiusFlow.collect { miles ->
                _uiState.update { it.copy(rooms = filterByRadius(allRooms, miles)) }
            }
        }
        // Reload (and re-translate) the rooms when the app language changes.
        viewModelScope.launch {
            // Skips the first emission, so only later language changes reload; the refresh loop
            // already performs the initial load.
            store.languageFlow.drop(1).collect { load() }
        }
    }

    /** Translate the non-official rooms' name + topic into the app language. */
    private fun translateRooms() {
        // Cancels any earlier translation first, even when auto-translate is off, so a stale
        // result cannot overwrite a newer list.
        translateJob?.cancel()
        if (!store.autoTranslate) return
        val target = store.appLanguage
        translateJob = viewModelScope.launch {
            // Targets are read from allRooms when the coroutine starts; the result is applied to
            // allRooms as it is when translation returns.
            val targets = allRooms.filter { !it.isOfficial }.flatMap { listOf(it.name, it.topic) }
                .filter { it.isNotBlank() && Translator.shouldTranslate(it, target) }
                .distinct()
            if (targets.isEmpty()) return@launch
            val map = Translator.translate(targets, target, api, longForm = true)
            // Lookups are keyed by the original text, so a room added meanwhile is only changed if
            // its exact name or topic was translated.
            allRooms = allRooms.map { r ->
                if (r.isOfficial) r
                else r.copy(name = map[r.name] ?: r.name, topic = map[r.topic] ?: r.topic)
            }
            _uiState.update { it.copy(rooms = filterByRadius(allRooms, store.radiusMiles)) }
        }
    }

    // Radius 0 or less = show all (no filtering). Official and pinned rooms always show.
    private fun filterByRadius(
        rooms: List<RoomItem>,
        miles: Int
    ): List<RoomItem> {
        if (miles <= 0 || store.showEveryone) return rooms
        // Pins are read from the store on each call rather than from uiState.
        val pinned = store.loadPinnedRooms()
        return rooms.filter {
            // With miles = 5, a room at 7 miles is hidden unless it is official or pinned.
            it.isOfficial || it.id in pinned || it.distanceMiles <= miles
        }
    }

    private suspend fun load() {
        try {
            // With "Everyone" on (admins only), the admin key asks the server for every room.
            val rooms = api.rooms(store.userId, if (store.showEveryone) store.adminKey else null)
            // pinnedRoomIds is seeded from store.loadPinnedRooms() and updated
            // by togglePin — load() does NOT touch it.
            allRooms = rooms
            // The mute set is rebuilt from every successful fetch, so rooms missing from the
            // response drop out of it.
            syncMutedRooms(allRooms)
            _uiState.update {
                it.copy(
                    rooms = filterByRadius(allRooms, store.radiusMiles),
                    loading = false,
                    error = null,
                    loadError = null,
                )
            }
            // The untranslated list is published first; translated text replaces it once
            // Translator returns.
            translateRooms()
        } catch (_: Exception) {
            // load() runs on the background refresh loop, which keeps ticking
            // regardless. The list's error is cleared again by the next successful load; `error`
            // stays the create dialog's.
            _uiState.update {
                it.copy(loading = false, loadError = "Couldn't load rooms. Try again.")
            }
        }
    }

    /** Keep the local "mute room" set in sync with the rooms list (drives push). */
    private fun syncMutedRooms(rooms: List<RoomItem>) {
        val muted = rooms.filter { it.muted }.map { it.id }
        store.applyMutedRooms(muted.toSet())
    }

    /** Manual refresh (pull-to-refresh). */
    fun refresh() {
        // Blocks overlapping manual refreshes; the background loop can still call load() at the
        // same time.
        if (_uiState.value.refreshing) return
        _uiState.update { it.copy(refreshing = true) }
        viewModelScope.launch {
            val start = System.currentTimeMillis()
            load()
            val elapsed = System.currentTimeMillis() - start
            // Keeps the spinner visible for at least 400 ms. A 150 ms load waits another 250 ms.
            if (elapsed < MIN_SPINNER_MS) delay(MIN_SPINNER_MS - elapsed)
            _uiState.update { it.copy(refreshing = false) }
        }
    }

    fun togglePin(roomId: String) {
        // Pins are stored locally; update the state right away so the pin icon refreshes.
        store.togglePinnedRoom(roomId)
        _uiState.update { it.copy(pinnedRoomIds = store.loadPinnedRooms()) }
    }

    fun create(
        name: String,
        topic: String,
        category: String,
        tags: List<String> = emptyList(),
        expiresInHours: Int = 0,
        starter: String = "",
        isPrivate: Boolean = false,
        onCreated: (RoomItem) -> Unit
    ) {
        if (_uiState.value.creating) return
        val trimmed = name.trim()
        // Length is checked after trimming, so "  ab  " is rejected.
        if (trimmed.length < 3) {
            _uiState.update { it.copy(error = "Room name needs at least 3 characters.") }
            return
        }
        _uiState.update { it.copy(creating = true, error = null) }
        viewModelScope.launch {
            try {
                val room = api.createRoom(
                    name = trimmed,
                    topic = topic.trim(),
                    category = category,
                    ownerProfileId = store.userId,
                    tags = tags,
                    expiresInHours = expiresInHours,
                    starter = starter.trim(),
                    isPrivate = isPrivate
                )
                // The new room goes to the front. The radius filter still applies, so it may not
                // appear in rooms.
                allRooms = listOf(room) + allRooms
                _uiState.update {
                    it.copy(
                        rooms = filterByRadius(allRooms, store.radiusMiles),
                        creating = false
                    )
                }
                // Runs only on success, after the state is updated.
                onCreated(room)
            } catch (_: Exception) {
                _uiState.update {
                    it.copy(creating = false, error = "Couldn't create the room. Try again.")
                }
            }
        }
    }

    /**
     * Join (or re-enter) a room by its shareable entry code. The joined room is
     * merged into the list and reported back so the caller can enter it.
     */
    fun joinByCode(code: String, onJoined: (RoomItem) -> Unit) {
        // " ab12 " becomes "AB12" before the length check and the request.
        val trimmed = code.trim().uppercase()
        if (trimmed.length < 4) {
            _uiState.update { it.copy(joinError = "Enter the full room code.") }
            return
        }
        if (_uiState.value.joiningCode) return
        _uiState.update { it.copy(joiningCode = true, joinError = null) }
        viewModelScope.launch {
            try {
                val room = api.joinRoomByCode(trimmed, store.userId)
                // Re-entering a room already in the list does not add a duplicate.
                if (allRooms.none { it.id == room.id }) {
                    allRooms = listOf(room) + allRooms
                }
                _uiState.update {
                    it.copy(
                        rooms = filterByRadius(allRooms, store.radiusMiles),
                        joiningCode = false
                    )
                }
                onJoined(room)
            } catch (_: Exception) {
                _uiState.update {
                    it.copy(joiningCode = false, joinError = "No room found for that code.")
                }
            }
        }
    }

    /** Clears the join-by-code error (e.g. when the join sheet is dismissed). */
    fun clearJoinCodeError() {
        _uiState.update { it.copy(joinError = null) }
    }
}
