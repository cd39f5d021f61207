package app.vicinity.ui

import android.util.Log
import app.vicinity.di.AppContainer
import com.ixverix.vicinity.data.LocalProfile
import kotlinx.coroutines.flow.update

/**
 * Register the profile with the relay, then save it locally.
 *
 * A failure surfaces an inline message rather than crashing or hanging the onboarding spinner.
 */
internal suspend fun registerProfileCoroutine(viewModel: ProfileViewModel2, state: OnboardingUiState, selectedRadius: Int) {
    try {
        // Location is read only when its status is OK; any other status registers without a
        // position.
        val loc = if (viewModel.locationProvider.status() == com.ixverix.vicinity.data.LocationStatus.OK)
            viewModel.locationProvider.current() else null

        // Never ship a mocked/spoofed position.
        val cleanLocation = loc?.takeIf { !it.mocked }
        viewModel.store.userId
        // Without a clean fix, lat and lng fall back to 0.0 and locationPublic is false.
        val profile = LocalProfile(
            userId = viewModel.store.userId,
            nickname = state.nickname.trim(),
            radiusMiles = selectedRadius,
            avatarStyle = state.avatarStyle,
            avatarSeed = state.avatarSeed,
            lat = cleanLocation?.lat ?: 0.0,
            lng = cleanLocation?.lng ?: 0.0,
            locationPublic = cleanLocation != null,
            // This device's public key.
            publicKey = AppContainer.crypto.publicKeyBase64(),
        )
        viewModel.api.register(profile)
        // Saved only after the relay accepts it, so a failed register leaves nothing stored
        // locally.
        viewModel.store.saveProfile(profile)
        viewModel.state.update { it.copy(saving = false) }
    } catch (e: Exception) {
        Log.e("Tel-a", "register failed", e)
        viewModel.state.update { it.copy(saving = false, error = "Couldn't reach the network. Try again.") }
    }
}
