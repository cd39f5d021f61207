/*
 * Asks AppGraph.api whether a socket may open, given the custom WebSocket base URL from Backend
 * and the stored user id.
 */
package app.socket

import com.ixverix.vicinity.AppGraph
import com.ixverix.vicinity.data.Backend

class SocketOpenCheck {
    suspend operator fun invoke(): Boolean {
        val api = AppGraph.api
        val backendUrl = Backend.customWsBaseUrl
        val uid = AppGraph.profileStore.userId
        return api.canOpenSocket(backendUrl, uid)
    }
}
