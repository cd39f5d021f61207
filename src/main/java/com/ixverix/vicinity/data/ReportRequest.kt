/*
 * Report payload: reporter, target and reason must be given, while the conversation and message
 * fields default to empty strings.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class ReportRequest(
    val reporterId: String,
    val targetId: String,
    val reason: String,
    val convoId: String = "",
    val messageId: String = "",
    val messageType: String = "",
    val messageText: String = ""
)
