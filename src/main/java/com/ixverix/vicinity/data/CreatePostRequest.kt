/*
 * Serializable payload for creating a post, whose kind defaults to text when unspecified.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class CreatePostRequest(
    val userId: String,
    val text: String,
    val kind: String = "text",
    val place: String = "",
)
