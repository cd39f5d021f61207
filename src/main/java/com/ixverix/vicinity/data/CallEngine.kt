/*
 * Runs one group call as a WebRTC mesh: `start` fetches ICE servers, builds the peer-connection
 * factory, the mic track and the RTC configuration, then stays inside `connectLoop` for the rest
 * of the call. Each text frame from the signaling socket goes to `handleSignal`, which creates or
 * reuses entries in `connections`, answers offers and updates the status flows. Per-peer observers
 * send ICE candidates back through `sendJson` and report connection state and incoming tracks. The
 * video methods start the camera, attach its track to the existing connections and renegotiate.
 * `close` sets `closed`, which ends the loop and makes `createPeer` refuse new peers, and then
 * releases everything. `createPeer` returns null until `start` has set `factory` and `rtcConfig`.
 */
package com.ixverix.vicinity.data

import android.content.Context
import android.media.AudioManager
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraVideoCapturer
import org.webrtc.DataChannel
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RtpReceiver
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoSource
import org.webrtc.VideoTrack
import org.webrtc.audio.JavaAudioDeviceModule

/**
 * WebRTC mesh and signaling for one call.
 *
 * This is a plain class driven by the [kotlinx.coroutines.CoroutineScope] passed at construction.
 * It opens [VicinityApi.callSession] for signaling, connects to every other peer with a WebRTC
 * peer connection, carries mic audio and, on demand, camera video.
 */
