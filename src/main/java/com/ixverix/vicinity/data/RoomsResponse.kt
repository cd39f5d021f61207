/*
 * Decodes a payload holding a required rooms list of RoomItem entries.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable data class RoomsResponse(val rooms: List<RoomItem>)
