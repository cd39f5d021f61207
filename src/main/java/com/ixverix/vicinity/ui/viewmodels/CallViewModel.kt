package com.ixverix.vicinity.ui.viewmodels

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixverix.vicinity.data.CallEngine
import com.ixverix.vicinity.data.Person
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.RtcEgl
import com.ixverix.vicinity.data.VicinityApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.webrtc.EglBase
import org.webrtc.VideoTrack

/**
 * View model for one call. It feeds the [CallEngine] into the call UI, resolves
 * peer identities for display, and runs the call-duration clock. Clearing it
 * ends the call.
 */
class CallViewModel(
    private val api: VicinityApi,
    private val store: ProfileStore,
    @SuppressLint("StaticFieldLeak") // Application context (holds no Activity).
    private val appContext: Context,
    val callId: String,
    val title: String,
    /** Private rooms permit camera. */
    privateRoom: Boolean = false,
    /** Open the camera as soon as the call connects. */
    val autoVideo: Boolean = false
) : ViewModel() {

    /** Room calls are audio-first; only private rooms permit video. */
    val isRoomCall: Boolean = callId.startsWith("room_")
    /**
     * 1:1 calls always allow video; room calls allow it only when private.
     */
    val videoAllowed: Boolean = !isRoomCall || privateRoom

    val myAvatarStyle: String
    val myAvatarSeed: String

    init {
        val me = store.loadProfile()
        myAvatarStyle = me?.avatarStyle ?: "adventurer"
        // Falls back to the user id, so the avatar seed is set even without a saved profile.
        myAvatarSeed = me?.avatarSeed ?: store.userId
    }

    private val engine = CallEngine(appContext, api, callId, store.userId, viewModelScope)
    val eglContext: EglBase.Context get() = RtcEgl.context

    // The engine's video-track and camera flows, exposed to the UI.
    val localVideoTrack: StateFlow<VideoTrack?> = engine.localVideoTrack
    val remoteVideoTracks: StateFlow<Map<String, VideoTrack>> = engine.remoteVideoTracks
    val frontCamera: StateFlow<Boolean> = engine.frontCamera

    private val _uiState = MutableStateFlow(
        // Speaker on by default only for room calls.
        CallUiState(speakerOn = isRoomCall)
    )
    val uiState: StateFlow<CallUiState> = _uiState.asStateFlow()

    /** peerId -> resolved person, cached so UI rows are stable across refreshes. */
    private val profileCache = mutableMapOf<String, Person?>()
    private val lookupsInFlight = mutableSetOf<String>()

    fun start() {
        // The started flag makes repeat calls a no-op, so the engine and its collectors are
        // launched once.
        if (_uiState.value.started) return
        _uiState.update { it.copy(started = true) }
        viewModelScope.launch { engine.start(isRoomCall) }
        viewModelScope.launch { observeEngine() }
        viewModelScope.launch { observeVideoEvents() }
        viewModelScope.launch { ticker() }
    }

    fun toggleMute() {
        val nextMuted = !_uiState.value.muted
        engine.setMuted(nextMuted)
        _uiState.update { it.copy(muted = nextMuted) }
    }

    fun toggleSpeaker() {
        val nextSpeaker = !_uiState.value.speakerOn
        engine.setSpeaker(nextSpeaker)
        _uiState.update { it.copy(speakerOn = nextSpeaker) }
    }

    fun hangUp() = engine.close()

    /** Ask the peer's consent to open cameras. */
    fun requestVideo() {
        // Blocks a second request while one is pending or video is already on.
        if (!_uiState.value.videoActive && !_uiState.value.awaitingVideoAnswer) {
            engine.requestVideo()
            _uiState.update { it.copy(awaitingVideoAnswer = true) }
        }
    }

    /** Accept a peer's video request. */
    fun acceptVideo() {
        val from = _uiState.value.videoRequestFrom ?: return
        if (!engine.acceptVideo(from)) {
            // Declining tells the peer the request failed instead of leaving them waiting for an
            // answer.
            engine.declineVideo(from)
            _uiState.update { it.copy(videoRequestFrom = null) }
            setVideoNote("Couldn't start your camera")
            return
        }
        // Video calls switch to the speaker, matching the speakerOn flag set below.
        engine.setSpeaker(true)
        rememberVideoUnlocked()
        _uiState.update {
            it.copy(
                videoRequestFrom = null,
                videoActive = true,
                cameraOn = true,
                speakerOn = true
            )
        }
    }

    fun declineVideo() {
        val from = _uiState.value.videoRequestFrom ?: return
        engine.declineVideo(from)
        _uiState.update { it.copy(videoRequestFrom = null) }
    }

    /** Toggle our own camera. */
    fun toggleCamera() {
        val next = !_uiState.value.cameraOn
        engine.setCameraEnabled(next)
        _uiState.update { it.copy(cameraOn = next) }
    }

    /** Private rooms: start our camera for group video. */
    fun startGroupVideo() {
        if (!isRoomCall || !videoAllowed || _uiState.value.groupCameraStarted) return
        if (engine.startGroupVideo()) {
            engine.setSpeaker(true)
            _uiState.update {
                it.copy(groupCameraStarted = true, videoActive = true, cameraOn = true, speakerOn = true)
            }
        } else {
            setVideoNote("Couldn't start your camera")
        }
    }

    fun switchCamera() = engine.switchCamera()

    /** The UI requested the camera but the permission wasn't granted. */
    fun videoPermissionDenied(wasAccept: Boolean) {
        // Declining an accepted request gives the peer an answer when our camera can't open.
        if (wasAccept) declineVideo()
        setVideoNote("Camera permission is needed for video")
    }

    private suspend fun observeVideoEvents() {
        engine.videoEvents.collect { ev -> when (ev) {
            is CallEngine.VideoEvent.Requested -> {
                // Set before any auto-accept because acceptVideo reads the requester from this
                // field and returns early if it is null.
                _uiState.update { it.copy(videoRequestFrom = ev.from) }
                // Auto-accept only in a 1:1 call where video was already unlocked
                // AND the camera permission is already granted.
                val hasCameraPermission = ContextCompat.checkSelfPermission(
                    appContext, Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
                // Room calls never auto-accept; 1:1 calls need both a prior agreement and a
                // granted camera permission.
                if (!isRoomCall && hasCameraPermission && store.videoUnlocked(callId)) {
                    acceptVideo()
                }
            }
            is CallEngine.VideoEvent.Accepted -> {
                engine.setSpeaker(true)
                rememberVideoUnlocked()
                _uiState.update {
                    it.copy(awaitingVideoAnswer = false, videoActive = true, cameraOn = true, speakerOn = true)
                }
            }
            is CallEngine.VideoEvent.Declined -> {
                _uiState.update { it.copy(awaitingVideoAnswer = false) }
                setVideoNote("They kept it voice-only")
            }
        } }
    }

    /** Remember that video was agreed on for this 1:1 call. */
    private fun rememberVideoUnlocked() {
        // Rooms never auto-accept, so there is nothing to store for them.
        if (!isRoomCall) store.unlockVideo(callId)
    }

    private fun setVideoNote(note: String) {
        _uiState.update { it.copy(videoNote = note) }
        viewModelScope.launch {
            delay(4000)
            // Clears only if the note is unchanged, so an older timer never wipes a different note
            // set within the last 4000 ms.
            _uiState.update { if (it.videoNote == note) it.copy(videoNote = null) else it }
        }
    }

    private suspend fun observeEngine() {
        combine(engine.peers, engine.signalingConnected, engine.fatalError) { peers, connected, fatal ->
            Triple(peers, connected, fatal)
        }.collect { (peers, connected, fatal) ->
            // Resolve identities for any peer we haven't looked up yet.
            for (peerId in peers.keys) {
                // The in-flight set stops a second lookup for a peer while the first is still
                // running, since each emission of the combined flow walks every peer again.
                if (peerId !in profileCache && peerId !in lookupsInFlight) {
                    lookupsInFlight += peerId
                    viewModelScope.launch {
                        // A failed lookup is cached as null, so that peer is never looked up again
                        // and stays "Someone".
                        profileCache[peerId] = runCatching { api.lookup(peerId) }.getOrNull()
                        lookupsInFlight -= peerId
                        // Reads the engine's current peers, not the captured map, because the peer
                        // set may have changed while the lookup was suspended.
                        refreshParticipants(engine.peers.value)
                    }
                }
            }
            _uiState.update {
                it.copy(
                    signalingConnected = connected,
                    error = fatal ?: it.error
                )
            }
            refreshParticipants(peers)
        }
    }

    private fun refreshParticipants(peers: Map<String, CallEngine.PeerStatus>) {
        // Sorted by peer id so rows keep a stable order whatever order the engine map uses.
        val rows = peers.entries.sortedBy { it.key }.map { (peerId, status) ->
            val person = profileCache[peerId]
            CallParticipant(
                id = peerId,
                nickname = person?.nickname ?: "Someone",
                avatarStyle = person?.avatarStyle ?: "adventurer",
                avatarSeed = person?.avatarSeed ?: peerId,
                connected = status.connected,
                muted = status.muted,
                videoOn = status.videoOn
            )
        }
        // In rooms, video goes live once the group camera started or any peer has their camera on.
        _uiState.update { s ->
            val videoActive = if (isRoomCall) (s.groupCameraStarted || rows.any { it.videoOn }) else s.videoActive
            s.copy(participants = rows, videoActive = videoActive)
        }
    }

    /** Call-duration clock — counts only once someone is actually connected. */
    private suspend fun ticker() {
        while (viewModelScope.isActive) {
            delay(1000)
            // Ticks only while at least one participant is connected, so time spent connecting or
            // alone is not counted.
            if (_uiState.value.participants.any { it.connected }) {
                _uiState.update { it.copy(elapsedSeconds = it.elapsedSeconds + 1) }
            }
        }
    }

    override fun onCleared() {
        // Clearing ends the call even if the UI never called hangUp.
        engine.close()
        super.onCleared()
    }
}
