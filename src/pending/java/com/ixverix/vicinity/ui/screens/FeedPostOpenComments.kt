/*
 * A callback bound to one post that, when invoked, asks the feed view model to open that post's
 * comments.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.FeedPost
import com.ixverix.vicinity.ui.viewmodels.FeedViewModel

private class FeedPostOpenComments(
    private val viewModel: FeedViewModel,
    private val post: FeedPost
) : () -> Unit {
    override fun invoke() {
        viewModel.openComments(post)
    }
}
