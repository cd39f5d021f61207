/*
 * Serializable message from one participant to another; defaults let missing fields still decode.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class RoomWhisper(
    val id: String = "",
    val from: String = "",
    val to: String = "",
    val text: String = "",
    val createdAt: Long = 0,
)
