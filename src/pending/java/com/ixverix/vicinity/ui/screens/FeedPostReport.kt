/*
 * A callback bound to one post that sends each report reason, together with that post, to the feed
 * view model.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.FeedPost
import com.ixverix.vicinity.ui.viewmodels.FeedViewModel

private class FeedPostReport(
    private val viewModel: FeedViewModel,
    private val post: FeedPost
) : (String) -> Unit {
    override fun invoke(reason: String) {
        viewModel.reportPost(post, reason)
    }
}
