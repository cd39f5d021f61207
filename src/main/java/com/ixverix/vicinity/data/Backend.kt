package com.ixverix.vicinity.data

import app.socket.PublicEnvironment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

object Backend {

    /** Branded host. It only becomes the active backend after
     *  [promoteCustomDomain] has checked it, and [demoteCustomDomain]
     *  switches back to [defaultUrl]. */
    private const val CUSTOM_URL = "https://api.chatapp.example"

    /** Used when the build does not set `EXPO_PUBLIC_RORK_FUNCTIONS_URL`. */
    private const val FALLBACK_URL = "https://functions.chatapp.example"

    /** Text the branded host's `/ping` answer must contain. */
    private const val SERVICE_MARKER = "\"service\":\"chatapp-backend\""

    const val SITE_URL = "https://chatapp.example"

    const val WEB_APP_URL = "https://web.chatapp.example"

    /** The REST backend currently in use. */
    @Volatile
    var baseUrl: String = ""
        private set

    /** The build's default backend: the functions URL from the public
     *  environment, or [FALLBACK_URL] when it is missing or blank. The system property
     *  `tela.functionsUrl` stands for that variable on a machine that runs its own backend. */
    private val defaultUrl: String = (
        (System.getProperty("tela.functionsUrl") ?: PublicEnvironment.vars["EXPO_PUBLIC_RORK_FUNCTIONS_URL"])
            ?.takeIf { it.isNotBlank() }
            ?: FALLBACK_URL
        ).trimEnd('/')

    init {
        // Relies on defaultUrl being declared above this block, because property initialisers and
        // init blocks run in source order.
        baseUrl = defaultUrl
    }

    /** Socket endpoint of the branded host. */
    val customWsBaseUrl: String
        get() = socketBase(CUSTOM_URL)

    /**
     * Socket.IO endpoint for live sync using the active REST backend.
     */
    val wsBaseUrl: String
        get() = socketBase(baseUrl)

    /** Maps an http(s) URL to the matching ws(s) URL; other values are returned unchanged. */
    private fun socketBase(url: String): String = when {
        url.startsWith("https://") -> "wss://" + url.removePrefix("https://")
        url.startsWith("http://") -> "ws://" + url.removePrefix("http://")
        else -> url
    }

    /**
     * This is an exact string match, so only the value set by promoteCustomDomain counts as
     * branded.
     */
    val isBrandedHost: Boolean get() = baseUrl == CUSTOM_URL

    /** The host currently serving traffic, for display — e.g. in Settings. */
    val activeHost: String
        get() = baseUrl.removePrefix("https://").removePrefix("http://")

    /** Switches back to [defaultUrl] and records the rejection.
     *  Returns whether anything actually changed. */
    fun demoteCustomDomain(): Boolean {
        // When already on the default, nothing is recorded, so a rejection is logged only once per
        // actual switch.
        if (baseUrl == defaultUrl) return false
        baseUrl = defaultUrl
        Diagnostics.recordBrandedDomainRejected()
        return true
    }

    /**
     * Switches to the branded host only if its `/ping` answers 200 with
     * [SERVICE_MARKER] in the body AND [check] accepts it.
     */
    suspend fun promoteCustomDomain(check: suspend () -> Boolean = { true }) {
        val reachable = withContext(Dispatchers.IO) {
            try {
                val conn = URL("$CUSTOM_URL/ping").openConnection() as HttpURLConnection
                conn.connectTimeout = 3000
                conn.readTimeout = 3000
                // A redirect shows up here as a 3xx code, so a ping answered somewhere else never
                // counts as reachable.
                conn.instanceFollowRedirects = false
                try {
                    conn.responseCode == 200 &&
                        conn.inputStream.bufferedReader().use { it.readText() }
                            .contains(SERVICE_MARKER)
                } finally {
                    conn.disconnect()
                }
            } catch (e: Exception) {
                // Timeouts, DNS errors and I/O failures all count as unreachable, and baseUrl
                // stays as it was.
                false
            }
        }
        if (!reachable) return
        // check runs only after a successful ping. Either failure leaves baseUrl untouched rather
        // than demoting it.
        if (!check()) return
        baseUrl = CUSTOM_URL
    }

    /** A full, shareable post URL on the active backend. */
    fun postUrl(postId: String): String = "$baseUrl/p/$postId"

    /** The URL of a media item on the active backend. */
    fun mediaUrl(mediaId: String): String = "$baseUrl/media/$mediaId"

    /**
     * Real-time DM stream key: deterministic per pair, so both sides get the
     * same id regardless of argument order.
     */
    fun convoId(userA: String, userB: String): String =
        listOf(userA, userB).sorted().joinToString("~")

    /** Market stream key: both parties and the listing, so one pair can
     *  hold separate conversations per listing. */
    fun marketConvoId(userA: String, userB: String, listingId: String): String =
        "${convoId(userA, userB)}~$listingId"
}
