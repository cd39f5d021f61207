/*
 * Wraps one room presence snapshot; a missing presence field yields an empty one.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class RoomPresenceResponse(
    val presence: RoomPresence = RoomPresence()
)
