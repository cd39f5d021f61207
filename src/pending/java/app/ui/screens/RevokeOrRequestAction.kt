/*
 * Click handler that closes a pending media prompt after one of two actions picked by an Int fixed
 * at construction. With zero it revokes calls for the current conversation through the shared
 * profile store. With any other value it sends a media request to the peer.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.vicinity.ui.ChatViewModel
import app.ui.AppContainer
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal class RevokeOrRequestAction(
    private val revokeeAction: Int,
    private val revokeePending: MutableState<Boolean>,
    var viewModel: ChatViewModel,
) : Function0<Unit> {
    override fun invoke() {
        when {
            revokeeAction == 0 -> {
                val profileStore = AppContainer.profileStore
                profileStore.revokeCalls(viewModel.convoId)
                // The flag is cleared only after the revoke call returns, so the prompt stays open
                // if that call throws.
                revokeePending.value = false
            }

            else ->
                // Ask the peer to allow media and mark the request as sent.
                {
                    viewModel.send(
                        buildJsonObject { put("action", "mediaRequest") },
                    )
                    viewModel.uiState.update { s ->
                        s.copy(mediaRequested = true)
                    }
                    revokeePending.value = false
                }
        }
    }
}
