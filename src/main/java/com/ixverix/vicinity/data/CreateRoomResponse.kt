/*
 * Serializable wrapper whose only field is a RoomItem, decoded under the key room.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class CreateRoomResponse(
    val room: RoomItem
)
