package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * A user flagged for admin review, with activity counters, matched [reasons], a [severity] and a [score].
 */
@Serializable
data class AdminFlaggedUser(
    val id: String,
    val nickname: String = "",
    val avatarStyle: String = "adventurer",
    val avatarSeed: String = "",
    val lastSeen: Long = 0,
    val online: Boolean = false,
    val moderator: Boolean = false,
    val posts24h: Int = 0,
    val postsWeek: Int = 0,
    val comments24h: Int = 0,
    val listings24h: Int = 0,
    val reportCount: Int = 0,
    val reportsWeek: Int = 0,
    val reasons: List<String> = emptyList(),
    val severity: String = "watch",
    val score: Int = 0,
    val banned: Boolean = false,
)