class CallEngine(
    private val appContext: Context,
    private val api: VicinityApi,
    private val callId: String,
    /** Our own user id, for naming local tracks and not peering with ourself. */
    private val userId: String,
    private val scope: CoroutineScope,
) {
    /**
     * Per-peer view state kept in `peers`. An entry is created with every flag false when a peer
     * joins or a connection is made, and is removed when the peer leaves or the mesh is torn down.
     */
    data class PeerStatus(
        val connected: Boolean = false,
        val muted: Boolean = false,
        val videoOn: Boolean = false,
    )

    /** A video signaling event received from a peer. */
    sealed interface VideoEvent {
        /**
         * Emitted when a peer asks for video. The reply goes out through `acceptVideo` or
         * `declineVideo`.
         */
        data class Requested(val from: String) : VideoEvent
        /**
         * Emitted only after our own camera has started, so a failed capture produces no Accepted
         * event.
         */
        data class Accepted(val from: String) : VideoEvent
        data class Declined(val from: String) : VideoEvent
    }

    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Holds one peer connection per remote user id. `createPeer` closes any existing entry before
     * storing a new one, so an id never has two live connections.
     */
    private val connections = ConcurrentHashMap<String, PeerConnection>()
    /**
     * Peers can appear here before their connection exists, for example on "peer-joined", which is
     * why `connected` is tracked separately.
     */
    private val _peers = MutableStateFlow<Map<String, PeerStatus>>(emptyMap())
    val peers: StateFlow<Map<String, PeerStatus>> = _peers.asStateFlow()
    private val _signalingConnected = MutableStateFlow(false)
    /**
     * True from the moment a signaling socket opens until it fails or is closed.
     */
    val signalingConnected: StateFlow<Boolean> = _signalingConnected.asStateFlow()
    /** A fatal error (call full, call service unreachable). */
    private val _fatalError = MutableStateFlow<String?>(null)
    /**
     * Once set, `start` returns, or the "full" notice has arrived. Nothing in this class clears
     * it.
     */
    val fatalError: StateFlow<String?> = _fatalError.asStateFlow()

    // Video request/accept/decline events from peers.
    private val _videoEvents = MutableSharedFlow<VideoEvent>(extraBufferCapacity = 8)
    /**
     * With no subscriber, `tryEmit` drops the event. A slow subscriber can fall up to 8 events
     * behind; after that `tryEmit` fails and further events are lost.
     */
    val videoEvents: SharedFlow<VideoEvent> = _videoEvents.asSharedFlow()
    /** Peers we have sent a video request to and not yet heard back from. */
    private val pendingVideoRequests = ConcurrentHashMap.newKeySet<String>()

    /**
     * Null until `startLocalVideo` succeeds. A non-null value also tells `createPeer` and the
     * offer handler that new peers must receive our camera track.
     */
    private val _localVideoTrack = MutableStateFlow<VideoTrack?>(null)
    val localVideoTrack: StateFlow<VideoTrack?> = _localVideoTrack.asStateFlow()
    /**
     * Filled by `onAddTrack`, with one video track per peer id. An entry is dropped when that peer
     * is closed or the whole mesh is torn down.
     */
    private val _remoteVideoTracks = MutableStateFlow<Map<String, VideoTrack>>(emptyMap())
    val remoteVideoTracks: StateFlow<Map<String, VideoTrack>> = _remoteVideoTracks.asStateFlow()
    /** True when using the front camera; flips on [switchCamera]. */
    private val _frontCamera = MutableStateFlow(true)
    /**
     * Starts true and is set from the chosen camera in `startLocalVideo`, then from the switch
     * result.
     */
    val frontCamera: StateFlow<Boolean> = _frontCamera.asStateFlow()

    /**
     * Created in `start`. While it is null, `createPeer` and `startLocalVideo` do nothing.
     */
    private var factory: PeerConnectionFactory? = null
    private var audioModule: JavaAudioDeviceModule? = null
    private var audioSource: AudioSource? = null
    private var localTrack: AudioTrack? = null
    /**
     * Built in `start` from the fetched ICE servers and reused for every peer connection.
     */
    private var rtcConfig: PeerConnection.RTCConfiguration? = null

    /**
     * These three are set together, and only after capture has started successfully. `close`
     * releases them.
     */
    private var videoCapturer: CameraVideoCapturer? = null
    private var surfaceHelper: SurfaceTextureHelper? = null
    private var videoSource: VideoSource? = null

    private val audioManager = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Holds the audio mode saved in `start` so that `close` can put it back.
     */
    private var previousAudioMode = AudioManager.MODE_NORMAL

    /**
     * The current signaling socket. It is null between reconnect attempts, and `sendJson` drops
     * messages while it is null.
     */
    private var session: DefaultClientWebSocketSession? = null
    /**
     * Set only by `close` and never reset. The reconnect loop, `createPeer` and `startLocalVideo`
     * all check it.
     */
    @Volatile private var closed = false
    /**
     * Remembered so that a fresh signaling connection can announce the mute state again.
     */
    @Volatile private var muted = false

    /**
     * Disposes the connection and removes the peer from both status flows, so the UI stops showing
     * its video and its entry.
     */
    private fun closePeer(peerId: String) {
        connections.remove(peerId)?.runCatching { dispose() }
        _remoteVideoTracks.update { it - peerId }
        _peers.update { it - peerId }
    }

    /**
     * Reconnects with exponential backoff. Successive failures wait 1000, 2000, 4000 and 8000 ms;
     * the next doubling, 16000, is capped to 15000. The wait resets to 1 s whenever a socket
     * opens.
     */
    private suspend fun connectLoop() {
        var backoffMs = 1_000L
        while (scope.isActive && !closed) {
            try {
                val ws = api.callSession(callId, userId)
                session = ws
                backoffMs = 1_000L
                _signalingConnected.value = true
                // The call service and the other peers see a new connection, so an existing mute
                // is sent again on every reconnect.
                if (muted) sendJson(buildJsonObject { put("type", "mute"); put("muted", true) })
                for (frame in ws.incoming) {
                    // Stops reading as soon as `close` runs, even if the socket still delivers
                    // frames.
                    if (closed) break
                    if (frame is Frame.Text) handleSignal(frame.readText())
                }
            } catch (_: Exception) {
                // fall through to reconnect
            }
            // A reader cancelled with its scope (a cleared view model) leaves the socket open, and
            // the call service would keep us in the call; it is closed in the socket's own scope.
            session?.let { ws -> ws.launch { runCatching { ws.close() } } }
            // Clears the session before the flag goes false, so `sendJson` stops using the dying
            // socket.
            session = null
            _signalingConnected.value = false
            // After `close`, the socket has already been handled, so there is no teardown or delay
            // here.
            if (closed) break
            // Drop the stale mesh and reconnect.
            teardownAllPeers()
            // Peers are dropped before waiting, so no stale connections linger during the backoff.
            delay(backoffMs)
            backoffMs = (backoffMs * 2).coerceAtMost(15_000L)
        }
    }

    /**
     * Messages are JSON objects carrying "type", an optional "from" and a type-specific "payload".
     * Text that does not parse as an object is ignored. A missing "from" becomes an empty string,
     * and handlers that need a sender reject it.
     */
    private fun handleSignal(text: String) {
        val obj = runCatching { json.parseToJsonElement(text).jsonObject }.getOrNull() ?: return
        val from = obj["from"]?.jsonPrimitive?.contentOrNull.orEmpty()
        when (obj["type"]?.jsonPrimitive?.contentOrNull) {
            "welcome" -> {
                val peers = obj["peers"]?.jsonArray
                    ?.mapNotNull { it.jsonPrimitive.contentOrNull } ?: emptyList()
                // A newcomer is the one that sends the offers: it offers to every peer listed in
                // "welcome", while existing members only answer.
                for (peerId in peers) createPeer(peerId, shouldOffer = true)
            }
            "peer-joined" -> {
                // Only reserves a status entry. The connection is created when the newcomer's
                // offer arrives.
                val peerId = obj["peerId"]?.jsonPrimitive?.contentOrNull ?: return
                _peers.update { it + (peerId to (it[peerId] ?: PeerStatus())) }
            }
            "peer-left" -> {
                val peerId = obj["peerId"]?.jsonPrimitive?.contentOrNull ?: return
                closePeer(peerId)
            }
            "offer" -> {
                if (from.isEmpty()) return
                val offer = obj["payload"]?.jsonObject ?: return
                val sdpText = offer["sdp"]?.jsonPrimitive?.contentOrNull ?: return
                // A renegotiation offer reuses the existing connection and keeps its media. Any
                // other offer goes through `createPeer`, which replaces whatever connection that
                // peer had.
                val isRenegotiation = offer["renegotiate"]?.jsonPrimitive?.booleanOrNull == true
                val pc = if (isRenegotiation) connections[from] else null
                // This is null when the engine is closed, when the sender is ourself, or when
                // `start` has not yet built the factory; the offer is then dropped.
                val peerConnection = pc ?: createPeer(from, shouldOffer = false) ?: return
                // The order is set remote offer, then create answer, then set it locally and send
                // it. Each step runs in the success callback of the one before, so a failure at
                // any step silently stops the chain.
                peerConnection.setRemoteDescription(
                    setObserver {
                        peerConnection.createAnswer(createObserver { desc ->
                            peerConnection.setLocalDescription(setObserver {
                                // If we already send video, offer it to the new peer.
                                if (!isRenegotiation && _localVideoTrack.value != null) renegotiate(from)
                            }, desc)
                            // The answer is sent as soon as it is created, without waiting for the
                            // local description to be applied.
                            sendJson(buildJsonObject {
                                put("type", "answer")
                                put("to", from)
                                put("payload", buildJsonObject { put("sdp", desc.description) })
                            })
                        }, MediaConstraints())
                    },
                    SessionDescription(SessionDescription.Type.OFFER, sdpText)
                )
            }
            "answer" -> {
                val answer = obj["payload"]?.jsonObject ?: return
                val sdpText = answer["sdp"]?.jsonPrimitive?.contentOrNull ?: return
                // An answer from a peer we have no connection for is ignored.
                val peerConnection = connections[from] ?: return
                peerConnection.setRemoteDescription(
                    setObserver {},
                    SessionDescription(SessionDescription.Type.ANSWER, sdpText)
                )
            }
            "ice" -> {
                val cand = obj["payload"]?.jsonObject ?: return
                val candidate = cand["candidate"]?.jsonPrimitive?.contentOrNull ?: return
                // Missing "sdpMid" and "sdpMLineIndex" default to an empty string and 0.
                val sdpMid = cand["sdpMid"]?.jsonPrimitive?.contentOrNull ?: ""
                val sdpMLineIndex = cand["sdpMLineIndex"]?.jsonPrimitive?.intOrNull ?: 0
                val peerConnection = connections[from] ?: return
                peerConnection.addIceCandidate(
                    IceCandidate(
                        sdpMid,
                        sdpMLineIndex,
                        candidate,
                    )
                )
            }
            "mute" -> {
                if (from.isEmpty()) return
                // A missing or non-boolean "muted" counts as unmuted.
                val isMuted = obj["muted"]?.jsonPrimitive?.booleanOrNull ?: false
                _peers.update {
                    val s = it[from] ?: PeerStatus()
                    it + (from to s.copy(muted = isMuted))
                }
            }
            "video-request" -> if (from.isNotEmpty()) {
                // Only surfaces the request. Nothing is sent until the user accepts or declines.
                _videoEvents.tryEmit(VideoEvent.Requested(from))
            }
            "video-accept" -> if (from.isNotEmpty() && pendingVideoRequests.remove(from) && startLocalVideo()) {
                _videoEvents.tryEmit(VideoEvent.Accepted(from))
                // We're now publishing video; renegotiate so the peer receives our track.
                renegotiate(from)
            }
            "video-decline" -> if (from.isNotEmpty()) {
                // The pending entry is cleared whether or not we had actually asked that peer.
                pendingVideoRequests.remove(from)
                _videoEvents.tryEmit(VideoEvent.Declined(from))
            }
            "video-state" -> {
                if (from.isEmpty()) return
                // A missing or non-boolean "enabled" counts as video off.
                val videoOn = obj["enabled"]?.jsonPrimitive?.booleanOrNull ?: false
                _peers.update {
                    val s = it[from] ?: PeerStatus()
                    it + (from to s.copy(videoOn = videoOn))
                }
            }
            "full" -> _fatalError.value = "This call is full, up to 8 people can talk at once."
        }
    }

    /**
     * Creates and registers a connection to `peerId`, adds our audio track and any existing camera
     * track under one stream id, and, if `shouldOffer` is set, sends an offer. It returns null
     * when closed, for our own id, before `start`, or when the factory refuses.
     */
    private fun createPeer(peerId: String, shouldOffer: Boolean): PeerConnection? {
        if (closed || peerId == userId) return null
        val factory = factory ?: return null
        val rtcConfig = rtcConfig ?: return null
        // The old connection is removed from the map before it is closed, so its late callbacks
        // cannot be confused with the new one.
        connections.remove(peerId)?.runCatching { close() }
        val peerConnection = factory.createPeerConnection(
            rtcConfig,
            observerFor(peerId)
        ) ?: return null
        connections[peerId] = peerConnection
        localTrack?.let { peerConnection.addTrack(it, listOf(TRACK_STREAM_ID)) }
        _localVideoTrack.value?.let {
            // Guarded, so a failure to attach video still leaves a working audio-only peer.
            runCatching { peerConnection.addTrack(it, listOf(TRACK_STREAM_ID)) }
        }
        // Keeps an existing status, such as a mute received earlier, instead of resetting it.
        _peers.update { it + (peerId to (it[peerId] ?: PeerStatus())) }
        if (shouldOffer) {
            // The offer is sent once it is created, in parallel with applying it as the local
            // description.
            peerConnection.createOffer(createObserver { desc ->
                peerConnection.setLocalDescription(setObserver {}, desc)
                sendJson(buildJsonObject {
                    put("type", "offer")
                    put("to", peerId)
                    put("payload", buildJsonObject { put("sdp", desc.description) })
                })
            }, MediaConstraints())
        }
        return peerConnection
    }

    /**
     * Each observer captures the peer id, so candidates and state changes from one connection are
     * routed to that peer's entries.
     */
    private fun observerFor(peerId: String) = object : PeerConnection.Observer {
        override fun onIceCandidate(candidate: IceCandidate?) {
            candidate ?: return
            sendJson(buildJsonObject {
                put("type", "ice")
                put("to", peerId)
                put("payload", buildJsonObject {
                    put("candidate", candidate.sdp)
                    put("sdpMid", candidate.sdpMid ?: "")
                    // An absent mid is sent as an empty string, which matches the receiving side's
                    // default.
                    put("sdpMLineIndex", candidate.sdpMLineIndex)
                })
            })
        }

        // Only the "connected" flag changes here. Entries are removed elsewhere, through
        // "peer-left" or teardown.
        override fun onConnectionChange(newState: PeerConnection.PeerConnectionState?) {
            when (newState) {
                PeerConnection.PeerConnectionState.CONNECTED ->
                    _peers.update {
                        val s = it[peerId] ?: PeerStatus()
                        it + (peerId to s.copy(connected = true))
                    }
                PeerConnection.PeerConnectionState.DISCONNECTED,
                PeerConnection.PeerConnectionState.FAILED,
                PeerConnection.PeerConnectionState.CLOSED ->
                    _peers.update {
                        // This does not recreate an entry for a peer already removed, so the
                        // CLOSED callback that follows `closePeer` leaves the map unchanged.
                        val s = it[peerId] ?: return@update it
                        it + (peerId to s.copy(connected = false))
                    }
                else -> {}
            }
        }

        // Every incoming track is enabled. Audio needs nothing more here. A video track is
        // published in `remoteVideoTracks` and marks the peer's video as on.
        override fun onAddTrack(receiver: RtpReceiver?, streams: Array<out MediaStream>?) {
            val track = receiver?.track() ?: return
            track.setEnabled(true)
            if (track is VideoTrack) {
                _remoteVideoTracks.update { it + (peerId to track) }
                _peers.update {
                    val s = it[peerId] ?: PeerStatus()
                    it + (peerId to s.copy(videoOn = true))
                }
            }
        }
        override fun onRemoveStream(stream: MediaStream?) {}
        override fun onAddStream(stream: MediaStream?) {}
        override fun onDataChannel(dc: DataChannel?) {}
        override fun onIceConnectionReceivingChange(receiving: Boolean) {}
        override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState?) {}
        override fun onIceGatheringChange(newState: PeerConnection.IceGatheringState?) {}
        override fun onIceCandidatesRemoved(candidates: Array<out IceCandidate>?) {}
        override fun onSignalingChange(newState: PeerConnection.SignalingState?) {}
        // Renegotiation is started explicitly through `renegotiate`, not from this callback.
        override fun onRenegotiationNeeded() {}
    }

    /**
     * The track is disabled rather than removed, so muting needs no renegotiation. The flag is
     * stored even when no socket is open, so the next connection can announce it.
     */
    fun setMuted(muted: Boolean) {
        this.muted = muted
        localTrack?.setEnabled(!muted)
        sendJson(buildJsonObject { put("type", "mute"); put("muted", muted) })
    }

    fun setSpeaker(on: Boolean) {
        // Applies only while the audio mode set in `start` is active; `close` turns the speaker
        // off again.
        audioManager.isSpeakerphoneOn = on
    }

    /**
     * Build the peer-connection machinery and join: fetch ICE config, acquire the mic, open the
     * signaling socket. If the call service can't be reached the error lands in [fatalError];
     * otherwise this suspends for the whole call, reconnecting as needed.
     */
    suspend fun start(speakerOn: Boolean) {
        // The engine cannot be restarted once `close` has run.
        if (closed) return
        val config = try {
            api.iceServers()
        } catch (_: Exception) {
            _fatalError.value = "Couldn't reach the call service. Check your connection."
            return
        }
        // Entries without URLs are skipped. A blank username or credential is left unset instead
        // of being passed as empty.
        val iceServers = runCatching {
            config.iceServers
                .filter { it.urls.isNotEmpty() }
                .map { server ->
                    PeerConnection.IceServer.builder(server.urls).apply {
                        if (server.username.isNotBlank()) setUsername(server.username)
                        if (server.credential.isNotBlank()) setPassword(server.credential)
                    }.createIceServer()
                }
        }.getOrElse {
            _fatalError.value = "Couldn't reach the call service. Check your connection."
            return
        }

        // Checked again because `close` may have run while the ICE fetch was suspended.
        if (closed) return
        // Process-wide initialization; it runs once across all engines.
        ensureFactoryInitialized(appContext)
        val adm = JavaAudioDeviceModule.builder(appContext).createAudioDeviceModule()
        val factory = PeerConnectionFactory.builder()
            .setAudioDeviceModule(adm)
            .setVideoEncoderFactory(
                DefaultVideoEncoderFactory(
                    getEglContext(),
                    /* enableIntelVp8Encoder = */ true,
                    /* enableH264HighProfile = */ true,
                ),
            )
            .setVideoDecoderFactory(DefaultVideoDecoderFactory(getEglContext()))
            .createPeerConnectionFactory()
        // Stored only after both objects exist, so `close` releases exactly what was built.
        audioModule = adm
        this.factory = factory

        // Echo cancellation, noise suppression and automatic gain control for the mic.
        val audioConstraints = MediaConstraints().apply {
            mandatory += MediaConstraints.KeyValuePair("googEchoCancellation", "true")
            mandatory += MediaConstraints.KeyValuePair("googNoiseSuppression", "true")
            mandatory += MediaConstraints.KeyValuePair("googAutoGainControl", "true")
        }
        audioSource = factory.createAudioSource(audioConstraints)
        // The track id includes our user id, which makes it distinct per participant.
        localTrack = factory.createAudioTrack("mic-$userId", audioSource)

        // Unified Plan semantics, which the per-track `addTrack` calls rely on. Continual
        // gathering keeps collecting candidates as the network changes.
        rtcConfig = PeerConnection.RTCConfiguration(iceServers).apply {
            sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN
            continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY
        }

        // The current mode is saved before switching to communication mode, which routes audio for
        // voice calls.
        previousAudioMode = audioManager.mode
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        setSpeaker(speakerOn)

        // Returns only when `close` has run or the scope is no longer active.
        connectLoop()
    }

    /**
     * Create the video capturer, source and local video track, turning the camera on, and add the
     * track to every current peer. Returns true if local video is on.
     */
    @Synchronized
    private fun startLocalVideo(): Boolean {
        // `runCatching` is inline, so each `return` inside the lambda leaves `startLocalVideo`
        // directly; any thrown exception gives false. `@Synchronized` makes concurrent accept and
        // group-video calls create at most one capturer.
        return runCatching {
            if (closed) return false
            // Idempotent: a second call reports success without opening the camera again.
            if (_localVideoTrack.value != null) return true
            val factory = factory ?: return false
            val enumerator = Camera2Enumerator(appContext)
            // Prefers a front-facing camera and falls back to the first device listed.
            val deviceName = enumerator.deviceNames.firstOrNull { enumerator.isFrontFacing(it) }
                ?: enumerator.deviceNames.firstOrNull() ?: return false
            _frontCamera.value = enumerator.isFrontFacing(deviceName)
            val capturer = enumerator.createCapturer(deviceName, null)
                ?: return false
            val helper = SurfaceTextureHelper.create("vicinity-camera", getEglContext()) ?: run {
                capturer.runCatching { dispose() }
                return false
            }
            val source = factory.createVideoSource(/* isScreencast = */ false)
            // The capturer must be initialized with the texture helper and the source's observer
            // before `startCapture`.
            capturer.initialize(helper, appContext, source.capturerObserver)
            try {
                capturer.startCapture(CAPTURE_WIDTH, CAPTURE_HEIGHT, CAPTURE_FPS)
            } catch (e: Throwable) {
                // Tear down what was created.
                capturer.runCatching { dispose() }
                helper.runCatching { dispose() }
                source.runCatching { dispose() }
                return false
            }
            // Fields are assigned only once capture is running, so `close` never stops a capturer
            // that failed to start.
            videoCapturer = capturer
            surfaceHelper = helper
            videoSource = source
            val local = factory.createVideoTrack("cam-$userId", source)
            _localVideoTrack.value = local
            // Publish the new local video to all current peers.
            connections.values.forEach {
                // Adding the track does not send it by itself; callers follow this with
                // `renegotiate` or rely on the peer's renegotiation offer.
                runCatching { it.addTrack(local, listOf(TRACK_STREAM_ID)) }
            }
            true
        }.getOrDefault(false)
    }

    /**
     * Sends a fresh offer on the existing connection, flagged with "renegotiate" so the receiver
     * reuses its connection instead of replacing it.
     */
    private fun renegotiate(peerId: String) {
        val connection = connections[peerId] ?: return
        connection.createOffer(createObserver { desc ->
            connection.setLocalDescription(setObserver {}, desc)
            sendJson(buildJsonObject {
                put("type", "offer")
                put("to", peerId)
                put("payload", buildJsonObject {
                    put("sdp", desc.description)
                    put("renegotiate", true)
                })
            })
        }, MediaConstraints())
    }

    /**
     * Only notifies the requester; the requester clears its pending entry on receipt.
     */
    fun declineVideo(from: String) {
        sendJson(buildJsonObject { put("type", "video-decline"); put("to", from) })
    }

    /** Turn our camera on and tell [from] we accepted. @return false if capture failed. */
    fun acceptVideo(from: String): Boolean {
        // The camera is started before replying, so the peer is told we accepted only when our
        // video exists.
        if (!startLocalVideo()) return false
        sendJson(buildJsonObject { put("type", "video-accept"); put("to", from) })
        return true
    }

    /** Pause/resume sending the local camera. */
    @Synchronized
    fun setCameraEnabled(enabled: Boolean) {
        // Does nothing until local video has been started.
        val track = _localVideoTrack.value ?: return
        runCatching { track.setEnabled(enabled) }
        runCatching {
            // Capture is stopped as well as the track being disabled, so the camera is released
            // while paused.
            if (enabled) videoCapturer?.startCapture(CAPTURE_WIDTH, CAPTURE_HEIGHT, CAPTURE_FPS)
            else videoCapturer?.stopCapture()
        }
        // Sent without "to", unlike the targeted video messages.
        sendJson(buildJsonObject { put("type", "video-state"); put("enabled", enabled) })
    }

    /**
     * Does nothing before video starts. On success the reported facing updates `frontCamera`;
     * errors are ignored.
     */
    fun switchCamera() {
        videoCapturer?.switchCamera(object : CameraVideoCapturer.CameraSwitchHandler {
            override fun onCameraSwitchDone(isFront: Boolean) { _frontCamera.value = isFront }
            override fun onCameraSwitchError(error: String?) {}
        })
    }

    fun requestVideo() {
        // Sends the request to a single peer: the first connection in the map's iteration order,
        // or else the first known peer in the status map.
        val target = connections.keys.firstOrNull() ?: _peers.value.keys.firstOrNull() ?: return
        pendingVideoRequests.add(target)
        sendJson(buildJsonObject { put("type", "video-request"); put("to", target) })
    }

    /**
     * Unlike the request flow, this needs no consent: it starts the camera, broadcasts video-on,
     * and renegotiates with every connected peer.
     */
    fun startGroupVideo(): Boolean {
        if (!startLocalVideo()) return false
        sendJson(buildJsonObject { put("type", "video-state"); put("enabled", true) })
        for (peerId in connections.keys) renegotiate(peerId)
        return true
    }

    /**
     * All encoders, decoders and the camera helper share this one EGL context.
     */
    fun getEglContext(): EglBase.Context = RtcEgl.context

    /**
     * Only peer connections are dropped. The local audio and video tracks stay, so `createPeer`
     * re-attaches them after a reconnect.
     */
    private fun teardownAllPeers() {
        connections.keys.toList().forEach { connections.remove(it)?.runCatching { dispose() } }
        _remoteVideoTracks.value = emptyMap()
        _peers.value = emptyMap()
    }

    /** Close peers, stop capture, release WebRTC resources. Safe to call more than once. */
    @Synchronized
    fun close() {
        // Synchronized together with the closed check, so concurrent calls release resources only
        // once.
        if (closed) return
        closed = true
        val ws = session
        session = null
        // ws.close() suspends, so it runs in the socket's own scope instead of blocking this call:
        // a view model cleared right after the hang-up would cancel it in ours, unsent.
        if (ws != null) ws.launch { runCatching { ws.close() } }
        // Connections are disposed before the tracks they send, and the factory and audio module
        // only after everything created from them.
        connections.keys.toList().forEach { connections.remove(it)?.runCatching { dispose() } }
        val local = _localVideoTrack.value
        _localVideoTrack.value = null
        _remoteVideoTracks.value = emptyMap()
        videoCapturer?.runCatching { stopCapture() }
        videoCapturer?.runCatching { dispose() }
        surfaceHelper?.runCatching { dispose() }
        local?.runCatching { dispose() }
        videoSource?.runCatching { dispose() }
        videoCapturer = null
        surfaceHelper = null
        videoSource = null
        localTrack?.runCatching { dispose() }
        audioSource?.runCatching { dispose() }
        factory?.runCatching { dispose() }
        audioModule?.runCatching { release() }
        localTrack = null
        audioSource = null
        factory = null
        audioModule = null
        // Restores the audio routing to what it was before `start` changed it.
        audioManager.isSpeakerphoneOn = false
        audioManager.mode = previousAudioMode
    }

    /**
     * Messages are dropped when no socket is open. Each send runs in its own coroutine, and send
     * failures are ignored.
     */
    private fun sendJson(obj: JsonObject) {
        val ws = session ?: return
        scope.launch {
            runCatching { ws.send(Frame.Text(obj.toString())) }
        }
    }

    /**
     * Reacts only to successful creation; a failed create or set ends the negotiation chain
     * silently.
     */
    private fun createObserver(onCreated: (SessionDescription) -> Unit) = object : SdpObserver {
        override fun onCreateSuccess(desc: SessionDescription?) { desc?.let(onCreated) }
        override fun onCreateFailure(error: String?) {}
        override fun onSetSuccess() {}
        override fun onSetFailure(error: String?) {}
    }

    /**
     * Runs `onSet` only when the description was applied; failures are ignored.
     */
    private fun setObserver(onSet: () -> Unit) = object : SdpObserver {
        override fun onSetSuccess() { onSet() }
        override fun onSetFailure(error: String?) {}
        override fun onCreateSuccess(desc: SessionDescription?) {}
        override fun onCreateFailure(error: String?) {}
    }

    private companion object {
        /**
         * Shared by every audio and video track this engine adds.
         */
        private const val TRACK_STREAM_ID = "vicinity"
        /**
         * Capture format is 960×540 at 24 frames per second, used both when video starts and when
         * the camera is resumed.
         */
        private const val CAPTURE_WIDTH = 960
        private const val CAPTURE_HEIGHT = 540
        private const val CAPTURE_FPS = 24

        /**
         * Double-checked locking: the volatile read skips the lock once initialized, and the check
         * inside the lock stops two threads from both initializing.
         */
        @Volatile private var factoryInitialized = false
        fun ensureFactoryInitialized(context: Context) {
            if (factoryInitialized) return
            synchronized(this) {
                if (!factoryInitialized) {
                    PeerConnectionFactory.initialize(
                        PeerConnectionFactory.InitializationOptions.builder(
                            context.applicationContext,
                        ).createInitializationOptions(),
                    )
                    factoryInitialized = true
                }
            }
        }
    }
}
