/*
 * Validates and starts room creation from a seven-argument form callback. While a creation is
 * already running it does nothing, and a short name only sets an error in the view model's UI
 * state. Otherwise it marks the state as creating and launches CreateRoomSuspend in the view
 * model's scope. That call receives a RoomCreatedAction built from onCreated and errorState.
 */
package app.ui.screens

import androidx.lifecycle.viewModelScope
import app.vicinity.ui.RoomsViewModel
import app.vicinity.ui.CreateRoomSuspend
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update

internal class CreateRoomAction(
    private val roomViewModel: RoomsViewModel,
    private val onCreated: (String) -> Unit,
    private val errorState: MutableState<Boolean>
) : (String, String, String, List<String>, Int, String, Boolean) -> Unit {
    override fun invoke(
        name: String,
        topic: String,
        category: String,
        tags: List<String>,
        maxMembers: Int,
        starter: String,
        isPrivate: Boolean
    ) {
        val callback = RoomCreatedAction(onCreated, errorState, 2)
        // The creating flag set below makes a second tap during an in-flight request do nothing
        // instead of starting a duplicate.
        if (roomViewModel.uiState.value.creating) {
        } else if (name.trim().length < 3) {
            // Length is counted after trimming, so "  ab  " counts as 2 characters and is
            // rejected.
            roomViewModel.uiState.update { it.copy(error = "Room name needs at least 3 characters.") }
        } else {
            // Creating is set before the launch so the guard above is already active, and error is
            // cleared so an old message does not linger.
            roomViewModel.uiState.update { it.copy(creating = true, error = null) }
            roomViewModel.viewModelScope.launch {
                CreateRoomSuspend(roomViewModel, name, topic, category, tags, maxMembers, starter, isPrivate, callback).invoke()
            }
        }
    }
}
