/*
 * Wraps a list of post ID strings in a kotlinx-serializable body whose only field is postIds.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
internal data class AdminPostIdsRequest(
    val postIds: List<String>
)
