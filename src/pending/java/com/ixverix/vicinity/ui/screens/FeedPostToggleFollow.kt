/*
 * A callback bound to one post that, when invoked, asks the feed view model to toggle following
 * that post.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.FeedPost
import com.ixverix.vicinity.ui.viewmodels.FeedViewModel

private class FeedPostToggleFollow(
    private val viewModel: FeedViewModel,
    private val post: FeedPost
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleFollow(post)
    }
}
