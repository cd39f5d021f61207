package com.ixverix.vicinity.ui.viewmodels

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixverix.vicinity.AppGraph
import com.ixverix.vicinity.data.Backend
import com.ixverix.vicinity.data.ChatMessage
import com.ixverix.vicinity.data.CryptoBox
import com.ixverix.vicinity.data.Diagnostics
import com.ixverix.vicinity.data.ListingRef
import com.ixverix.vicinity.data.NotificationHelper
import com.ixverix.vicinity.data.Person
import com.ixverix.vicinity.data.PlatformCompat
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.ScreenshotBus
import com.ixverix.vicinity.data.SensitiveContent
import com.ixverix.vicinity.data.Translator
import com.ixverix.vicinity.data.VicinityApi
import com.ixverix.vicinity.data.VoiceRecorder
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.io.ByteArrayOutputStream
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.util.UUID
import javax.crypto.spec.SecretKeySpec

class ChatViewModel(
    internal val api: VicinityApi,
    private val profileStore: ProfileStore,
    private val appContext: Context,
    val peer: Person,
    val listing: ListingRef?,
) : ViewModel() {

    private val json = Json { ignoreUnknownKeys = true }
    internal val myUserId = profileStore.userId
    // Unscoped id used for key derivation, so messages encrypted before the
    // listing scope existed remain readable in main chat.
    private val directConvoId = Backend.convoId(myUserId, peer.id)
    /**
     * Listing chats use a separate conversation scoped to the listing. Other chats use the direct
     * id.
     */
    val convoId: String = listing?.let { Backend.marketConvoId(myUserId, peer.id, it.id) } ?: directConvoId
    val displayName: String = when {
        listing == null -> peer.nickname
        // When the listing's seller is someone other than the peer, the peer is the buyer. A blank
        // sellerId falls through to "Seller".
        listing.sellerId.isNotBlank() && listing.sellerId != peer.id -> "Buyer"
        else -> "Seller"
    }
    private val cryptoBox: CryptoBox = AppGraph.crypto
    // Current key first, then the unscoped (pre-listing) key for backwards compatibility.
    private var sharedKeys: List<SecretKeySpec> = emptyList()
    private var sessionKey: SecretKeySpec? = null

    internal val _uiState = MutableStateFlow(
        ChatUiState(
            emptyList(),
            0,
            false,
            0L,
            false,
            true,
            false,
            null,
            false,
            false,
            false,
            false,
            false,
            0L,
            false,
            false,
            0,
            null,
            false,
        ),
    )
    val uiState: StateFlow<ChatUiState> = _uiState.asStateFlow()

    private var socketSession: DefaultClientWebSocketSession? = null
    // When frames last arrived so the watchdog can spot a socket that died
    // without a clean close.
    @Volatile private var lastActivityAt = 0L
    // Frames queued while offline; flushed on reconnect.
    private val outbox = ArrayDeque<JsonObject>()
    // Cuts the reconnect backoff short when signalled.
    private val reconnectSignal = Channel<Unit>(Channel.CONFLATED)
    private var typingTimer: Job? = null
    // Whether the chat is on screen; gates read receipts and notifications.
    var isForeground = false
    private val notifier = NotificationHelper(appContext)
    private val voiceRecorder = VoiceRecorder(appContext)
    /**
     * API 31+ gets the vibrator from VibratorManager; older versions use the deprecated service.
     */
    private val vibrator: Vibrator? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        (
            appContext.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as?
                VibratorManager
            )?.defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        appContext.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    }

    init {
        // Keys are derived before the coroutines below start, so the first history load can
        // already decrypt `enc1:` messages when the peer's public key is known.
        deriveSharedKeys(peer.publicKey)
        viewModelScope.launch { loadHistory() }
        viewModelScope.launch { connectLoop() }
        viewModelScope.launch { pruneExpired() }
        viewModelScope.launch { refreshHistoryPeriodically() }
        viewModelScope.launch { refreshReadState() }
        viewModelScope.launch { resolvePeerKey() }
        viewModelScope.launch { observeScreenshots() }
        viewModelScope.launch { profileStore.languageFlow.collect(LanguageChangeCollector(this@ChatViewModel)) }
    }

    /** Keeps the chat connected, retrying with exponential backoff capped at 10 s. */
    private suspend fun connectLoop() {
        var backoffMs = 1_000L
        while (viewModelScope.isActive) {
            try {
                val session = api.chatSession(convoId, myUserId)
                // The session is stored before connected flips to true. Senders waiting on
                // connected in dispatchOutgoing then find it through sendFrame.
                socketSession = session
                // A successful connect resets the backoff, so the next drop retries after 1 s
                // again.
                backoffMs = 1_000L
                lastActivityAt = System.currentTimeMillis()
                Diagnostics.recordSocketConnected()
                _uiState.update {
                    it.copy(connected = true, failedAttempts = 0, socketError = null, showConnectionDetail = false)
                }
                sendReadReceipt()
                // The history loads before queued frames go out and the socket's frames are read:
                // its snapshot replaces the list, so it must not be older than a message the socket
                // delivers.
                loadHistory()
                // Queued frames go out only after the session is stored and the state says
                // connected.
                flushQueue(session)
                val heartbeat = viewModelScope.launch { keepAlive(session) }
                try {
                    for (frame in session.incoming) {
                        // Any frame, not just text, counts as activity for the keepAlive idle
                        // check. Only text frames are parsed.
                        lastActivityAt = System.currentTimeMillis()
                        if (frame is Frame.Text) handleServerEvent(frame.readText())
                    }
                } finally {
                    // Stops pinging this session once its incoming stream ends, whether it closed
                    // cleanly or threw.
                    heartbeat.cancel()
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so clearing the ViewModel ends the loop instead of
                // counting as a dropped socket.
                throw e
            } catch (e: Exception) {
                Log.w("Tela/chat", "chat socket dropped: ${e.javaClass.simpleName}: ${e.message}")
                Diagnostics.recordSocketError(e)
                _uiState.update { it.copy(socketError = "${e.javaClass.simpleName}: ${e.message ?: "no detail"}") }
            }
            socketSession = null
            Diagnostics.recordSocketClosed()
            _uiState.update { it.copy(connected = false, failedAttempts = it.failedAttempts + 1) }
            // Waits out the backoff, but a value on reconnectSignal ends the wait early. Backoff
            // runs 1 s, 2 s, 4 s, 8 s, then stays at 10 s.
            withTimeoutOrNull(backoffMs) { reconnectSignal.receive() }
            backoffMs = (backoffMs * 2).coerceAtMost(10_000L)
        }
    }

    /**
     * Pings the socket and closes it if nothing has come back for too long, so connectLoop
     * can rebuild a connection that looks open but is dead.
     */
    private suspend fun keepAlive(session: DefaultClientWebSocketSession) {
        while (true) {
            // The idle check runs every 25 s and only incoming frames reset it. With the last
            // frame at t=0, checks at 25 s and 50 s pass, and the check at 75 s closes the socket.
            delay(25_000)
            val idle = System.currentTimeMillis() - lastActivityAt
            if (idle > 70_000) {
                Log.w("Tela/chat", "chat socket silent for ${idle}ms, reconnecting")
                // Closing ends the incoming loop in connectLoop, which then reconnects.
                runCatching { session.close() }
                return
            }
            try {
                session.send(Frame.Text("ping"))
            } catch (e: Exception) {
                Log.w("Tela/chat", "chat keepalive failed: ${e.javaClass.simpleName}")
                runCatching { session.close() }
                return
            }
        }
    }

    /** Drops messages whose disappearance time has passed, checking once a second. */
    private suspend fun pruneExpired() {
        while (viewModelScope.isActive) {
            delay(1_000)
            val now = System.currentTimeMillis()
            // Messages with no expiresAt never expire. The update is skipped when nothing is due.
            if (_uiState.value.messages.any { m -> m.message.expiresAt?.let { it <= now } == true }) {
                _uiState.update { state ->
                    state.copy(messages = state.messages.filter { m -> m.message.expiresAt?.let { it > now } ?: true })
                }
            }
        }
    }

    /** Polls history every 5 s while the socket is down, the first load is done and the chat is on screen. */
    private suspend fun refreshHistoryPeriodically() {
        while (viewModelScope.isActive) {
            delay(5_000)
            val state = _uiState.value
            // While connected the socket delivers messages live. While the first load is still
            // running, polling would duplicate it.
            if (!state.connected && !state.loading && isForeground) {
                loadHistory()
            }
        }
    }

    /** Keeps read receipts fresh without reconnecting the live stream. */
    private suspend fun refreshReadState() {
        while (viewModelScope.isActive) {
            delay(10_000)
            if (_uiState.value.connected) {
                sendReadReceipt()
            }
        }
    }

    /** Fetches the peer's public key when none was available, then decrypts the messages already shown. */
    private suspend fun resolvePeerKey() {
        // Nothing to do when a key was already derived from peer.publicKey.
        if (sessionKey != null) return
        val key = api.lookup(peer.id)?.publicKey ?: return
        if (key.isBlank()) return
        deriveSharedKeys(key)
        if (sessionKey != null) {
            // Only messages whose text still starts with `enc1:` are changed by decryptIfNeeded.
            _uiState.update { s -> s.copy(messages = s.messages.map { it.copy(message = decryptIfNeeded(it.message)) }) }
            // Messages already shown as the placeholder are decrypted again from a fresh history load.
            loadHistory()
        }
    }

    /** Tells the peer with a system message when a screenshot is taken. */
    private suspend fun observeScreenshots() {
        ScreenshotBus.events.collect {
            // This frame carries no clientRef or text.
            sendFrame(buildJsonObject { put("action", "send"); put("type", "system") })
        }
    }

    /** Derives the per-conversation keys and flips the encrypted-chat indicator. */
    private fun deriveSharedKeys(publicKey: String) {
        // With no key, decryptIfNeeded tries nothing and shows every `enc1:` text as the encrypted
        // placeholder.
        if (publicKey.isBlank()) {
            sharedKeys = emptyList()
            sessionKey = null
            _uiState.update { it.copy(encrypted = false) }
            return
        }
        val current = cryptoBox.sharedKey(publicKey, convoId)
        val keys = buildList {
            current?.let(::add)
            // The unscoped key is only added for listing chats. A direct chat holds one key.
            if (convoId != directConvoId) cryptoBox.sharedKey(publicKey, directConvoId)?.let(::add)
        }
        sharedKeys = keys
        // Only the scoped key counts for the encrypted indicator; the fallback key is used just
        // for reading.
        sessionKey = current
        _uiState.update { it.copy(encrypted = current != null) }
    }

    private fun sendRead() = sendFrame(buildJsonObject { put("action", "read") })

    /** Handles a frame while the socket is down: messages wait for the next connect, other actions are queued. */
    internal fun dispatchOutgoing(obj: JsonObject) {
        // Non-send actions go to the capped outbox. Send frames each suspend in their own
        // coroutine until connected, outside the cap.
        if (obj["action"]?.jsonPrimitive?.contentOrNull != "send") {
            enqueue(obj)
            return
        }
        viewModelScope.launch {
            _uiState.first { it.connected }
            sendFrame(obj)
        }
    }

    /** Turns media sharing off for this conversation. */
    fun sendMediaOff() {
        sendFrame(buildJsonObject { put("action", "mediaOff") })
        _uiState.update { it.copy(mediaEnabled = false, mediaRequestByMe = false, mediaRequestByPeer = false) }
    }

    private fun sendReadReceipt() {
        if (isForeground) sendRead()
    }

    private fun enqueue(obj: JsonObject) {
        val action = obj["action"]?.jsonPrimitive?.contentOrNull
        // Typing and read frames are transient and never replayed.
        if (action == "typing" || action == "read") return
        val size = synchronized(outbox) {
            outbox.addLast(obj)
            // Cap the queue so a flood of actions can't grow without bound while offline.
            while (outbox.size > 50) outbox.removeFirst()
            outbox.size
        }
        Diagnostics.recordQueueDepth(size)
    }

    private suspend fun flushQueue(session: DefaultClientWebSocketSession) {
        while (true) {
            // The lock is held only to take the frame, never across the suspending send.
            val obj = synchronized(outbox) { outbox.removeFirstOrNull() }
            if (obj == null) {
                Diagnostics.recordQueueDepth(0)
                return
            }
            try {
                session.send(Frame.Text(obj.toString()))
            } catch (e: Exception) {
                // Put it back at the front and stop; the next reconnect retries in order.
                val size = synchronized(outbox) {
                    // Returning the frame to the front keeps send order across reconnects.
                    outbox.addFirst(obj)
                    outbox.size
                }
                Diagnostics.recordQueueDepth(size)
                return
            }
        }
    }

    private suspend fun loadHistory() {
        try {
            val history = api.history(convoId, myUserId)
            // The peer seen-time is whichever of readA/readB belongs to them.
            val peerReadAt = if (peer.id == convoId.split("~").getOrElse(0) { "" }) history.readA else history.readB
            _uiState.update { s ->
                val serverIds = history.messages.map { it.id }.toSet()
                val merged = history.messages.map { m ->
                    val decrypted = decryptIfNeeded(m)
                    // A confirmed message already on screen keeps its UI fields, such as a
                    // translation. Only its message is replaced with the freshly decrypted copy.
                    val existing = s.messages.firstOrNull { it.message.id == m.id && !it.pending }
                    existing?.copy(message = decrypted) ?: UiChatMessage(decrypted)
                }
                val clientRefs = history.messages.map { it.clientRef }.filter { it.isNotEmpty() }.toSet()
                // Optimistic copies the server hasn't confirmed yet stay after the server's messages.
                val stillPending = s.messages.filter {
                    // Pending copies use the id "pending-<clientRef>". A copy is dropped once the
                    // server lists that clientRef or id.
                    it.pending && it.message.id !in serverIds && it.message.id.removePrefix("pending-") !in clientRefs
                }
                s.copy(
                    messages = merged + stillPending,
                    ttlSeconds = history.ttlSeconds,
                    peerReadAt = peerReadAt,
                    loading = false,
                    mediaEnabled = history.mediaEnabled,
                    mediaRequestByMe = history.mediaRequestBy == myUserId,
                    mediaRequestByPeer = history.mediaRequestBy == peer.id,
                    blocked = history.blocked,
                )
            }
            sendReadReceipt()
            autoTranslate()
        } catch (e: Exception) {
            // The error is shown only when the first load fails. Later poll failures leave the
            // current state alone.
            _uiState.update { state ->
                if (state.loading) state.copy(loading = false, error = "Couldn't load messages.") else state
            }
        }
    }

    private fun handleServerEvent(text: String) {
        // Frames that are not a JSON object, or that lack "kind", are ignored.
        val obj = try { json.parseToJsonElement(text).jsonObject } catch (e: Exception) { return }
        when (obj["kind"]?.jsonPrimitive?.content ?: return) {
            "message" -> {
                val message = try {
                    decryptIfNeeded(
                        json.decodeFromString(ChatMessage.serializer(), obj["message"].toString()),
                    )
                } catch (e: Exception) {
                    return
                }
                val clientRef = obj["clientRef"]?.jsonPrimitive?.content
                _uiState.update { state ->
                    // Drop the optimistic pending copy and append; a message already present leaves the state as is.
                    val keep = clientRef?.let { ref ->
                        state.messages.filter { it.message.id != "pending-$ref" }
                    } ?: state.messages
                    // A message id already present leaves the state untouched.
                    if (keep.any { it.message.id == message.id }) {
                        state
                    } else {
                        state.copy(
                            messages = keep + UiChatMessage(message),
                            peerTyping = if (message.sender == peer.id) false else state.peerTyping,
                        )
                    }
                }
                if (message.sender == peer.id) {
                    autoTranslate()
                    if (isForeground) {
                        // When on screen, history is reloaded so the peer's message and read state
                        // match the server.
                        viewModelScope.launch { loadHistory() }
                        sendReadReceipt()
                    }
                    vibrator?.let {
                        // API 26+ vibrates through PlatformCompat.oneShotVibration(); older
                        // devices take a plain 30 ms duration.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            it.vibrate(PlatformCompat.oneShotVibration())
                        } else {
                            @Suppress("DEPRECATION")
                            it.vibrate(30)
                        }
                    }
                    if (!isForeground) {
                        val body = when (message.type) {
                            "image" -> "Sent you a photo"
                            "video" -> "Sent you a video"
                            "voice" -> "Sent you a voice note"
                            "call" -> "📞 Started a voice call. Tap to join"
                            "system" -> "📸 Took a screenshot"
                            else -> if (
                                SensitiveContent.isSexual(message.text) &&
                                !profileStore.hasSensitiveConsent(convoId)
                            ) {
                                "New message"
                            } else {
                                message.text
                            }
                        }
                        val title = listing?.let { "$displayName · ${it.title}" } ?: peer.nickname
                        notifier.showMessageNotification(title, body, convoId)
                    }
                }
            }

            "typing" -> if (obj["userId"]?.jsonPrimitive?.content == peer.id) {
                _uiState.update { it.copy(peerTyping = true) }
                // Restarting the timer on each typing frame clears the indicator 5 s after the
                // peer's last one.
                typingTimer?.cancel()
                typingTimer = viewModelScope.launch {
                    delay(5_000)
                    _uiState.update { it.copy(peerTyping = false) }
                }
            }

            "read" -> if (obj["reader"]?.jsonPrimitive?.content == peer.id) {
                // A missing or unparseable "at" counts as now.
                val at = obj["at"]?.jsonPrimitive?.content?.toLongOrNull() ?: System.currentTimeMillis()
                // maxOf keeps the seen-time from moving backwards when receipts arrive out of
                // order.
                _uiState.update { it.copy(peerReadAt = maxOf(it.peerReadAt, at)) }
            }

            "ttl" -> {
                // A missing "seconds" means no timer (0).
                val seconds = obj["seconds"]?.jsonPrimitive?.int ?: 0
                _uiState.update { it.copy(ttlSeconds = seconds) }
            }

            "blocked" -> _uiState.update { it.copy(blocked = true) }

            "media" -> {
                // A missing "enabled" counts as off. An empty requester matches neither user, so
                // both request flags clear.
                val enabled = obj["enabled"]?.jsonPrimitive?.booleanOrNull ?: false
                val requester = obj["requestBy"]?.jsonPrimitive?.contentOrNull.orEmpty()
                _uiState.update {
                    it.copy(
                        mediaEnabled = enabled,
                        mediaRequestByMe = requester == myUserId,
                        mediaRequestByPeer = requester == peer.id,
                    )
                }
            }

            "error" -> {
                val message = obj["message"]?.jsonPrimitive?.contentOrNull ?: "Something went wrong."
                // A server error drops every optimistic pending copy, not just one.
                _uiState.update { state ->
                    state.copy(messages = state.messages.filter { !it.pending }, error = message)
                }
            }

            "expiry" -> {
                val ids = obj["ids"]?.jsonArray?.mapNotNull { it.jsonPrimitive.contentOrNull }?.toSet()
                    ?: return
                // expiresAt is an absolute time in milliseconds, compared with
                // System.currentTimeMillis() in pruneExpired.
                val ttl = obj["expiresAt"]?.jsonPrimitive?.content?.toLongOrNull() ?: return
                // Apply the disappearance timer only to untimered messages.
                _uiState.update { state ->
                    state.copy(messages = state.messages.map { m ->
                        if (m.message.id in ids && m.message.expiresAt == null) {
                            m.copy(message = m.message.copy(expiresAt = ttl))
                        } else m
                    })
                }
            }

            "expired" -> {
                val ids = obj["ids"]?.jsonArray?.map { it.jsonPrimitive.content }?.toSet()
                    ?: return
                _uiState.update { state -> state.copy(messages = state.messages.filter { it.message.id !in ids }) }
            }
        }
    }

    /**
     * Decrypts an `enc1:` text message with the first key that works; a message no key opens
     * is shown as an encrypted placeholder. Other messages are returned unchanged.
     */
    private fun decryptIfNeeded(message: ChatMessage): ChatMessage {
        // Only text messages with the `enc1:` prefix are touched. Media, calls and plain text pass
        // through.
        if (message.type != "text" || !message.text.startsWith(CryptoBox.PREFIX)) return message
        // Tries the current conversation key, then the pre-listing scope.
        for (key in sharedKeys) {
            val plain = cryptoBox.decrypt(key, message.text)
            if (plain != null) return message.copy(text = plain)
        }
        return message.copy(text = "🔒 Encrypted message")
    }

    /** Starts a voice call by sending a call message to the peer. */
    fun startCall() {
        sendFrame(
            buildJsonObject {
                put("action", "send")
                put("clientRef", UUID.randomUUID().toString())
                put("type", "call")
                put("text", "Voice call")
            },
        )
    }

    /** Sends a frame over the live socket, or hands it to the offline path when there is none. */
    private fun sendFrame(obj: JsonObject) {
        // With no live session, the frame goes to the offline path right away.
        val session = socketSession ?: return dispatchOutgoing(obj)
        // A send that fails mid-flight takes the same offline path: send frames wait for the next
        // connect, other actions are queued.
        viewModelScope.launch { sendEnvelope(session, obj, this@ChatViewModel) }
    }

    /** Starts recording a voice note (must be called after mic permission is granted). */
    fun startVoiceRecording() {
        // Ignores a second start while a recording is running.
        if (_uiState.value.recording) return
        if (voiceRecorder.start()) {
            _uiState.update {
                it.copy(recording = true, recordingStartedAt = System.currentTimeMillis(), error = null)
            }
        } else {
            _uiState.update { it.copy(error = "Couldn't access the microphone.") }
        }
    }

    /** Whether the message was sent by the current user. */
    fun isMine(message: ChatMessage): Boolean = message.sender == myUserId

    /** Translates incoming text messages that are in another language, when auto-translate is on. */
    private fun autoTranslate() {
        if (!profileStore.autoTranslate) return
        val language = profileStore.appLanguage
        val texts = _uiState.value.messages.filter { m ->
            val msg = m.message
            // Skips own messages, ones already translated, and text that could not be decrypted.
            msg.type == "text" && msg.sender != myUserId && m.translated == null &&
                msg.text != "🔒 Encrypted message" && !msg.text.startsWith(CryptoBox.PREFIX) &&
                Translator.shouldTranslate(msg.text, language)
        }.map { it.message.text }.distinct()
        if (texts.isNotEmpty()) {
            viewModelScope.launch { translateVisible(this@ChatViewModel, texts, language) }
        }
    }

    // ----- Actions the chat screen runs -----

    /** When a typing frame last went out; keystrokes announce at most once per 2.5 s. */
    private var lastTypingSentAt = 0L

    /** Tells the peer we are typing, throttled so a fast typist sends one frame per 2.5 s. */
    fun notifyTyping() {
        val now = System.currentTimeMillis()
        if (now - lastTypingSentAt >= 2_500) {
            lastTypingSentAt = now
            sendFrame(buildJsonObject { put("action", "typing") })
        }
    }

    /**
     * Sends a text message: the plain copy shows at once as pending, and the frame carries the
     * text encrypted with the conversation key when one is known.
     */
    fun sendText(raw: String) {
        val text = raw.trim()
        if (text.isEmpty()) return
        // The same clientRef ties the pending copy ("pending-<ref>") to the server's echo.
        val clientRef = UUID.randomUUID().toString()
        val message = ChatMessage(
            id = "pending-$clientRef",
            sender = myUserId,
            type = "text",
            text = text,
            createdAt = System.currentTimeMillis(),
        )
        _uiState.update { it.copy(messages = it.messages + UiChatMessage(message, pending = true)) }
        val key = sessionKey
        sendFrame(
            buildJsonObject {
                put("action", "send")
                put("clientRef", clientRef)
                put("type", "text")
                put("text", if (key != null) cryptoBox.encrypt(key, text) else text)
            },
        )
    }

    /** Whether the peer has read this message of mine; pending copies never count. */
    fun isReadByPeer(message: ChatMessage): Boolean {
        val peerSeenAt = _uiState.value.peerReadAt
        return peerSeenAt > 0 && message.sender == myUserId && message.createdAt <= peerSeenAt &&
            !message.id.startsWith("pending-")
    }

    /** Flips one message between its translation and its original text. */
    fun toggleOriginal(messageId: String) {
        _uiState.update { s ->
            s.copy(messages = s.messages.map {
                if (it.message.id == messageId) it.copy(showOriginal = !it.showOriginal) else it
            })
        }
    }

    /** A new app language drops the old translations and translates again into the new one. */
    fun onLanguageChanged() {
        _uiState.update { s -> s.copy(messages = s.messages.map { it.copy(translated = null) }) }
        autoTranslate()
    }

    /** Sets the disappearing-message timer for both sides; 0 turns it off. */
    fun setTtl(seconds: Int) {
        // The frame goes out before the local state changes.
        sendFrame(buildJsonObject { put("action", "ttl"); put("seconds", seconds) })
        _uiState.update { it.copy(ttlSeconds = seconds) }
    }

    /** Asks the peer to allow photos and videos in this conversation. */
    fun requestMedia() {
        sendFrame(buildJsonObject { put("action", "mediaRequest") })
        _uiState.update { it.copy(mediaRequestByMe = true) }
    }

    /** Accepts the peer's request for photos and videos. */
    fun acceptMedia() {
        sendFrame(buildJsonObject { put("action", "mediaAccept") })
        _uiState.update { it.copy(mediaEnabled = true, mediaRequestByMe = false, mediaRequestByPeer = false) }
    }

    /** Ends a recording without sending it. */
    fun cancelVoiceRecording() {
        voiceRecorder.cancel()
        _uiState.update { it.copy(recording = false) }
    }

    /** Ends a recording and sends it as a voice note. */
    fun finishVoiceRecording() {
        val bytes = voiceRecorder.stop()
        _uiState.update { it.copy(recording = false) }
        if (bytes == null) {
            _uiState.update { it.copy(error = "Voice note was too short.") }
            return
        }
        viewModelScope.launch { sendVoiceNote(bytes) }
    }

    private suspend fun sendVoiceNote(bytes: ByteArray) {
        _uiState.update { it.copy(sendingMedia = true) }
        try {
            val mediaId = api.uploadMedia(bytes, "audio/mp4")
            sendFrame(
                buildJsonObject {
                    put("action", "send")
                    // A fresh client reference for each send.
                    put("clientRef", UUID.randomUUID().toString())
                    put("type", "voice")
                    put("text", "")
                    put("mediaId", mediaId)
                    put("mime", "audio/mp4")
                },
            )
            _uiState.update { it.copy(sendingMedia = false) }
        } catch (e: Exception) {
            _uiState.update { it.copy(sendingMedia = false, error = "Voice note didn't send. Try again.") }
        }
    }

    /** Uploads a picked photo or video through /media and sends it as a message. */
    fun sendMedia(uri: Uri) {
        _uiState.update { it.copy(sendingMedia = true) }
        viewModelScope.launch {
            try {
                var mimeType = appContext.contentResolver.getType(uri) ?: "application/octet-stream"
                val isVideo = mimeType.startsWith("video/")
                val bytes = withContext(Dispatchers.IO) { mediaPayload(this@ChatViewModel, isVideo, uri) }
                if (bytes == null) {
                    _uiState.update { it.copy(sendingMedia = false, error = "Couldn't read that file.") }
                    return@launch
                }
                // 30 MB, for images as well as videos.
                if (bytes.size > MAX_MEDIA_BYTES) {
                    _uiState.update { it.copy(sendingMedia = false, error = "Videos must be under 30 MB.") }
                    return@launch
                }
                // Images are recompressed to JPEG; videos keep the type the resolver reported.
                if (!isVideo) mimeType = "image/jpeg"
                val id = api.uploadMedia(bytes, mimeType)
                sendFrame(
                    buildJsonObject {
                        put("action", "send")
                        put("clientRef", UUID.randomUUID().toString())
                        put("type", if (isVideo) "video" else "image")
                        put("text", "")
                        put("mediaId", id)
                        put("mime", mimeType)
                    },
                )
                _uiState.update { it.copy(sendingMedia = false, error = null) }
            } catch (e: Exception) {
                _uiState.update { it.copy(sendingMedia = false, error = "Upload failed. Try again.") }
            }
        }
    }

    /** The picked file's bytes as they are (videos). */
    internal fun readAllBytes(uri: Uri): ByteArray? =
        runCatching { appContext.contentResolver.openInputStream(uri)?.use { it.readBytes() } }.getOrNull()

    /** A picked image scaled down to at most 1600 px on its long side and recompressed as JPEG. */
    internal fun compressImage(uri: Uri): ByteArray? = runCatching {
        val bitmap = appContext.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: return null
        val scale = minOf(1f, 1600f / maxOf(bitmap.width, bitmap.height))
        val scaled = if (scale < 1f) {
            Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
        } else {
            bitmap
        }
        ByteArrayOutputStream().also { scaled.compress(Bitmap.CompressFormat.JPEG, 85, it) }.toByteArray()
    }.getOrNull()

    /** Reports the peer; the flag lets the screen thank the reporter. */
    fun report(reason: String) {
        viewModelScope.launch {
            runCatching { api.report(myUserId, peer.id, reason, convoId) }
                .onSuccess { _uiState.update { it.copy(reported = true) } }
                .onFailure { _uiState.update { it.copy(error = "Couldn't send the report. Check your connection.") } }
        }
    }

    /** Reports one message of the peer's, with a short preview of its text. */
    fun reportMessage(message: ChatMessage, reason: String) {
        viewModelScope.launch {
            runCatching {
                val preview = if (message.type == "text") message.text.take(500) else ""
                api.report(myUserId, message.sender, reason, convoId, message.id, message.type, preview)
            }
            _uiState.update { it.copy(reported = true) }
        }
    }

    /** Blocks the peer; [onBlocked] runs once the backend has it, and the saved entry goes. */
    fun block(onBlocked: () -> Unit) {
        viewModelScope.launch {
            try {
                api.block(myUserId, peer.id)
                // The saved entry is removed only once the block call succeeds.
                profileStore.removeSaved(peer.id)
                onBlocked()
            } catch (e: Exception) {
                _uiState.update { it.copy(error = "Couldn't block. Check your connection.") }
            }
        }
    }

    /** The chat came on screen: its notification goes, the peer sees it read, and a dead socket retries now. */
    fun onResumed() {
        isForeground = true
        notifier.clear(convoId)
        sendReadReceipt()
        if (!_uiState.value.connected) reconnectSignal.trySend(Unit)
    }

    fun onPaused() {
        isForeground = false
    }

    fun clearError() = _uiState.update { it.copy(error = null) }

    /** Tears down the voice recorder and the live socket when the chat is closed, and clears its notification. */
    override fun onCleared() {
        voiceRecorder.cancel()
        socketSession?.let {
            socketSession = null
            // In the socket's own scope: ours is already cancelled when onCleared runs.
            it.launch { it.close() }
        }
        notifier.clear(convoId)
        super.onCleared()
    }

    private companion object {
        // 30 MB
        const val MAX_MEDIA_BYTES = 31457280
    }
}
