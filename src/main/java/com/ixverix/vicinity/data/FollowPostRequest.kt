/*
 * Serializable pair of post and user identifiers, both held as strings.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class FollowPostRequest(val postId: String, val userId: String)
