/*
 * Serializable snapshot of a room's listed members, with lookups by member id.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class RoomPresence(
    val people: List<RoomMember> = emptyList(),
    val quiet: Int = 0,
    val total: Int = 0
) {
    fun isHere(userId: String): Boolean = people.any { it.id == userId }
    fun others(myId: String): List<RoomMember> = people.filter { it.id != myId }
    /**
     * Adds quiet to listed people, so 3 people and 2 quiet give 5; total is ignored.
     */
    val hereCount: Int get() = people.size + quiet
}
