/*
 * Writes its argument into a shared MutableState, with the selector deciding which type the
 * argument is cast to first.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.ui.model.GroupRole
import app.ui.state.SelectedOption

internal class StateSetterLambda(
    private val state: MutableState<Any?>,
    private val selector: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Selectors 0–2 expect a String, 3–5 a GroupRole and any other a SelectedOption; a value
        // of another type fails its cast before the state is written.
        when (selector) {
            0, 1, 2 -> {
                val value = p1 as String
                state.value = value
            }
            3, 4, 5 -> {
                val selection = p1 as GroupRole
                state.value = selection
            }
            else -> {
                val update = p1 as SelectedOption
                state.value = update
            }
        }
    }
}
