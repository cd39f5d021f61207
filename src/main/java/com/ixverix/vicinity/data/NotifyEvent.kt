package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * Notification event payload. Every field is optional and falls back to an
 * empty string or zero when absent.
 */
@Serializable
data class NotifyEvent(
    val event: String = "",
    val kind: String = "",
    val title: String = "",
    val body: String = "",
    val convoId: String = "",
    val roomId: String = "",
    val postId: String = "",
    val fromId: String = "",
    val at: Long = 0L,
)
