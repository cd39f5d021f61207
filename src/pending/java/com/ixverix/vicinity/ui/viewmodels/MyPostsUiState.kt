/*
 * State for the screen that lists the user's own posts and listings: it starts loading, tracks ids
 * that have actions in progress, and holds an optional error.
 */
package com.ixverix.vicinity.ui.viewmodels

import com.ixverix.vicinity.data.ClassifiedListing
import com.ixverix.vicinity.data.FeedPost

data class MyPostsUiState(
    val loading: Boolean = true,
    val posts: List<FeedPost> = emptyList(),
    val listings: List<ClassifiedListing> = emptyList(),
    val busyIds: Set<String> = emptySet(),
    val error: String? = null,
)
