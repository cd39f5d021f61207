/*
 * Serializable request for a user's action at a table; unused optional fields default to -1, an
 * empty string or an empty list.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class HandActRequest(
    val userId: String,
    val tableId: String,
    val action: String,
    val index: Int = -1,
    val side: String = "",
    val suit: String = "",
    val indices: List<Int> = emptyList(),
    val bid: Int = -1,
)
