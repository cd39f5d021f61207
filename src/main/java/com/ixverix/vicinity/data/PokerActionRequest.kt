/*
 * Serializable payload naming a user and a table; both fields are required.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class PokerActionRequest(
    val userId: String,
    val tableId: String
)
