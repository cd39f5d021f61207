/*
 * Models one comment on a post and is serializable with kotlinx.serialization.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * When decoding, missing avatarStyle, avatarSeed and mine fields take their defaults.
 */
@Serializable
data class CommentItem(
    val id: String,
    val postId: String,
    val authorId: String,
    val nickname: String,
    val avatarStyle: String = "adventurer",
    val avatarSeed: String = "",
    val text: String,
    val createdAt: Long,
    val mine: Boolean = false,
)
