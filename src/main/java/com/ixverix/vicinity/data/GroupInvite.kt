/*
 * Models one serializable room invite with its status, timestamps, people and vote counts.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * When decoding, only id and roomId must be present; every other field takes its default if
 * absent.
 */
@Serializable
data class GroupInvite(
    val id: String,
    val roomId: String,
    val roomName: String = "",
    val status: String = "pending",
    val createdAt: Long = 0,
    val expiresAt: Long = 0,
    val inviter: Person? = null,
    val invitee: Person? = null,
    val members: Int = 0,
    val approvals: Int = 0,
    val needed: Int = 0,
    val youVoted: Boolean = false,
    val memberProfiles: List<Person> = emptyList(),
)
