package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

// ---------------- Moderation (admin) ----------------

/** A post with its author's ban state and report count, for admin use. */
@Serializable
data class AdminPost(
    val id: String,
    val authorId: String,
    val nickname: String = "",
    val avatarStyle: String = "adventurer",
    val avatarSeed: String = "",
    val text: String = "",
    val kind: String = "text",
    val place: String = "",
    val createdAt: Long = 0,
    val comments: Int = 0,
    val authorBanned: Boolean = false,
    val reportCount: Int = 0
)
