package com.ixverix.vicinity.ui.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixverix.vicinity.data.ChatMessage
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.Reactions
import com.ixverix.vicinity.data.RoomPresence
import com.ixverix.vicinity.data.RoomWhisper
import com.ixverix.vicinity.data.Strings
import com.ixverix.vicinity.data.VicinityApi
import com.ixverix.vicinity.data.VoiceRecorder
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.collections.ArrayDeque
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** Room chat: live WebSocket with REST resync and an offline outbox. */
class RoomChatViewModel(
    private val api: VicinityApi,
    private val store: ProfileStore,
    appContext: Context,
    val roomId: String,
    val roomName: String,
    val roomTopic: String,
    val roomStarter: String = "",
    val roomCode: String = "",
) : ViewModel() {

    /**
     * Unknown fields from the server are ignored rather than failing the whole decode.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val myId = store.userId
    private val recorder = VoiceRecorder(appContext)

    private val _uiState = MutableStateFlow(
        RoomChatUiState(joined = store.hasJoinedRoom(roomId), muted = store.isRoomMuted(roomId)),
    )
    val uiState: StateFlow<RoomChatUiState> = _uiState.asStateFlow()

    private var session: DefaultClientWebSocketSession? = null
    private val outbox = ArrayDeque<JsonObject>()
    private val resolving = mutableSetOf<String>()

    /** Typing peers and the moment each indicator expires. */
    private val typingUntil = mutableMapOf<String, Long>()

    init {
        // Opening a room doesn't join it; a room joined earlier is re-announced here.
        if (store.hasJoinedRoom(roomId)) {
            viewModelScope.launch {
                runCatching { api.joinRoom(roomId, myId) }
            }
        }
        viewModelScope.launch { loadHistory() }
        viewModelScope.launch { connectLoop() }
        viewModelScope.launch { pollWhileOffline() }
        viewModelScope.launch { sweepTyping() }
        viewModelScope.launch { pollPresence() }
    }

    /**
     * A light poll for who is in the room now — cheaper than the full history poll:
     * no messages, no reactions, no typing.
     */
    private suspend fun pollPresence() {
        while (viewModelScope.isActive) {
            delay(PRESENCE_POLL_MS)
            // A failed poll keeps the last known presence instead of clearing it.
            val next = runCatching { api.roomPresence(roomId, myId) }.getOrNull() ?: continue
            // Only publish a change — a recomposing header is a small tax fired 5x a minute.
            _uiState.update { if (it.presence != next) it.copy(presence = next) else it }
        }
    }

    /**
     * Evicts typing entries that have gone quiet: each `typing` id's deadline refreshes
     * on ping and resets on `on:false`. The sweep is what stops a peer who killed their
     * app mid-keystroke from being "typing" forever.
     */
    private suspend fun sweepTyping() {
        while (viewModelScope.isActive) {
            delay(TYPING_SWEEP_MS)
            if (typingUntil.isEmpty()) continue
            val now = System.currentTimeMillis()
            // `filterValues` builds a new map, so removing from `typingUntil` below doesn't touch
            // the set being iterated.
            val expired = typingUntil.filterValues { it <= now }.keys
            if (expired.isNotEmpty()) {
                expired.forEach { typingUntil.remove(it) }
                publishTyping()
            }
        }
    }

    // MARK: — Typing

    private var lastTypingSentAt = 0L
    private var typingAnnounced = false

    /**
     * Reports that the viewer is composing, at most one `on:true` per
     * [TYPING_REFRESH_MS] — a fast typist's keystrokes all funnel through here.
     */
    fun notifyTyping() {
        val now = System.currentTimeMillis()
        // Throttle example: keystrokes at 0, 1, 2.9 and 3.1 s send `on:true` only at 0 and 3.1 s.
        // This keeps refreshes well inside the 6 s TTL.
        if (now - lastTypingSentAt < TYPING_REFRESH_MS) return
        lastTypingSentAt = now
        typingAnnounced = true
        sendTyping(on = true)
    }

    /** The viewer stopped composing: clear the peer-side indicator immediately. */
    fun stopTyping() {
        // Keeps `sendText` from sending `on:false` when no `on:true` went out.
        if (!typingAnnounced) return
        typingAnnounced = false
        // Cleared so the next keystroke after a stop announces immediately rather than waiting out
        // the throttle.
        lastTypingSentAt = 0L
        sendTyping(on = false)
    }

    /**
     * Typing is an ephemeral connection envelope, never a room message: no outbox
     * entry, no retry. Offline we simply don't send — indicators must not queue,
     * because a stale "typing…" replayed minutes later would lie.
     */
    private fun sendTyping(on: Boolean) {
        val s = session ?: return
        val envelope = buildJsonObject {
            put("action", "typing")
            put("on", on)
        }
        viewModelScope.launch { s.sendTyping(envelope) }
    }

    /**
     * Unlike event envelopes, a failed typing send has no fallback delivery path.
     */
    private suspend fun DefaultClientWebSocketSession.sendTyping(payload: JsonObject) {
        try {
            send(Frame.Text(payload.toString()))
        } catch (_: Exception) {
            // Typing events are best-effort; send failures are ignored.
        }
    }

    private fun publishTyping() {
        // Sorted so the list is comparable by content, and an unchanged set of typists never
        // triggers an update.
        val typing = typingUntil.keys.sorted()
        _uiState.update { if (it.typing != typing) it.copy(typing = typing) else it }
    }

    private suspend fun pollWhileOffline() {
        while (viewModelScope.isActive) {
            delay(POLL_INTERVAL_MS)
            val state = _uiState.value
            // Skipped while the initial load is still running, so two history requests don't
            // overlap.
            if (!state.connected && !state.loading) {
                loadHistory()
            }
        }
    }

    /**
     * Joins lazily, at the moment of first intent — called right before a send,
     * a voice upload and a reaction. Safe to call any number of times.
     */
    fun joinNow() {
        // Repeated calls after the first neither re-post the join nor touch the store.
        if (_uiState.value.joined) return
        store.markRoomJoined(roomId)
        _uiState.update { it.copy(joined = true) }
        viewModelScope.launch {
            runCatching { api.joinRoom(roomId, myId) }
        }
    }

    fun toggleMuted() {
        // The store flips the flag and returns the new value. A failed server call below leaves
        // the local state flipped.
        val muted = store.toggleMutedRoom(roomId)
        _uiState.update { it.copy(muted = muted) }
        viewModelScope.launch {
            runCatching { api.muteRoom(roomId, myId, muted) }
        }
    }

    /** Puts the group call in the room's timeline as it starts, so members can join from there. */
    fun startCall() {
        joinNow()
        sendEnvelope(
            buildJsonObject {
                put("action", "send")
                // Each message gets a fresh random reference.
                put("clientRef", UUID.randomUUID().toString())
                put("type", "call")
                put("text", "Group call")
            },
        )
    }

    fun isMine(message: ChatMessage): Boolean = message.sender == myId

    fun senderName(senderId: String): String =
        _uiState.value.senders[senderId]?.nickname ?: "Someone nearby"

    /** A typing peer's display name — roster first so this stays room-scoped. */
    fun typistName(userId: String): String =
        _uiState.value.presence.people.firstOrNull { it.id == userId }?.name
            ?: senderName(userId)

    // MARK: — Reactions

    fun hasReacted(messageId: String, emoji: String): Boolean =
        _uiState.value.reactions[messageId]?.get(emoji)?.contains(myId) == true

    // MARK: — Whispers

    /**
     * Sends a private whisper to [peerId] over the live socket. Whispers don't queue:
     * offline, the refusal is shown instead.
     */
    fun sendWhisper(peerId: String, text: String) {
        val trimmed = text.trim()
        if (trimmed.isEmpty()) return
        // Whispering to oneself is silently ignored.
        if (peerId == myId) return
        val s = session
        if (s != null) {
            val envelope = buildJsonObject {
                put("action", "whisper")
                put("to", peerId)
                put("text", trimmed)
                put("clientRef", UUID.randomUUID().toString())
            }
            viewModelScope.launch {
                try {
                    s.send(Frame.Text(envelope.toString()))
                } catch (e: Exception) {
                    _uiState.update {
                        it.copy(whisperError = Strings.get(store.appLanguage, "whisper.failUnavailable"))
                    }
                }
            }
            return
        }
        _uiState.update { it.copy(whisperError = Strings.get(store.appLanguage, "whisper.failOffline")) }
    }

    fun clearWhisperError() {
        _uiState.update { if (it.whisperError != null) it.copy(whisperError = null) else it }
    }

    /**
     * Sends a text message optimistically: the pending copy shows at once and the
     * server's echo replaces it by clientRef.
     */
    fun sendText(raw: String) {
        val trimmed = raw.trim()
        if (trimmed.isEmpty()) return
        joinNow()
        stopTyping()
        val clientRef = UUID.randomUUID().toString()
        val message = ChatMessage(
            id = "pending-$clientRef",
            sender = myId,
            type = "text",
            text = trimmed,
            createdAt = System.currentTimeMillis(),
        )
        _uiState.update {
            it.copy(messages = it.messages + UiChatMessage(message, pending = true))
        }
        sendEnvelope(
            buildJsonObject {
                put("action", "send")
                put("clientRef", clientRef)
                put("type", "text")
                put("text", trimmed)
            },
        )
    }

    // MARK: — Voice notes

    /** Returns whether recording actually started. */
    fun startVoice(): Boolean {
        // A second press while recording reports success without restarting the recorder.
        if (_uiState.value.recording) return true
        val started = recorder.start()
        _uiState.update {
            if (started) {
                it.copy(recording = true, recordingStartedAt = System.currentTimeMillis(), error = null)
            } else {
                it.copy(error = "Couldn't access the microphone.")
            }
        }
        return started
    }

    fun cancelVoice() {
        recorder.cancel()
        _uiState.update { it.copy(recording = false) }
    }

    fun finishVoice() {
        val audio = recorder.stop()
        _uiState.update { it.copy(recording = false) }
        if (audio == null) {
            _uiState.update { it.copy(error = "Voice note was too short.") }
            return
        }
        // Uploading is itself intent to be here.
        joinNow()
        viewModelScope.launch {
            _uiState.update { it.copy(sendingMedia = true) }
            try {
                val mediaId = api.uploadMedia(audio, "audio/mp4")
                // Voice sends have no pending placeholder, so the echo's `clientRef` removes
                // nothing and the message appears only once the server confirms it.
                val clientRef = UUID.randomUUID().toString()
                sendEnvelope(
                    buildJsonObject {
                        put("action", "send")
                        put("clientRef", clientRef)
                        put("type", "voice")
                        // Voice messages carry an empty text. The content is referenced by
                        // `mediaId`.
                        put("text", "")
                        put("mediaId", mediaId)
                        put("mime", "audio/mp4")
                    }
                )
                _uiState.update { it.copy(sendingMedia = false) }
            } catch (e: Exception) {
                _uiState.update { it.copy(sendingMedia = false, error = "Voice note didn't send. Try again.") }
            }
        }
    }

    fun clearError() = _uiState.update { it.copy(error = null) }

    private suspend fun loadHistory() {
        try {
            val response = api.roomHistory(roomId, myId)
            _uiState.update { state ->
                // Keep pending sends whose ids and clientRefs the history doesn't carry yet.
                val echoedIds = response.messages.map { it.id }.toSet()
                val clientRefs = response.messages.map { it.clientRef }.filter { it.isNotEmpty() }.toSet()
                // Live messages newer than the snapshot arrived while the request was in flight.
                val newest = response.messages.maxOfOrNull { it.createdAt }
                val stillPending = state.messages.filter {
                    it.pending && it.message.id !in echoedIds && it.message.id.removePrefix("pending-") !in clientRefs
                }
                // Seed the typing indicator from who the server says is typing.
                val typingDeadline = System.currentTimeMillis() + TYPING_TTL_MS
                // This lambda may run more than once if `update` retries. Clearing and refilling
                // `typingUntil` from the same snapshot gives the same result each time.
                typingUntil.clear()
                response.typing
                    .filter { it != myId }
                    .forEach { typingUntil[it] = typingDeadline }
                state.copy(
                    messages = response.messages.map { m ->
                        // Keep the in-memory copy for ids we already rendered.
                        state.messages.firstOrNull { it.message.id == m.id && !it.pending }
                            ?: UiChatMessage(m)
                    } + state.messages.filter {
                        !it.pending && it.message.id !in echoedIds &&
                            (newest == null || it.message.createdAt > newest)
                    } + stillPending,
                    // Reactions and presence ride the snapshot too.
                    reactions = Reactions.group(response.reactions),
                    loading = false,
                    typing = typingUntil.keys.sorted(),
                    presence = response.presence,
                )
            }
            response.messages.map { it.sender }.distinct().forEach(::resolveSender)
        } catch (e: Exception) {
            // `loading` is only true until the first load finishes, so only the initial failure is
            // shown. Later poll failures stay silent.
            if (_uiState.value.loading) {
                _uiState.update { it.copy(loading = false, error = "Couldn't load the room.") }
            }
        }
    }

    // MARK: — Socket

    @Volatile
    private var lastFrameAt = 0L

    private suspend fun connectLoop() {
        var backoffMs = 1_000L
        while (viewModelScope.isActive) {
            var watchdog: Job? = null
            try {
                val ws = api.roomSession(roomId, myId)
                session = ws
                lastFrameAt = System.currentTimeMillis()
                _uiState.update { it.copy(connected = true) }
                // Launched separately so the incoming loop starts at once instead of waiting for
                // the REST resync.
                viewModelScope.launch { loadHistory() } // covers anything missed while down
                backoffMs = 1_000L
                // Queued envelopes go out before the watchdog starts and before incoming frames
                // are read. If one fails, the rest stay queued for the next connection.
                flushOutbox(ws)
                // Ping and cut the socket once it goes silent, so the incoming loop below
                // ends and the normal backoff reconnects.
                watchdog = viewModelScope.launch { keepAlive(ws) }
                for (frame in ws.incoming) {
                    // Any frame counts as life, including non-text frames that are otherwise
                    // ignored, so the watchdog only fires on real silence.
                    lastFrameAt = System.currentTimeMillis()
                    if (frame is Frame.Text) handleIncoming(frame.readText())
                }
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (e: Exception) {
                Log.w("Tela/room", "room socket dropped: ${e.javaClass.simpleName}: ${e.message}")
            } finally {
                // Runs even on cancellation, so a watchdog never outlives its socket.
                watchdog?.cancel()
            }
            // After a drop, typing state is wiped on both sides of the throttle. Peers' indicators
            // can't linger, and the viewer's next keystroke sends `on:true` immediately.
            session = null
            typingUntil.clear()
            typingAnnounced = false
            lastTypingSentAt = 0L
            _uiState.update { it.copy(connected = false, typing = emptyList()) }
            delay(backoffMs)
            // Backoff runs 1 s, 2 s, 4 s, 8 s, then stays at 10 s. Any successful connect resets
            // it to 1 s.
            backoffMs = (backoffMs * 2).coerceAtMost(10_000L)
        }
    }

    /**
     * Pings every [PING_INTERVAL_MS] and closes the socket once no frame has arrived
     * for [SILENCE_LIMIT_MS] or a ping fails, so a dead transport gets reconnected
     * instead of hanging.
     */
    private suspend fun keepAlive(ws: DefaultClientWebSocketSession) {
        while (true) {
            delay(PING_INTERVAL_MS)
            val silentMs = System.currentTimeMillis() - lastFrameAt
            // The check only runs after each 25 s ping delay. With a 70 s limit, a dead socket is
            // cut between 70 and 95 s after its last frame.
            if (silentMs > SILENCE_LIMIT_MS) {
                Log.w("Tela/room", "room socket silent for ${silentMs}ms — reconnecting")
                // Closing the socket ends iteration over `ws.incoming` in `connectLoop`, which
                // then falls through to the normal reconnect path.
                runCatching { ws.close() }
                return
            }
            try {
                ws.send(Frame.Text("ping"))
            } catch (e: Exception) {
                Log.w("Tela/room", "room keepalive failed: ${e.javaClass.simpleName}")
                runCatching { ws.close() }
                return
            }
        }
    }

    private suspend fun flushOutbox(ws: DefaultClientWebSocketSession) {
        while (true) {
            // The lock covers only the queue operations, never the suspending send. An envelope is
            // taken out first, and on failure it goes back to the front, so queue order survives a
            // failed flush.
            val next = synchronized(outbox) { outbox.removeFirstOrNull() } ?: return
            try {
                ws.send(Frame.Text(next.toString()))
            } catch (e: Exception) {
                synchronized(outbox) { outbox.addFirst(next) }
                return
            }
        }
    }

    private fun handleIncoming(text: String) {
        val obj = try {
            // Text that isn't a JSON object is dropped without effect.
            json.parseToJsonElement(text).jsonObject
        } catch (e: Exception) {
            return
        }
        when (obj["kind"]?.jsonPrimitive?.content) {
            "message" -> {
                val message = try {
                    // A missing `message` becomes the string "null", which fails to decode and
                    // drops the frame.
                    json.decodeFromString(ChatMessage.serializer(), obj["message"].toString())
                } catch (e: Exception) {
                    return
                }
                val clientRef = obj["clientRef"]?.jsonPrimitive?.content
                _uiState.update { state ->
                    // Echo of our own send: swap the pending copy for the real one.
                    val withoutPending = if (clientRef != null) {
                        // Only an echo of our own send carries `clientRef`. Other messages skip
                        // this filter.
                        state.messages.filterNot { it.message.id == "pending-$clientRef" }
                    } else state.messages
                    // The same message can already be present, from history or from the HTTP
                    // fallback. In that case the state is left untouched, so it is never shown
                    // twice.
                    if (withoutPending.any { it.message.id == message.id }) {
                        state
                    } else {
                        state.copy(messages = withoutPending + UiChatMessage(message))
                    }
                }
                resolveSender(message.sender)
            }
            "typing" -> {
                val typist = obj["userId"]?.jsonPrimitive?.contentOrNull ?: return
                if (typist == myId) return // our own echo never types at us
                // Anything but the literal "false" counts as on, including a missing `on` field.
                val on = obj["on"]?.jsonPrimitive?.contentOrNull != "false"
                if (on) {
                    typingUntil[typist] = System.currentTimeMillis() + TYPING_TTL_MS
                    resolveSender(typist)
                } else {
                    // Nothing to publish if this user wasn't shown as typing.
                    if (typingUntil.remove(typist) == null) return
                }
                publishTyping()
            }
            "reaction" -> {
                val messageId = obj["messageId"]?.jsonPrimitive?.contentOrNull ?: return
                val emoji = obj["emoji"]?.jsonPrimitive?.contentOrNull ?: return
                val userId = obj["userId"]?.jsonPrimitive?.contentOrNull ?: return
                // As with typing, a missing or non-"false" `on` adds the reaction.
                val on = obj["on"]?.jsonPrimitive?.contentOrNull != "false"
                applyReaction(messageId, emoji, userId, on)
            }
            "whisper" -> {
                // Reaches exactly the sender and the recipient.
                val whisper = try {
                    obj["whisper"]?.let {
                        json.decodeFromJsonElement(RoomWhisper.serializer(), it)
                    }
                } catch (e: Exception) {
                    return
                } ?: return
                appendWhisper(whisper)
            }
            "whisperFail" -> {
                // Unknown or missing reason codes fall back to the generic unavailable text.
                val code = obj["reason"]?.jsonPrimitive?.contentOrNull ?: ""
                // Stored as the text resolved through `Strings`, like every other label.
                val key = when (code) {
                    "tooFast" -> "whisper.failFast"
                    "left" -> "whisper.failLeft"
                    "empty" -> "whisper.failEmpty"
                    else -> "whisper.failUnavailable"
                }
                _uiState.update {
                    it.copy(whisperError = Strings.get(store.appLanguage, key))
                }
            }
            "presence" -> {
                // Pushed on joins and leaves, so the member line doesn't wait for the next poll.
                val next = try {
                    obj["presence"]?.let {
                        json.decodeFromJsonElement(RoomPresence.serializer(), it)
                    }
                } catch (e: Exception) {
                    return
                } ?: return
                _uiState.update { if (it.presence != next) it.copy(presence = next) else it }
            }
            "expired" -> {
                val ids = try {
                    obj["ids"]?.jsonArray
                        ?.mapNotNull { it.jsonPrimitive.contentOrNull }
                        ?.toSet()
                } catch (e: Exception) {
                    null
                } ?: return
                _uiState.update { state ->
                    state.copy(
                        messages = state.messages.filterNot { it.message.id in ids },
                        reactions = state.reactions - ids,
                    )
                }
            }
            "error" -> {
                val message = obj["message"]?.jsonPrimitive?.contentOrNull ?: "Something went wrong."
                // A rejected pending send rolls back rather than lingering forever.
                _uiState.update { state ->
                    state.copy(
                        messages = state.messages.filterNot { it.pending },
                        error = message,
                    )
                }
            }
        }
    }

    /**
     * Lands a whisper in this viewer's conversation with the other party — keyed by
     * peer, so both copies of a whisper group under the same conversation.
     *
     * Deduped by id because the same whisper can arrive more than once.
     */
    private fun appendWhisper(whisper: RoomWhisper) {
        // The conversation key is always the other party, whether this whisper was sent or
        // received by the viewer.
        val peer = if (whisper.from == myId) whisper.to else whisper.from
        if (peer.isBlank()) return
        _uiState.update { state ->
            val thread = state.whispers[peer].orEmpty()
            if (thread.any { it.id == whisper.id }) {
                state
            } else {
                state.copy(whispers = state.whispers + (peer to (thread + whisper)))
            }
        }
        resolveSender(whisper.from)
    }

    /**
     * Toggles the viewer's reaction optimistically. A viewer holds at most three
     * different emoji on one message; a further press is refused with an explanation.
     */
    fun toggleReaction(messageId: String, emoji: String) {
        if (messageId.isBlank() || emoji !in Reactions.PALETTE) return
        // Optimistic messages have no server id to react to yet.
        if (messageId.startsWith("pending-")) return
        val adding = !hasReacted(messageId, emoji)
        if (adding) {
            val mine = _uiState.value.reactions[messageId]
                ?.values?.count { myId in it } ?: 0
            // Counts the emoji on this message whose user set holds the viewer. With three already
            // held, a fourth is refused, while removing one is always allowed.
            if (mine >= Reactions.MAX_PER_USER) {
                _uiState.update { it.copy(error = Strings.get(store.appLanguage, "chat.reactionLimit")) }
                return
            }
        }
        applyReaction(messageId, emoji, myId, adding)
        // Reacting counts as joining the room.
        joinNow()
        val envelope = buildJsonObject {
            put("action", "react")
            put("messageId", messageId)
            put("emoji", emoji)
            put("on", adding)
        }
        val s = session
        // Reactions aren't queued offline: without a socket they go over HTTP, and only when that
        // fails too is the optimistic toggle undone.
        viewModelScope.launch { s.toggleReaction(envelope, messageId, emoji, adding) }
    }

    /**
     * Sends a reaction toggle over the socket, falling back to HTTP when there
     * is no socket or the live send fails. If the HTTP call fails as well, the
     * optimistic change is rolled back.
     */
    private suspend fun DefaultClientWebSocketSession?.toggleReaction(
        envelope: JsonObject,
        messageId: String,
        emoji: String,
        on: Boolean,
    ) {
        if (this != null) {
            try {
                send(Frame.Text(envelope.toString()))
                // A successful socket send ends here; HTTP runs only without a socket or after a
                // socket failure.
                return
            } catch (e: Exception) {
                Log.w("Tela/room", "reaction socket send failed: ${e.javaClass.simpleName}")
            }
        }
        // A socket failure alone never rolls back; only an HTTP failure undoes the optimistic change.
        try {
            api.reactToRoomMessage(
                roomId,
                myId,
                messageId,
                emoji,
                on,
            )
        } catch (e: Exception) {
            Log.w("Tela/room", "reaction http failed: ${e.javaClass.simpleName}")
            // Roll back: apply the exact inverse of the optimistic change.
            applyReaction(messageId, emoji, myId, !on)
        }
    }

    private fun applyReaction(messageId: String, emoji: String, userId: String, on: Boolean) =
        _uiState.update {
            it.copy(reactions = Reactions.apply(it.reactions, messageId, emoji, userId, on))
        }

    private fun resolveSender(userId: String) {
        // `resolving` is never cleared. Each id is looked up at most once per view model, even
        // when the lookup returns null.
        if (userId == myId || userId in _uiState.value.senders || !resolving.add(userId)) return
        viewModelScope.launch {
            api.lookup(userId)?.let { person ->
                _uiState.update { it.copy(senders = it.senders + (userId to person)) }
            }
        }
    }

    // MARK: — Sending helpers

    private fun sendEnvelope(payload: JsonObject) {
        val s = session
        if (s == null) {
            deliverWithoutSocket(payload)
            return
        }
        viewModelScope.launch { s.sendEnvelope(payload) }
    }

    /**
     * Sends a pre-built event envelope over the live socket, or - if the send
     * fails - hands it to the view model's delivery path that does not use the
     * socket.
     */
    private suspend fun DefaultClientWebSocketSession.sendEnvelope(payload: JsonObject) {
        try {
            send(Frame.Text(payload.toString()))
        } catch (_: Exception) {
            // A failed send does not drop the event; the same payload goes out by the non-socket path.
            deliverWithoutSocket(payload)
        }
    }

    private fun deliverWithoutSocket(payload: JsonObject) {
        val action = payload["action"]?.jsonPrimitive?.contentOrNull
        if (action != "send") {
            // Only `send` has an HTTP fallback. Any other action waits in the outbox for the next
            // socket.
            queueEnvelope(payload)
            return
        }
        // HTTP fallback so a flaky socket never blocks the user from sending.
        viewModelScope.launch {
            try {
                val message = api.sendRoomMessage(roomId, myId, payload)
                val clientRef = payload["clientRef"]?.jsonPrimitive?.contentOrNull
                _uiState.update { state ->
                    state.copy(
                        messages = state.messages.filterNot {
                            // Removes both the pending copy and any copy with the same id already
                            // delivered by the socket echo, then appends the server's message
                            // once. If `clientRef` is null, the pending match is `pending-null`,
                            // which no message carries.
                            it.message.id == "pending-$clientRef" || it.message.id == message.id
                        } + UiChatMessage(message),
                    )
                }
                resolveSender(message.sender)
            } catch (e: Exception) {
                Log.w("Tela/room", "http send failed: ${e.javaClass.simpleName}")
                // The message stays pending on screen while its envelope waits in the outbox. The
                // next connect resends it.
                queueEnvelope(payload)
                _uiState.update { it.copy(error = Strings.get(store.appLanguage, "chat.queued")) }
            }
        }
    }

    private fun queueEnvelope(payload: JsonObject) {
        synchronized(outbox) {
            outbox.addLast(payload)
            // The outbox holds at most 50 envelopes. When a 51st is added, the oldest is dropped,
            // so the first queued sends are the ones lost during a long outage.
            while (outbox.size > 50) outbox.removeFirst()
        }
    }

    override fun onCleared() {
        // A recording must never outlive the page.
        recorder.cancel()
        val s = session
        // Cleared first so no other path picks up a socket that is about to close.
        session = null
        // In the socket's own scope: ours is already cancelled when onCleared runs.
        if (s != null) s.launch { s.closeSocket() }
        super.onCleared()
    }

    /**
     * Best-effort close used on clear; any failure is swallowed.
     */
    private suspend fun DefaultClientWebSocketSession.closeSocket() {
        // Catches Throwable, not just Exception, so no close failure escapes clearing.
        try {
            close()
        } catch (_: Throwable) {
        }
    }

    private companion object {
        // A socket with no frames for SILENCE_LIMIT_MS is treated as dead.
        const val PING_INTERVAL_MS = 25_000L
        const val SILENCE_LIMIT_MS = 70_000L
        // Resync while the socket is down so the timeline fills in without a reconnect.
        const val POLL_INTERVAL_MS = 5_000L
        // Room composing indicators: refresh must beat ttl by a wide margin or the
        // indicator flickers; sweep bounds how long a silent peer can linger.
        const val TYPING_TTL_MS = 6000L
        /**
         * With a 6 s TTL and 3 s refresh, a peer typing steadily never expires. One who goes quiet
         * disappears 6 to 7 s after their last ping, which is the TTL plus up to one sweep.
         */
        const val TYPING_REFRESH_MS = 3000L
        const val TYPING_SWEEP_MS = 1000L
        // How often the members list is refreshed.
        const val PRESENCE_POLL_MS = 12_000L
    }
}
