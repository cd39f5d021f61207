/*
 * Holds the immutable state of the post feed, including the open comment thread and the ids of new
 * or updated posts.
 */
package app.vicinity.ui

data class FeedUiState(
    val posts: List<FeedPost>,
    val loading: Boolean,
    val refreshing: Boolean,
    val posting: Boolean,
    val error: String?,
    val commentsPostId: String?,
    val comments: List<FeedComment>,
    val commentsLoading: Boolean,
    val sendingComment: Boolean,
    val newPostIds: Set<String>,
    val updatedPostIds: Set<String>,
)
