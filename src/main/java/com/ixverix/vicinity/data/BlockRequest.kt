/*
 * Serializable payload pairing the blocking user's id with the blocked user's id.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class BlockRequest(
    val blockerId: String,
    val blockedId: String,
)
