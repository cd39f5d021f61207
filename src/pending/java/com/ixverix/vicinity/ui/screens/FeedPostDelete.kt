/*
 * A callback bound to one post that, when invoked, passes that post to the feed view model's
 * delete.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.FeedPost
import com.ixverix.vicinity.ui.viewmodels.FeedViewModel

private class FeedPostDelete(
    private val viewModel: FeedViewModel,
    private val post: FeedPost
) : () -> Unit {
    override fun invoke() {
        viewModel.delete(post)
    }
}
