/*
 * Serializable request carrying user, peer and invitee IDs; invitees default to an empty list.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable data class ChatToGroupRequest(
    val userId: String,
    val peerId: String,
    val inviteeIds: List<String> = emptyList(),
)
