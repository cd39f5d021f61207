/*
 * Holds onboarding profile state for a UI to observe. Construction fills in a random nickname,
 * avatar style and seed. setAvatarIndex changes the chosen index, and randomizeAvatar rerolls
 * style and seed without touching the nickname.
 */
package app.vicinity.ui

import com.ixverix.vicinity.data.LocationProvider
import com.ixverix.vicinity.data.NameGenerator
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.VicinityApi
import com.ixverix.vicinity.data.avatarStyleList
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.random.Random

class ProfileViewModel(
    private val api: VicinityApi,
    private val store: ProfileStore,
    private val locationProvider: LocationProvider,
) : ViewModel() {

    /**
     * Starts from a placeholder state that the init block overwrites straight away with generated
     * nickname and avatar values.
     */
    private val _state = MutableStateFlow(OnboardingUiState(0, "", "", "", "", false, null, false))
    val state: StateFlow<OnboardingUiState> = _state.asStateFlow()

    init {
        // Start with a generated nickname and avatar.
        generateDefaultProfile()
    }

    fun setAvatarIndex(index: Int) {
        // Picking an index also clears any shown error.
        _state.update { it.copy(avatarIndex = index, error = null) }
    }

    /** Reroll both the avatar style and its seed, leaving the name/nickname untouched. */
    fun randomizeAvatar() {
        val rng = Random(System.currentTimeMillis())
        // The seed joins the current time in milliseconds with a number from 0 to 99999, giving
        // for example vicinity-<millis>-42.
        val newSeed = "vicinity-${System.currentTimeMillis()}-${rng.nextInt(0, 100_000)}"
        // nextInt(0, size) excludes size, so with four styles the index falls in 0 to 3; an empty
        // avatarStyleList would make this call throw.
        val newStyle = avatarStyleList[rng.nextInt(0, avatarStyleList.size)]
        _state.update { it.copy(avatarStyle = newStyle, avatarSeed = newSeed) }
    }

    private fun generateDefaultProfile() {
        val rng = Random(System.currentTimeMillis())
        val nickname = NameGenerator.generate(rng)
        val seed = "vicinity-${System.currentTimeMillis()}-${rng.nextInt(0, 100_000)}"
        val style = avatarStyleList[rng.nextInt(0, avatarStyleList.size)]
        _state.update { it.copy(nickname = nickname, avatarStyle = style, avatarSeed = seed) }
    }
}
