package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * Serialized player snapshot.
 */
@Serializable
data class HandPlayer(
    val id: String,
    val nickname: String = "Player",
    val avatarStyle: String = "adventurer",
    val avatarSeed: String = "",
    val platform: String = "unknown",
    val cards: Int = 0,
    val wins: Int = 0,
    val you: Boolean = false,
    val active: Boolean = false,
    val seat: Int = -1,
)
