/*
 * Starts a voice call on the ChatViewModel and then runs the callback. With selector 0 it first
 * calls allowCalls on the profile store for the owner's userId.
 */
package app.ui.screens

import app.di.AppContainer
import app.vicinity.ui.ChatViewModel

internal class StoreResetAction(
    private val owner: ChatViewModel,
    private val callback: () -> Unit,
    private val selector: Int,
) : () -> Unit {
    override fun invoke() {
        if (selector == 0) {
            val store = AppContainer.profileStore
            store.allowCalls(owner.userId)
        }
        owner.startVoiceCall()
        callback()
    }
}
