package app.vicinity.ui

import com.ixverix.vicinity.data.RoomItem
import kotlinx.coroutines.flow.update

// Creates the room, puts it at the head of the room list and hands it to onCreated;
// any failure shows an error instead.
internal suspend fun RoomsViewModel.createRoomSuspend(
    name: String,
    description: String,
    category: String,
    selectedMemberIds: List<String>,
    maxMembers: Int,
    lockPassword: String,
    privateGroup: Boolean,
    onCreated: (RoomItem) -> Unit,
) {
    try {
        val created = api.createRoom(
            name.trim(),
            description.trim(),
            category,
            store.userId,
            selectedMemberIds,
            maxMembers,
            lockPassword.trim(),
            privateGroup,
        )
        // The new room joins the unfiltered list first, so the radius filter below still decides
        // whether it shows.
        rooms = listOf(created) + rooms
        state.update { it.copy(rooms = filterByDistance(store.radiusMiles, rooms), creating = false) }
        // Runs only after the state update, and never when creation fails.
        onCreated(created)
    } catch (_: Exception) {
        state.update { it.copy(creating = false, error = "Couldn't create the room. Try again.") }
    }
}
