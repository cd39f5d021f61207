package app.ui.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.vicinity.ui.RoomViewModel
import com.ixverix.vicinity.data.NotifyBus

// DisposableEffect bodies of the room screen; mode 1 also marks the room as the active one.
internal class RoomEffectFactory(private val room: RoomViewModel, private val mode: Int) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * Every mode other than 0 takes the second branch, not only mode 1.
     */
    override operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult = when (mode) {
        0 -> {
            EffectDisposer(room, 0)
        }
        else -> {
            // The room is marked active before its disposer is built and returned.
            NotifyBus.setActiveRoomId(room.roomId)
            EffectDisposer(room, 1)
        }
    }
}
