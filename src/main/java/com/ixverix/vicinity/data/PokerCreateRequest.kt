/*
 * Serializable payload holding only a user ID, which must be present.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class PokerCreateRequest(
    val userId: String
)
