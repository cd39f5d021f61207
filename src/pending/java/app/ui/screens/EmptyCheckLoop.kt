package app.ui.screens

import androidx.compose.runtime.State
import d0.x_2
import app.vicinity.ui.ChatUiState
import app.vicinity.ui.RoomChatUiState

/** Scrolls [timer] back to the first item when the observed state's list is not empty. */
internal class EmptyCheckLoop(
    private val kind: Int,
    private val timer: x_2,
    private val listingsState: State<*>,
) {
    suspend fun run() {
        // kind decides the cast, so a kind that doesn't match the state's actual type throws
        // ClassCastException.
        if (kind == 0) {
            // An empty message list leaves the position unchanged.
            if ((listingsState.value as ChatUiState).messages.isNotEmpty()) timer.f(0)
        } else {
            if ((listingsState.value as RoomChatUiState).messages.isNotEmpty()) timer.f(0)
        }
    }
}
