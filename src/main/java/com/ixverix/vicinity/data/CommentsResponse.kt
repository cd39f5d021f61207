/*
 * Wraps a list of CommentItem objects as one serializable payload.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class CommentsResponse(
    val comments: List<CommentItem>,
)
