package app.ui.screens

import com.ixverix.vicinity.data.Person
import services.ServiceLocator
import androidx.compose.runtime.MutableState

/**
 * Toggles whether [person] is saved. After a save [iconState] is set to true;
 * after an unsave [labelState] is cleared.
 */
internal class SaveToggle(
    private val person: Person,
    private val savedState: MutableState<Boolean>,
    private val iconState: MutableState<Boolean>,
    private val labelState: MutableState<String>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // savedState takes the value returned by toggleSaved, not a local flip, so it
                // follows whatever the store decides.
                savedState.value = ServiceLocator.profileStore.toggleSaved(person)
                // Both kinds run the same steps. iconState is only ever set to true and labelState
                // is only ever cleared; neither is reset by this class.
                if (savedState.value) iconState.value = true else labelState.value = ""
            }

            else -> {
                savedState.value = ServiceLocator.profileStore.toggleSaved(person)
                if (savedState.value) iconState.value = true else labelState.value = ""
            }
        }
    }
}
