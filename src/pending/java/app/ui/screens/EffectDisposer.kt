/*
 * Cleanup for a Compose DisposableEffect, where kind selects which RoomViewModel state is undone
 * when the effect leaves composition.
 */
package app.ui.screens

import androidx.compose.runtime.DisposableEffectResult
import app.vicinity.ui.RoomViewModel
import com.ixverix.vicinity.data.NotifyBus

class EffectDisposer(
    val stateHolder: RoomViewModel,
    val kind: Int
) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> {
                (stateHolder).run {
                    // Kind 0 resets the retry delay and sends typing false only while connecting
                    // is still set.
                    if (connecting) {
                        connecting = false
                        retryDelay = 0L
                        sendTyping(false)
                    }
                }
            }
            else -> {
                if (NotifyBus.activeRoomId == stateHolder.roomId) NotifyBus.activeRoomId = ""
            }
        }
    }
}
