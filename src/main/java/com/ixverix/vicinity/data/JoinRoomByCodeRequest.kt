package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so the code and the user id are always sent.
 */
@Serializable
data class JoinRoomByCodeRequest(
    val code: String,
    val userId: String,
)
