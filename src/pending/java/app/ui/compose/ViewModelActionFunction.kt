/*
 * Packs many no-argument view-model actions into one callable: the receiver is cast to the view
 * model that the index expects, and the matching branch runs. The branches cover admin moderation,
 * call controls, chat media and voice notes, list reloads, room search and game moves. Any index
 * not listed, including every index above 28, hides the game profile sheet. The receiver must be
 * of the type the index expects, or the cast throws ClassCastException.
 */
package app.ui.compose

import androidx.lifecycle.viewModelScope
import app.vicinity.ui.AdminViewModel
import app.vicinity.ui.CallViewModel
import app.vicinity.ui.ChatViewModel
import app.vicinity.ui.DiscoverViewModel
import app.vicinity.ui.FeedViewModel
import app.vicinity.ui.FinderUiState
import app.vicinity.ui.GameViewModel
import app.vicinity.ui.NearbyViewModel
import app.vicinity.ui.RoomSearchViewModel
import app.vicinity.ui.RoomsViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** A view-model action bound to [receiver]; [index] selects which action runs. */
class ViewModelActionFunction(
   private val receiver: Any,
   val index: Int,
) : () -> Unit {
   override fun invoke() {
      // Some indices share one action: 0 and 7, 9 and 10, 11 and 12, 14 and 17, and 19 to 21.
      when (index) {
         0 -> (receiver as CallViewModel).toggleMute()
         1 -> (receiver as AdminViewModel).loadInitialData()
         2 -> {
            val viewModel = receiver as AdminViewModel
            // fetchPostPage runs in a coroutine in viewModelScope, so invoke returns at once and
            // the work is tied to the view model's lifetime.
            viewModel.viewModelScope.launch { viewModel.fetchPostPage() }
         }
         // Selects only posts that have at least one report. For example, report counts 0, 2 and 1
         // select the ids of the second and third posts.
         3 -> (receiver as AdminViewModel).uiState.update { state ->
            state.copy(selectedPostIds = state.posts.filter { it.reportCount > 0 }.map { it.id }.toSet())
         }
         4 -> (receiver as AdminViewModel).uiState.update { state ->
            state.copy(selectedReportIds = state.reports.map { it.id }.toSet())
         }
         5 -> (receiver as AdminViewModel).uiState.update {
            it.copy(pendingAction = null, selectedIds = emptySet())
         }
         6 -> (receiver as AdminViewModel).ensureLoaded()
         7 -> (receiver as CallViewModel).toggleMute()
         8 -> {
            val viewModel = receiver as CallViewModel
            // The new speaker state is the inverse of the current UI flag. It is applied to the
            // call session first, then written back to the state.
            val speakerOn = !viewModel.uiState.value.speakerOn
            viewModel.callSession.setSpeaker(speakerOn)
            viewModel.uiState.update { it.copy(speakerOn = speakerOn) }
         }
         9 -> (receiver as CallViewModel).endCall()
         10 -> (receiver as CallViewModel).endCall()
         11 -> (receiver as CallViewModel).callSession.switchCamera()
         12 -> (receiver as CallViewModel).callSession.switchCamera()
         13 -> {
            val viewModel = receiver as ChatViewModel
            // Accepting sends a control message with action mediaAccept. It then turns media on
            // and clears both the pending and the incoming request flags.
            viewModel.sendControl(buildJsonObject { put("action", "mediaAccept") })
            viewModel.uiState.update {
               it.copy(mediaEnabled = true, mediaRequestPending = false, mediaRequestIncoming = false)
            }
         }
         14 -> (receiver as ChatViewModel).disableMedia()
         15 -> {
            val viewModel = receiver as ChatViewModel
            viewModel.voiceRecorder.cancel()
            viewModel.uiState.update { it.copy(isRecording = false) }
         }
         16 -> {
            val viewModel = receiver as ChatViewModel
            // Recording is marked off whether or not stop returns bytes. A null result shows the
            // too-short error; otherwise the bytes are sent in a coroutine.
            val bytes = viewModel.voiceRecorder.stop()
            viewModel.uiState.update { it.copy(isRecording = false) }
            if (bytes == null) {
               viewModel.uiState.update { it.copy(error = "Voice note was too short.") }
            } else {
               viewModel.viewModelScope.launch { viewModel.sendVoiceNote(bytes) }
            }
         }
         17 -> (receiver as ChatViewModel).disableMedia()
         18 -> {
            val viewModel = receiver as DiscoverViewModel
            // isLoading is set before the launch, so a tap that arrives while it is still true
            // starts no second load. Rooms and feed use the same guard.
            if (!viewModel.uiState.value.isLoading) {
               viewModel.uiState.update { it.copy(isLoading = true) }
               viewModel.viewModelScope.launch { viewModel.loadListings() }
            }
         }
         19 -> (receiver as NearbyViewModel).beginScan()
         20 -> (receiver as NearbyViewModel).beginScan()
         21 -> (receiver as NearbyViewModel).beginScan()
         22 -> {
            val viewModel = receiver as RoomsViewModel
            if (!viewModel.uiState.value.isLoading) {
               viewModel.uiState.update { it.copy(isLoading = true) }
               viewModel.viewModelScope.launch { viewModel.loadRooms() }
            }
         }
         23 -> {
            val viewModel = receiver as FeedViewModel
            if (!viewModel.uiState.value.isLoading) {
               viewModel.uiState.update { it.copy(isLoading = true) }
               viewModel.viewModelScope.launch { viewModel.loadFeed() }
            }
         }
         24 -> (receiver as FeedViewModel).uiState.update {
            it.copy(selectedPost = null, selectedIds = emptySet(), isSelecting = false)
         }
         25 -> (receiver as RoomSearchViewModel).search()
         26 -> {
            val viewModel = receiver as RoomSearchViewModel
            // The running search job is cancelled before the state is replaced with a fresh
            // FinderUiState.
            viewModel.searchJob?.cancel()
            viewModel.uiState.update { FinderUiState() }
         }
         27 -> {
            val viewModel = receiver as GameViewModel
            val table = viewModel.uiState.value.table
            // A pass is sent only when there is a table, passing is allowed, the user is not a
            // spectator, the game is not over and it is their turn. In any other case the tap does
            // nothing.
            if (table != null && table.canPass && !table.isSpectator && !table.isOver && table.yourTurn) {
               viewModel.sendAction("", "pass", "")
            }
         }
         28 -> {
            val viewModel = receiver as GameViewModel
            // sendConcede runs in a coroutine in the view model's scope, so invoke does not wait
            // for it.
            viewModel.viewModelScope.launch { viewModel.sendConcede() }
         }
         else -> (receiver as GameViewModel).profileSheet.hide()
      }
   }
}
