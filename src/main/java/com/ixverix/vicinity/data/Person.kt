package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be missing from decoded input; their default values are used instead.
 */
@Serializable
data class Person(
    val id: String,
    val nickname: String,
    val age: Int,
    val avatarStyle: String,
    val avatarSeed: String,
    val lastSeen: Long = 0L,
    val distanceMiles: Double = 0.0,
    val online: Boolean = false,
    val publicKey: String = "",
    val platform: String = "unknown",
    val ghost: Boolean = false,
    val locationOff: Boolean = false
)

/** Only the exact value "web" counts as a PC; the "unknown" default gives false. */
fun isWebPlatform(platform: String): Boolean = platform == "web"
