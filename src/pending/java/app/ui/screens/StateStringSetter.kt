/*
 * One-argument callback that writes the given string into the held state. Both branches of the Int
 * flag do the same thing.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

internal class StateStringSetter(
    var state: MutableState<String>,
    private val toggleEvent: Int,
) : Function1<String, Unit> {
    override fun invoke(toggle: String) {
        when {
            toggleEvent == 0 ->
                state.value = toggle

            else ->
                state.value = toggle
        }
    }
}
