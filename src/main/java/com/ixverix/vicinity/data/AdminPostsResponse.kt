/*
 * Serializable wrapper holding a list of AdminPost items under its posts field, for
 * kotlinx.serialization.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
internal data class AdminPostsResponse(
    val posts: List<AdminPost>
)
