/*
 * Starts an action for room.id through roomManager.launchRoomAction and then sets visibleState to
 * null. The RoomTask passed in carries code 5 in mode 0 and code 2 in any other mode. The room id
 * is read at invoke time, not when the callback is built.
 */
package app.ui.screens

import app.vicinity.ui.AdminViewModel
import app.vicinity.ui.RoomTask
import com.ixverix.vicinity.data.AdminRoom
import androidx.compose.runtime.MutableState

class RoomActionCallback(
    private val roomManager: AdminViewModel,
    private val room: AdminRoom,
    private val visibleState: MutableState<AdminRoom?>,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val roomId = room.id
                roomManager.launchRoomAction(roomId, RoomTask(roomManager, roomId, null, 5))
                visibleState.value = null
            }
            else -> {
                val roomId = room.id
                roomManager.launchRoomAction(roomId, RoomTask(roomManager, roomId, null, 2))
                visibleState.value = null
            }
        }
    }
}
