package com.ixverix.vicinity.ui.components

/**
 * Short relative time for the admin lists ("5m ago"). A zero timestamp means the backend never
 * recorded one, so it reads "never" instead of decades ago.
 */
fun timeAgo(ts: Long): String {
    if (ts <= 0L) return "never"
    // Integer division truncates: 90 seconds read as "1m ago". A clock running behind the
    // server's gives a negative span, which reads as "just now".
    val s = (System.currentTimeMillis() - ts) / 1000
    return when {
        s < 60 -> "just now"
        s < 3600 -> "${s / 60}m ago"
        s < 86400 -> "${s / 3600}h ago"
        else -> "${s / 86400}d ago"
    }
}
