/*
 * Runs one call-session task chosen by kind: engine start, state sync, video events, or auto
 * hang-up for any other value.
 */
package app.vicinity.ui

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

class CallSessionJob(
    private val kind: Int,
    private val controller: CallViewModel,
) {
    suspend fun run() {
        when (kind) {
0 -> controller.engine.start(controller.isRoom)
// Any emission from the three engine flows writes all current values to the view model at once.
1 ->             combine(controller.engine.peers, controller.engine.signalingConnected, controller.engine.fatalError) { peers, connected, fatal ->
                Triple(peers, connected, fatal)
            }.collect { (peers, connected, fatal) ->
                controller.updatePeers(peers); controller.state.update { it.copy(signalingConnected = connected, fatalError = fatal) }
            }
2 -> controller.collectVideoEvents()
else -> controller.autoHangUp()
        }
    }
}
