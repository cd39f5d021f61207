/*
 * Serializable request body carrying invite and user ids plus an accept flag.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class GroupRespondRequest(
    val inviteId: String,
    val userId: String,
    val accept: Boolean,
)
