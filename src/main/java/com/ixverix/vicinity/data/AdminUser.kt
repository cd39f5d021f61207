package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/** Superbrugerens view af en bruger. */
@Serializable
data class AdminUser(
    val id: String,
    val nickname: String,
    val age: Int = 0,
    val avatarStyle: String = "adventurer",
    val avatarSeed: String = "",
    val lastSeen: Long = 0,
    val online: Boolean = false,
    val ghost: Boolean = false,
    val banned: Boolean = false,
    val banReason: String = "",
    val banExpiresAt: Long = 0,
    val reportCount: Int = 0,
    val region: String = "unknown",
    val firstSeen: Long = 0,
    val onlineSeconds: Long = 0,
    val moderator: Boolean = false
)
