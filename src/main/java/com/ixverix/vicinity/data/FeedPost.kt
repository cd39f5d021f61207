/*
 * Describes one feed post as an immutable data record that kotlinx.serialization can encode and
 * decode.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * Decoding fails if id, authorId, nickname, text or createdAt is missing, because they have no
 * defaults; any other missing property takes its declared default.
 */
@Serializable
data class FeedPost(
    val id: String,
    val authorId: String,
    val nickname: String,
    val avatarStyle: String = "adventurer",
    val avatarSeed: String = "",
    val text: String,
    val kind: String = "text",
    val place: String = "",
    val createdAt: Long,
    val followers: Int = 0,
    val followedByMe: Boolean = false,
    val comments: Int = 0,
    val mine: Boolean = false,
    val distanceMiles: Double = 0.0,
    val online: Boolean = false,
)
