/*
 * Serializable wrapper whose single field holds the created comment as a CommentItem.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class CreateCommentResponse(
    val comment: CommentItem,
)
