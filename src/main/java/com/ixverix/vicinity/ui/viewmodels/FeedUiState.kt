/*
 * Holds the immutable screen state for a feed of posts: list loading and refresh flags, an open
 * comments sheet keyed by post id, and sets of post ids to highlight.
 */
package com.ixverix.vicinity.ui.viewmodels

import com.ixverix.vicinity.data.CommentItem
import com.ixverix.vicinity.data.FeedPost

/**
 * The defaults describe a first load in progress, with no posts yet and no sheet open.
 */
data class FeedUiState(
    val posts: List<FeedPost> = emptyList(),
    val loading: Boolean = true,
    val refreshing: Boolean = false,
    val posting: Boolean = false,
    val errorMessage: String? = null,
    // comments sheet
    val commentsPostId: String? = null,
    val comments: List<CommentItem> = emptyList(),
    val commentsLoading: Boolean = false,
    val sendingComment: Boolean = false,
    // ids of posts that are newly added / recently updated
    val newPostIds: Set<String> = emptySet(),
    val updatedPostIds: Set<String> = emptySet()
)
