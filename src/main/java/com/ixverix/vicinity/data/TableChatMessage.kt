/*
 * Serializable table chat message whose defaults let decoding succeed when fields are missing from
 * the input.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class TableChatMessage(
    val id: Long = 0,
    val userId: String = "",
    val nickname: String = "Player",
    val avatarStyle: String = "adventurer",
    val avatarSeed: String = "",
    val text: String = "",
    val at: Long = 0,
)
