/*
 * Refreshes RoomsViewModel until the scope is cancelled: mode 0 reloads rooms every 20 seconds,
 * and any other mode refreshes activity every 15 seconds.
 */
package app.vicinity.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class RefreshLoop(private val mode: Int, private val refresher: RoomsViewModel) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            if (mode == 0) refresher.loadRooms() else refresher.refreshActivity()
            delay(if (mode == 0) 20_000L else 15_000L)
        }
    }
}
