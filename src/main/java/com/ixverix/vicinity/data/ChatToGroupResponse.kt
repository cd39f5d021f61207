/*
 * Decodes a payload whose only field, room, holds one RoomItem.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class ChatToGroupResponse(
    val room: RoomItem
)
