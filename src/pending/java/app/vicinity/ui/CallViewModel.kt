/*
 * Keeps one call screen's state in a single CallUiState flow that every action changes through
 * copy. start launches four CallSessionJob coroutines once. updatePeers turns the engine's peer
 * status map into the participant list, using cached people for names and avatars. runTimer and
 * watchVideoState keep suspending while the scope is active. A pending video request in
 * videoRequestFrom is cleared by acceptVideo or declineVideo, and the engine is closed when the
 * ViewModel is cleared.
 */
package app.vicinity.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch.RemoteActionCoroutine
import app.ui.screens.SortComparator2
import com.ixverix.vicinity.data.CallEngine
import com.ixverix.vicinity.data.Person
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.VicinityApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// Owns the call engine, the participant list and the call timer.

class CallViewModel(
    private val api: VicinityApi,
    private val store: ProfileStore,
    private val appContext: Context,
    private val callId: String,
    private val title: String,
    videoAllowed: Boolean,
    private val incoming: Boolean,
) : ViewModel() {

    /**
     * A call counts as a room only by the "room_" prefix of callId, so "room_42" is a room and any
     * other id is a direct call.
     */
    internal val isRoom = callId.startsWith("room_")

    /** Video is always allowed outside rooms; in rooms only when [videoAllowed]. */
    val canVideo = !isRoom || videoAllowed

    /**
     * The engine is built eagerly on viewModelScope, so its coroutines are cancelled along with
     * the ViewModel.
     */
    internal val engine = CallEngine(appContext, api, callId, store.userId, viewModelScope)

    val localVideoTrack = engine.localVideoTrack
    val remoteVideoTracks = engine.remoteVideoTracks
    val frontCamera = engine.frontCamera

    private val people = LinkedHashMap<String, Person>() // participant cache
    private val pendingVideo = linkedSetOf<String>()
    val avatarStyle: String
    val avatarSeed: String
    /**
     * With no stored profile, the user's own avatar falls back to the "adventurer" style, seeded
     * with their user id.
     */
    init {
        val p = store.loadProfile()
        avatarStyle = p?.avatarStyle ?: "adventurer"
        avatarSeed = p?.avatarSeed ?: store.userId
    }
    /**
     * All later changes go through update with copy, which applies atomically, so the launched
     * jobs and the timer don't lose each other's writes.
     */
    private val uiState = MutableStateFlow(
        CallUiState(false, false, emptyList(), false, isRoom, 0L, null, false, false, false, false, null, null)
    )
    val state: StateFlow<CallUiState> = uiState.asStateFlow()

    /** Hands the engine's video events to [VideoEventCollector]; never returns. */
    suspend fun watchVideoState() {
        engine.videoEvents.collect(VideoEventCollector(this))
    }

    fun updatePeers(peers: Map<String, CallEngine.PeerStatus>) {
        // A peer missing from the people cache shows as "Someone" with the default style, but
        // seeding by its id still gives each such peer a distinct avatar.
        val participants = peers.entries.sortedWith(SortComparator2(8)).map { (id, status) ->
            val person = people[id]
            CallParticipant(
                id,
                person?.nickname ?: "Someone",
                person?.avatarStyle ?: "adventurer",
                person?.avatarSeed ?: id,
                status.connected,
                status.muted,
                status.videoOn,
            )
        }
        // Direct calls keep their current videoActive. A room with no started group camera and no
        // participant video gets false.
        uiState.update { s ->
            // in rooms the video layout follows whether anyone has video on
            val videoActive = if (isRoom) s.groupCameraStarted || participants.any { it.videoOn } else s.videoActive
            s.copy(participants = participants, videoActive = videoActive)
        }
    }

    /** Counts call seconds while at least one participant is connected. */
    suspend fun runTimer() {
        // Ticks are counted only while someone is connected, so time before the first connection
        // and gaps with nobody connected add nothing. Cancelling the scope ends the loop inside
        // delay.
        while (viewModelScope.isActive) {
            delay(1000L)
            if (uiState.value.participants.any { it.connected }) {
                uiState.update { it.copy(elapsedSeconds = it.elapsedSeconds + 1L) }
            }
        }
    }

    fun acceptVideo() {
        // Does nothing when no video request is pending.
        val peerId = uiState.value.videoRequestFrom ?: return
        // If the camera can't start, the request is declined and cleared, so the peer gets an
        // answer either way.
        if (!engine.acceptVideo(peerId)) {
            engine.declineVideo(peerId)
            uiState.update { it.copy(videoRequestFrom = null) }
            showError("Couldn't start your camera")
            return
        }
        // Accepting turns the speaker on, and video is unlocked in the store only for direct
        // calls.
        engine.setSpeaker(true)
        if (!isRoom) {
            store.unlockVideo(callId)
        }
        uiState.update { it.copy(speakerOn = true, videoActive = true, cameraOn = true, videoRequestFrom = null) }
    }

    fun declineVideo() {
        val peerId = uiState.value.videoRequestFrom ?: return
        engine.declineVideo(peerId)
        uiState.update { it.copy(videoRequestFrom = null) }
    }

    fun showError(message: String) {
        uiState.update { it.copy(error = message) }
        viewModelScope.launch { RemoteActionCoroutine(this@CallViewModel, message, 10).run() }
    }

    fun start() {
        // The started flag makes repeated calls no-ops, so each of the four jobs is launched once.
        if (uiState.value.started) return
        uiState.update { it.copy(started = true) }
        viewModelScope.launch { CallSessionJob(0, this@CallViewModel).run() }
        viewModelScope.launch { CallSessionJob(1, this@CallViewModel).run() }
        viewModelScope.launch { CallSessionJob(2, this@CallViewModel).run() }
        viewModelScope.launch { CallSessionJob(3, this@CallViewModel).run() }
    }

    fun toggleMute() {
        // The new value is the inverse of the current state snapshot, and it is applied to the
        // engine before the state.
        val muted = !uiState.value.muted
        engine.setMuted(muted)
        uiState.update { it.copy(muted = muted) }
    }

    override fun onCleared() {
        engine.close()
        super.onCleared()
    }

}
