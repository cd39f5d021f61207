/*
 * Serializable wrapper that holds a list of FeedPost items for decoding.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class FeedResponse(val posts: List<FeedPost>)
