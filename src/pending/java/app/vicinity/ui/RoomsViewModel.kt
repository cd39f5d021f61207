/*
 * Backs the rooms screen with one MutableStateFlow, exposed read-only as uiState. Init starts five
 * coroutines on the view-model scope. loadRooms fetches and distance-filters rooms, and
 * refreshActivity fills voiceRooms for rooms with active users.
 */
package app.vicinity.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.compose.ActionCoroutine
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.RoomItem
import com.ixverix.vicinity.data.VicinityApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

class RoomsViewModel(
    val store: ProfileStore,
    val api: VicinityApi
) : ViewModel() {
    /**
     * Pinned rooms come from the store; loading starts as true.
     */
    val state = MutableStateFlow(RoomsUiState(emptyList(), store.loadPinnedRooms(), true, false, false, null, false, joinCodeError = null, voiceRooms = emptyMap(), godMode = false))
    val uiState = state.asStateFlow()
    /**
     * Unfiltered result of the last successful fetch; state.rooms holds only the filtered subset.
     */
    private var rooms: List<RoomItem> = emptyList()
    private var refreshJob: Job? = null

    init {
        viewModelScope.launch {
RefreshLoop(this@RoomsViewModel, 0).invoke(this)
        }
        viewModelScope.launch {
RefreshLoop(this@RoomsViewModel, 1).invoke(this)
        }
        viewModelScope.launch {
BindContinuation(this@RoomsViewModel, 0).invoke(this)
        }
        viewModelScope.launch {
BindContinuation(this@RoomsViewModel, 1).invoke(this)
        }
        viewModelScope.launch {
BindContinuation(this@RoomsViewModel, 2).invoke(this)
        }
    }

    suspend fun loadRooms() {
        try {
            // The admin key is sent only when showEveryone is set.
            val fresh = api.rooms(store.userId, if (store.showEveryone) store.adminKey else null)
            rooms = fresh
            saveMutedRooms(fresh)
            state.update { it.copy(rooms = filterByDistance(store.radiusMiles, rooms), loading = false, error = null, showEveryone = store.showEveryone) }
            // Each successful load cancels the earlier job, so at most one runs, and none when
            // autoTranslate is off.
            refreshJob?.cancel()
            if (store.autoTranslate) {
                val lang = store.appLanguage
                refreshJob = viewModelScope.launch {
AppCoroutine(this@RoomsViewModel, lang, 2).invoke(this)
                }
            }
        } catch (e: Exception) {
            // On failure, the previous rooms and error are kept; only loading is cleared.
            state.update { it.copy(loading = false) }
        }
    }

    suspend fun refreshActivity() {
        // Only the first 12 rooms with activeNow above zero are queried.
        val active = state.value.rooms.filter { it.activeNow > 0 }.take(12)
        if (active.isEmpty()) {
            state.update { if (it.voiceRooms.isEmpty()) it else it.copy(voiceRooms = emptyMap()) }
            return
        }
        val results = coroutineScope { ActionCoroutine(active, this@RoomsViewModel, 22).invoke(this) }
        // Zero counts are dropped, so [(a,3),(b,0)] becomes {a=3}.
        val map = results.filter { it.second > 0 }.toMap()
        state.update { if (it.voiceRooms == map) it else it.copy(voiceRooms = map) }
    }

    fun filterByDistance(i: Int, list: List<RoomItem>): List<RoomItem> {
        if (store.showEveryone) return list
        val pinned = store.loadPinnedRooms()
        // A room is kept if it is official, pinned, has a negative distance, or lies within i
        // miles; with i = 5, a room at 7 miles stays only if it is official or pinned.
        return list.filter { it.isOfficial || it.id in pinned || it.distanceMiles < 0 || it.distanceMiles <= i }
    }

    fun saveMutedRooms(list: List<RoomItem>) {
        store.applyMutedRooms(list.filter { it.muted }.map { it.id }.toSet())
    }
}
