/*
 * Serializable payload holding room, user and invitee IDs, all required non-null strings.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class GroupInviteRequest(
    val roomId: String,
    val userId: String,
    val inviteeId: String,
)
