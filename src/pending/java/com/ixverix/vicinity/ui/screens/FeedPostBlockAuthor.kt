/*
 * A callback bound to one post that, when invoked, asks the feed view model to block that post's
 * author.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.FeedPost
import com.ixverix.vicinity.ui.viewmodels.FeedViewModel

private class FeedPostBlockAuthor(
    private val viewModel: FeedViewModel,
    private val post: FeedPost
) : () -> Unit {
    override fun invoke() {
        viewModel.blockAuthor(post)
    }
}
