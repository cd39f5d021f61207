package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/** One emoji reaction posted on the table. */
@Serializable
data class TableReaction(
    val id: Long = 0,
    val userId: String = "",
    val nickname: String = "Player",
    val emoji: String = "",
    val at: Long = 0,
)
