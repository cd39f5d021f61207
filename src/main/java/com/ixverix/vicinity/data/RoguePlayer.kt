/*
 * Holds one player's serializable state; when decoding, kotlinx.serialization fills any absent
 * field other than id from its default.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * Only id has no default, so decoding input without it fails.
 */
@Serializable
data class RoguePlayer(
    val id: String,
    val nickname: String = "Player",
    val avatarStyle: String = "adventurer",
    val avatarSeed: String = "",
    val platform: String = "unknown",
    val cards: Int = 0,
    val wins: Int = 0,
    val you: Boolean = false,
    val active: Boolean = false,
)
