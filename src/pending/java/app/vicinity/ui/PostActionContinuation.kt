/*
 * Feed post actions on FeedViewModel: delete and follow-toggle make the server call and, on
 * failure, quietly reload the feed to show the server's state, while comment loading fills the
 * open comments panel.
 */
package app.vicinity.ui

import com.ixverix.vicinity.data.FeedPost
import kotlinx.coroutines.flow.update

suspend fun FeedViewModel.deletePostAction(post: FeedPost) {
    try {
        api.deletePost(post.id, profileStore.userId)
    } catch (_: Exception) {
        refreshFeed(quiet = true)
    }
}

suspend fun FeedViewModel.loadPostComments(post: FeedPost) {
    try {
        val full = api.comments(post.id, profileStore.userId)
        // The result is dropped if the panel has moved to another post in the meantime.
        state.update { if (it.commentsPostId == post.id) it.copy(comments = full, commentsLoading = false) else it }
    } catch (_: Exception) {
        state.update { it.copy(commentsLoading = false) }
    }
}

suspend fun FeedViewModel.togglePostFollowAction(post: FeedPost) {
    try { api.togglePostFollow(post.id, profileStore.userId) }
    catch (_: Exception) { refreshFeed(quiet = true) }
}
