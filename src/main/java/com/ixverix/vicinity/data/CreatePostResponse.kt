/*
 * Serializable wrapper that carries one FeedPost under the key post.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class CreatePostResponse(
    val post: FeedPost,
)
