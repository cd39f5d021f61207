/*
 * Applies one feed action to a post, chosen by kind: toggling follow, removing the viewer's own
 * post, opening its comments, or removing every post by its author. Each branch first changes
 * local state, the view model's posts list and then its uiState flow, with both lists rebuilt by
 * the same local nextReplies function. Only after that does it launch FeedPostTask or SuspendTask
 * on viewModelScope, so the screen shows the change before the launched task runs.
 */
package app.ui.screens

import app.tasks.SuspendTask
import app.vicinity.ui.FeedPostTask
import app.vicinity.ui.FeedViewModel
import com.ixverix.vicinity.data.FeedPost
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Implements () -> Unit, so an instance can be passed directly wherever a click callback is
 * expected.
 */
class FeedPostActions(
    private val viewModel: FeedViewModel,
    private val post: FeedPost,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Local wrapper for the rebuilt list; each branch defines its own nextReplies that returns
        // one.
        data class NextReplies(
            val updatedPosts: List<FeedPost>,
        )

        when (kind) {
            0 -> {
                fun nextReplies(posts: List<FeedPost>): NextReplies = NextReplies(
                    updatedPosts = posts.map { entry ->
                        if (entry.id == post.id) {
                            // Flips followedByMe and moves followers the other way: a followed
                            // post with 5 followers becomes unfollowed with 4, and a count of 0
                            // stays at 0 through coerceAtLeast.
                            val delta = if (entry.followedByMe) -1 else 1
                            entry.copy(
                                followedByMe = !entry.followedByMe,
                                followers = (entry.followers + delta).coerceAtLeast(0),
                            )
                        } else {
                            entry
                        }
                    },
                )

                // Stores the post's comment count as it was when acted on, keyed by id.
                viewModel.commentCounts[post.id] = post.comments
                val currentReplies = nextReplies(viewModel.posts)
                viewModel.posts = currentReplies.updatedPosts
                // MutableStateFlow.update may rerun its lambda after a concurrent change, so the
                // list is rebuilt from the latest state instead of reusing the result above.
                viewModel.uiState.update { current ->
                    val nextReplies = nextReplies(current.posts)
                    current.copy(
                        posts = nextReplies.updatedPosts,
                        updatedPostIds = current.updatedPostIds + post.id,
                    )
                }
                viewModel.viewModelScope.launch { FeedPostTask(viewModel, post, 2)() }
            }
            1 -> {
                // Posts not marked as mine return here with no state changed and no task launched.
                if (!post.mine) return

                fun nextReplies(posts: List<FeedPost>): NextReplies = NextReplies(
                    updatedPosts = posts.filterNot { entry -> entry.id == post.id },
                )

                val currentReplies = nextReplies(viewModel.posts)
                viewModel.posts = currentReplies.updatedPosts
                viewModel.uiState.update { current ->
                    val nextReplies = nextReplies(current.posts)
                    current.copy(posts = nextReplies.updatedPosts)
                }
                viewModel.viewModelScope.launch { FeedPostTask(viewModel, post, 0)() }
            }
            2 -> {
                viewModel.commentCounts[post.id] = post.comments
                // Points the comment pane at this post with an empty list in the loading state and
                // marks the post as updated before the load task starts.
                viewModel.uiState.update { current ->
                    current.copy(
                        commentsPostId = post.id,
                        comments = emptyList(),
                        commentsLoading = true,
                        updatedPostIds = current.updatedPostIds + post.id,
                    )
                }
                viewModel.viewModelScope.launch { FeedPostTask(viewModel, post, 1)() }
            }
            else -> {
                // Matches on authorId rather than id, so every post from the same author is
                // removed from both lists, including the tapped one.
                fun nextReplies(posts: List<FeedPost>): NextReplies = NextReplies(
                    updatedPosts = posts.filterNot { entry -> entry.authorId == post.authorId },
                )

                val currentReplies = nextReplies(viewModel.posts)
                viewModel.posts = currentReplies.updatedPosts
                viewModel.uiState.update { current ->
                    val nextReplies = nextReplies(current.posts)
                    current.copy(posts = nextReplies.updatedPosts)
                }
                viewModel.viewModelScope.launch { SuspendTask(viewModel, post, 17)() }
            }
        }
    }
}
