/*
 * Serializable party player record; every field except id has a default, so decoding accepts JSON
 * that omits those keys.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class PartyPlayer(
    val id: String,
    val nickname: String = "Player",
    val avatarStyle: String = "adventurer",
    val avatarSeed: String = "",
    val platform: String = "unknown",
    val score: Int = 0,
    val you: Boolean = false,
)
