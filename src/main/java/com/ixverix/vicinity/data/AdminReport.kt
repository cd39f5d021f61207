/*
 * Describes one serializable report record, pairing the reporter and target identities with target
 * display details and the reported message.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * Every field except id, reporter and target has a default, so input missing the others still
 * decodes, with targetAvatarStyle falling back to adventurer.
 */
@Serializable
data class AdminReport(
    val id: String,
    val reporter: String,
    val reporterNickname: String = "",
    val target: String,
    val targetNickname: String = "",
    val targetAvatarStyle: String = "adventurer",
    val targetAvatarSeed: String = "",
    val targetBanned: Boolean = false,
    val reason: String = "",
    val createdAt: Long = 0L,
    val convoId: String = "",
    val messageType: String = "",
    val messageText: String = ""
)
