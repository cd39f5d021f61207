/*
 * Holds Edit Profile state in a StateFlow seeded from ProfileStore and keeps edits in memory until
 * save. save builds a LocalProfile from that state plus the stored id and coordinates and the
 * crypto public key, registers it through VicinityApi, then stores it. The ghost and location
 * toggles change the state and the store first, then call the server, and undo both on failure.
 */
package com.ixverix.vicinity.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixverix.vicinity.AppGraph
import com.ixverix.vicinity.data.LocalProfile
import com.ixverix.vicinity.data.NameGenerator
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.VicinityApi
import com.ixverix.vicinity.data.avatarStyleList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.random.Random

/** Drives the Edit Profile screen: read current identity, edit fields, save, and delete the account. */
class ProfileViewModel(private val api: VicinityApi, private val store: ProfileStore) : ViewModel() {

  /**
   * Setters below clear saved, so the saved confirmation disappears as soon as the user edits
   * again.
   */
  private val _uiState = MutableStateFlow(ProfileUiState())
  val uiState: StateFlow<ProfileUiState> = _uiState.asStateFlow()

  /**
   * The flags come from the store even when loadProfile returns null; the profile fields are
   * filled only when a profile exists.
   */
  init {
    _uiState.update { it.copy(ghost = store.ghostMode, locationOff = store.locationOff) }
    store.loadProfile()?.let { profile ->
      _uiState.update {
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

  fun setNickname(value: String) {
    // Input beyond 24 characters is dropped rather than rejected.
    _uiState.update { it.copy(nickname = value.take(24), saved = false) }
  }

  fun setAgeText(value: String) {
    // Keeps only digits, then the first three, so "a1b2c3d4" becomes "123".
    _uiState.update { it.copy(ageText = value.filter(Char::isDigit).take(3), saved = false) }
  }

  fun rerollAvatar() {
    val rng = Random(System.currentTimeMillis())
    // The seed joins the current time in milliseconds with a number below 100,000 drawn from this
    // generator.
    val newSeed = "vicinity-${System.currentTimeMillis()}-${rng.nextInt(100_000)}"
    val newStyle = avatarStyleList[rng.nextInt(avatarStyleList.size)]
    _uiState.update { it.copy(avatarSeed = newSeed, avatarStyle = newStyle, saved = false) }
  }

  fun rerollName() {
    val rng = Random(System.currentTimeMillis())
    _uiState.update { it.copy(nickname = NameGenerator.generate(rng), saved = false) }
  }

  fun toggleGhost() {
    val newValue = !_uiState.value.ghost
    _uiState.update { it.copy(ghost = newValue) }
    // The local value changes at once. If the server call fails, the toggle is rolled back.
    store.setGhostMode(newValue)
    viewModelScope.launch {
      runCatching { api.setGhost(store.userId, newValue) }.onFailure {
        // Rolls back only if the state still holds this call's value, so a newer toggle made while
        // this request was pending is kept; cancellation never rolls back.
        if (it !is CancellationException && _uiState.value.ghost == newValue) {
          _uiState.update { s -> s.copy(ghost = !newValue) }
          store.setGhostMode(!newValue)
        }
      }
    }
  }

  fun setLocationOff(off: Boolean) {
    // Choosing the current value again does nothing, so no server call is made.
    if (_uiState.value.locationOff == off) return
    _uiState.update { it.copy(locationOff = off) }
    // The screen and store change first; a server failure below rolls both back.
    store.setLocationOff(off)
    viewModelScope.launch {
      runCatching {
        api.setLocationMode(store.userId, off)
        // Runs only when turning location off, after the mode call succeeds.
        if (off) api.clearLocation(store.userId)
      }.onFailure {
        if (it !is CancellationException && _uiState.value.locationOff == off) {
          _uiState.update { s -> s.copy(locationOff = !off) }
          store.setLocationOff(!off)
        }
      }
    }
  }

  fun deleteAccount(onDeleted: () -> Unit) {
    if (_uiState.value.deleting) return
    _uiState.update { it.copy(deleting = true, deleteFailed = false) }
    viewModelScope.launch {
      // Local data is wiped only after the server delete returns; any exception keeps it and sets
      // deleteFailed instead of calling onDeleted.
      try {
        api.deleteAccount(store.userId)
        store.wipeEverything(AppGraph.crypto)
        _uiState.update { it.copy(deleting = false) }
        onDeleted()
      } catch (e: Exception) {
        _uiState.update { it.copy(deleting = false, deleteFailed = true) }
      }
    }
  }

  fun save() {
    val state = _uiState.value
    // With no stored profile there is no id, so save returns silently; state was read once above.
    val current = store.loadProfile() ?: return
    if (!state.valid || state.saving) return

    _uiState.update { it.copy(saving = true, error = null) }
    viewModelScope.launch {
      try {
        // Age falls back to the stored value when ageText isn't an Int, such as when it is empty.
        val updated =
          LocalProfile(
            id = current.id,
            nickname = state.nickname.trim(),
            age = state.ageText.toIntOrNull() ?: current.age,
            avatarStyle = state.avatarStyle,
            avatarSeed = state.avatarSeed,
            lat = current.lat,
            lng = current.lng,
            publicKey = AppGraph.crypto.publicKeyBase64(),
          )
        // Registration must succeed before the local write, so a failure leaves the stored profile
        // unchanged.
        store.applyModStatus(api.register(updated, store.adminKey))
        store.saveProfile(updated)
        _uiState.update { it.copy(saving = false, saved = true) }
        // The saved flag clears itself after 2.5 seconds unless an edit cleared it sooner.
        delay(2500)
        _uiState.update { it.copy(saved = false) }
      } catch (e: Exception) {
        _uiState.update { it.copy(saving = false, error = "Couldn't save. Check your connection.") }
      }
    }
  }
}
