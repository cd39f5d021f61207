/*
 * Serializable body for adding a comment, holding the target post, the author's user id and the
 * text.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class CreateCommentRequest(
    val postId: String,
    val userId: String,
    val text: String,
)
