/*
 * Serializable result that pairs a following flag with an integer follower count.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class FollowPostResponse(val following: Boolean, val followers: Int)
