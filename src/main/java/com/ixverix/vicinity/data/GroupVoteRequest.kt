/*
 * Serializable request body carrying invite and user ids; all three fields are required.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class GroupVoteRequest(
    val inviteId: String,
    val userId: String,
    val approve: Boolean,
)
