package app.socket

import app.di.AppContainer
import com.ixverix.vicinity.data.Backend

class SocketOpenCheck {
    /**
     * URL and user id are re-read on every call, so later changes apply.
     */
    suspend operator fun invoke(): Boolean {
        val api = AppContainer.api
        val backendUrl = Backend.getCustomWsBaseUrl()
        val uid = AppContainer.profileStore.userId
        return api.canOpenSocket(backendUrl, uid)
    }
}
