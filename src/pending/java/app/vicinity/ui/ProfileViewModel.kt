/*
 * Exposes profile screen state as a StateFlow seeded from ProfileStore at construction, taking the
 * ghost and location flags first and then the saved profile fields if one exists. Location changes
 * update the UI state and the store at once, then notify VicinityApi in the background. Server
 * failures are swallowed, so local state is never rolled back.
 */
package app.vicinity.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixverix.vicinity.data.LocalProfile
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.VicinityApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProfileViewModel(private val api: VicinityApi, private val store: ProfileStore) : ViewModel() {

    private val _ui = MutableStateFlow(ProfileUiState("", "", "", "", "", false, false, false, false, null, false, false))
    val ui: StateFlow<ProfileUiState> = _ui.asStateFlow()

    init {
        _ui.update { it.copy(ghost = store.ghostMode, locationOff = store.locationOff) }
        val profile: LocalProfile? = store.loadProfile()
        if (profile != null) {
            _ui.update {
                it.copy(
                    nickname = profile.nickname,
                    ageText = profile.age.toString(),
                    avatarStyle = profile.avatarStyle,
                    avatarSeed = profile.avatarSeed,
                    userId = profile.id,
                )
            }
        }
    }

    fun setLocationOff(off: Boolean) {
        // Returning on an unchanged value avoids repeating the store write and both API calls.
        if (_ui.value.locationOff == off) return
        _ui.update { it.copy(locationOff = off) }
        store.setLocationOff(off)
        viewModelScope.launch {
            runCatching { api.setLocationMode(store.userId, off) }
            // Clearing runs only when turning location off, after the mode call, even if that call
            // failed.
            if (off) runCatching { api.clearLocation(store.userId) }
        }
    }

    /** Pushes the ghost-mode setting to the server, ignoring failures. */
    fun syncGhostMode(ghost: Boolean) {
        viewModelScope.launch {
            runCatching { api.setGhost(store.userId, ghost) }
        }
    }
}
