/*
 * Serializable poker action payload; an absent amount decodes as zero.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class PokerActRequest(
    val userId: String,
    val tableId: String,
    val action: String,
    val amount: Int = 0
)
