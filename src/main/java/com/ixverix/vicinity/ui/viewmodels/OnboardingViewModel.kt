/*
 * Runs onboarding: the screen edits fields through the setters, can reroll a random nickname and
 * avatar, then calls submit. Submit reads the current location and builds a LocalProfile from the
 * stored user id, the form and the crypto public key. It registers that profile with the api,
 * applies the returned moderation status, then saves the profile locally. All progress and errors
 * reach the screen through one StateFlow of OnboardingUiState.
 */
package com.ixverix.vicinity.ui.viewmodels

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixverix.vicinity.AppGraph
import com.ixverix.vicinity.data.LocalProfile
import com.ixverix.vicinity.data.LocationProvider
import com.ixverix.vicinity.data.NameGenerator
import com.ixverix.vicinity.data.avatarStyleList
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.VicinityApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * Registers the anonymous user with the server.
 */
class OnboardingViewModel(
    private val api: VicinityApi,
    private val store: ProfileStore,
    private val locationProvider: LocationProvider,
) : ViewModel() {

    private val _uiState = MutableStateFlow(OnboardingUiState())
    val uiState: StateFlow<OnboardingUiState> = _uiState.asStateFlow()

    /**
     * Fills in a random nickname and avatar before the user types anything.
     */
    init { rerollIdentity() }

    fun setNickname(value: String) = _uiState.update { it.copy(nickname = value.take(24)) }
    /**
     * Keeps at most three digits, so "1a9x" becomes "19".
     */
    fun setAgeText(value: String) = _uiState.update { it.copy(ageText = value.filter(Char::isDigit).take(3)) }
    /**
     * Moving between steps also clears any error left over from an earlier submit.
     */
    fun goToStep(step: Int) = _uiState.update { it.copy(step = step, error = null) }

    fun rerollIdentity() {
        // Seeded from the clock, so calls made in the same millisecond produce the same name and
        // style.
        val r = Random(System.currentTimeMillis())
        val name = NameGenerator.generate(r)
        // The avatar seed takes the form "vicinity-<millis>-<n>", where n is in 0..99999.
        val seed = "vicinity-${System.currentTimeMillis()}-${r.nextInt(100000)}"
        val style = avatarStyleList[r.nextInt(avatarStyleList.size)]
        _uiState.update { it.copy(nickname = name, avatarStyle = style, avatarSeed = seed) }
    }

    fun rerollAvatar() {
        val r = Random(System.currentTimeMillis())
        val seed = "vicinity-${System.currentTimeMillis()}-${r.nextInt(100000)}"
        val style = avatarStyleList[r.nextInt(avatarStyleList.size)]
        _uiState.update { it.copy(avatarStyle = style, avatarSeed = seed) }
    }

    fun submit() {
        // The request uses this snapshot, so edits made while saving are not sent.
        val current = _uiState.value
        // Returns with no error message when the age text is empty.
        val age = current.age ?: return
        // Stops a second request from starting while one is still in flight.
        if (current.saving) return
        _uiState.update { it.copy(saving = true, error = null) }
        viewModelScope.launch {
            try {
                val loc = locationProvider.current()
                Log.d("Tel-a", "register: userId=${store.userId} hasFix=${loc != null}")
                // Without a location fix, lat and lng are sent as 0.0 and hasLocation is false.
                val profile = LocalProfile(
                    id = store.userId,
                    nickname = current.nickname.trim(),
                    age = age,
                    avatarStyle = current.avatarStyle,
                    avatarSeed = current.avatarSeed,
                    lat = loc?.lat ?: 0.0,
                    lng = loc?.lng ?: 0.0,
                    publicKey = AppGraph.crypto.publicKeyBase64(),
                    hasLocation = loc != null,
                )
                // The profile is saved locally only after registration succeeds, so a failed
                // register leaves nothing stored.
                store.applyModStatus(api.register(profile))
                Log.d("Tel-a", "register: success, profile saved")
                store.saveProfile(profile)
                _uiState.update { it.copy(saving = false, done = true) }
            } catch (e: Exception) {
                Log.e("Tel-a", "register failed", e)
                // Every failure, including location or storage errors, shows this message and
                // clears saving so the user can retry.
                _uiState.update { it.copy(saving = false, error = "Couldn't reach the network. Try again.") }
            }
        }
    }
}
