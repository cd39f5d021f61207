package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * No field has a default, so muted is always sent, including when it is false.
 */
@Serializable
data class MuteRoomRequest(
    val roomId: String,
    val userId: String,
    val muted: Boolean,
)
