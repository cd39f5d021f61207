/*
 * Keeps connection state in volatile singleton fields that the record calls update as connection
 * events occur, and report turns that state into a plain-text block. Error messages pass through
 * sanitize before they are stored, and ago renders timestamps relative to the current time. Only
 * socketConnected is ever cleared; brandedDomainRejected stays true once set, and lastSocketError
 * keeps the latest error even after a later successful connect.
 */
package com.ixverix.vicinity.data

import android.os.Build
import java.util.regex.Pattern

/**
 * Lightweight, in-memory connection diagnostics. Used to generate a
 * plain-text diagnostic block describing the state of the connection.
 */
object Diagnostics {
    /**
     * Each field is written and read on its own, without a lock, so one report may mix values from
     * before and after a concurrent update.
     */
    @Volatile private var socketConnected: Boolean = false
    @Volatile private var lastConnectedAt: Long = 0
    @Volatile private var lastSocketError: String? = null
    @Volatile private var lastSocketErrorAt: Long = 0
    @Volatile private var queuedCount: Int = 0
    @Volatile private var brandedDomainRejected: Boolean = false

    fun recordSocketConnected() { socketConnected = true; lastConnectedAt = System.currentTimeMillis() }
    fun recordSocketClosed() { socketConnected = false }
    fun recordSocketError(error: Throwable) {
        socketConnected = false
        lastSocketError = "${error.javaClass.simpleName}: ${sanitize(error.message)}"
        lastSocketErrorAt = System.currentTimeMillis()
    }
    fun recordQueueDepth(queuedCount: Int) { Diagnostics.queuedCount = queuedCount }
    fun recordBrandedDomainRejected() { brandedDomainRejected = true }

    // Strip query strings and cap the length so no credentials leak into a report.
    private fun sanitize(s: String?): String {
        var r = s?.takeIf { it.isNotBlank() } ?: return "no detail"
        // Removes each run from a question mark up to the next whitespace, so "host/path?key=v
        // failed" becomes "host/path failed"; the result is then capped at 160 characters.
        r = Pattern.compile("\\?[^\\s]*").matcher(r).replaceAll("")
        return r.trim().take(160)
    }

    private fun ago(ts: Long): String {
        if (ts == 0L) return "never"
        // Integer division truncates, so 119 seconds shows as "1m ago" and 7199 seconds as "1h
        // ago".
        val s = (System.currentTimeMillis() - ts) / 1000
        return when {
            s < 60 -> "${s}s ago"
            s < 3600 -> "${s / 60}m ago"
            s < 86400 -> "${s / 3600}h ago"
            else -> "${s / 86400}d ago"
        }
    }

    /** Build the plain-text diagnostic block. No message content or contacts. */
    fun report(language: AppLanguage, isGod: Boolean = false): String {
        val sb = StringBuilder()
        sb.appendLine("Tel-a connection report")
        sb.appendLine("App: 3.3 (1789499228) Android")
        sb.appendLine("Device: ${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}")
        sb.appendLine("Language: ${language.code}")
        sb.appendLine("Server: ${Backend.activeHost} ${if (Backend.isBrandedHost) "(branded)" else "(default)"}")
        if (brandedDomainRejected) sb.appendLine("Branded server failed realtime. Moved back to default.")
        sb.appendLine("Live connection: ${if (socketConnected) "connected" else "NOT connected"}")
        sb.appendLine("Last connected: ${ago(lastConnectedAt)}")
        val error = lastSocketError
        // The local copy means the null check and the append read the same value, even if another
        // thread records an error in between.
        if (error != null) sb.appendLine("Last error: $error (${ago(lastSocketErrorAt)})") else sb.appendLine("Last error: none")
        sb.appendLine("Messages waiting to send: $queuedCount")
        sb.append("Screenshots: ${if (isGod) "unlocked (God Mode)" else "blocked"}")
        return sb.toString()
    }
}
