/*
 * Holds the nearby-people list for the discover screen and exposes it as a read-only state flow.
 * On creation it seeds radius and ghost mode from the store, refreshes the location, loads, and
 * then polls quietly until the view model's scope is cancelled. The full server list is kept so
 * that radius changes can refilter it locally without a network call. Ghost toggles take effect at
 * once and are undone if the server call fails.
 */
package com.ixverix.vicinity.ui.viewmodels

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixverix.vicinity.data.LocationProvider
import com.ixverix.vicinity.data.Person
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.VicinityApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class DiscoverViewModel(
    private val api: VicinityApi,
    private val store: ProfileStore,
    private val locationProvider: LocationProvider,
) : ViewModel() {

    private val _uiState = MutableStateFlow(DiscoverUiState())
    val uiState: StateFlow<DiscoverUiState> = _uiState.asStateFlow()

    /**
     * Unfiltered result of the last successful nearby call, which setRadius filters again.
     */
    private var allPeople: List<Person> = emptyList()

    init {
        // Stored values are applied before the first load, so the first filter uses the saved
        // radius.
        _uiState.update { it.copy(radiusMiles = store.radiusMiles, ghost = store.ghostMode) }
        viewModelScope.launch {
            refreshLocation()
            load()
            while (isActive) {
                // The wait comes after each load, so the gap between polls is 25 seconds plus the
                // load time.
                delay(POLL_MS)
                load(silent = true)
            }
        }
    }

    fun refresh() {
        // Taps are ignored while a refresh is running. Both helpers catch their own exceptions, so
        // the flag is cleared after a failure as well.
        if (_uiState.value.refreshing) return
        _uiState.update { it.copy(refreshing = true) }
        viewModelScope.launch {
            refreshLocation()
            load()
            _uiState.update { it.copy(refreshing = false) }
        }
    }

    fun toggleGhost() {
        val newGhost = !_uiState.value.ghost
        _uiState.update { it.copy(ghost = newGhost) }
        store.setGhostMode(newGhost)
        viewModelScope.launch {
            // On failure, the local toggle and stored value are rolled back and the error is shown.
            runCatching { api.setGhost(store.userId, newGhost) }.onFailure { e ->
                if (e is CancellationException) throw e
                Log.e("Tel-a", "setGhost failed", e)
                // Rolls back only if the state still shows newGhost, so a newer toggle made in the
                // meantime is kept.
                if (_uiState.value.ghost == newGhost) {
                    store.setGhostMode(!newGhost)
                    _uiState.update { it.copy(ghost = !newGhost, error = "Couldn't change ghost mode. Try again.") }
                }
            }
        }
    }

    fun setRadius(miles: Int) {
        store.setRadiusMiles(miles)
        _uiState.update { it.copy(radiusMiles = miles, people = filterByRadius(allPeople, miles)) }
    }

    private fun filterByRadius(
        people: List<Person>,
        radius: Int,
    ): List<Person> {
        // A radius of zero or less means no limit. For radius 5, a person at 4.2 miles is kept and
        // one at 6.0 is dropped.
        if (radius <= 0) return people
        val locKnown = _uiState.value.locationKnown
        return people.filter { p ->
            when {
                // A negative distance is kept only while our own location is unknown.
                p.distanceMiles < 0 -> !locKnown
                else -> p.distanceMiles <= radius
            }
        }
    }

    private suspend fun refreshLocation() {
        val id = store.userId
        try {
            val loc = locationProvider.current()
            if (loc == null) {
                Log.d("Tel-a", "refreshLocation: no fix available for $id")
                _uiState.update { it.copy(locationKnown = false) }
                // With no fix, the server-side location is cleared as well.
                api.clearLocation(id)
                return
            }
            _uiState.update { it.copy(locationKnown = true) }
            api.updateLocation(id, loc.lat, loc.lng)
            // This is reached only if updateLocation did not throw, so the local profile follows
            // the server.
            val profile = store.loadProfile()
            if (profile != null) {
                store.saveProfile(
                    profile.copy(lat = loc.lat, lng = loc.lng, hasLocation = true),
                )
            }
        } catch (e: Exception) {
            Log.e("Tel-a", "refreshLocation failed", e)
        }
    }

    private suspend fun load(silent: Boolean = false) {
        val id = store.userId
        try {
            allPeople = api.nearby(id)
            _uiState.update { s ->
                s.copy(
                    people = filterByRadius(allPeople, s.radiusMiles),
                    loading = false,
                    error = null,
                    ghost = store.ghostMode,
                )
            }
        } catch (e: Exception) {
            Log.e("Tel-a", "load failed for $id", e)
            // Polling passes silent, so a failed poll keeps the previous list and any existing
            // error.
            if (!silent) _uiState.update { it.copy(loading = false, error = "Couldn't scan the area. Pull down to retry.") }
        }
    }

    companion object {
        private const val POLL_MS = 25_000L
    }
}
