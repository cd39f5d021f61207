/*
 * No-argument callback that asks MyPostsViewModel to delete the captured post by id, as created in
 * MyPostsPostItem.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.FeedPost
import com.ixverix.vicinity.ui.viewmodels.MyPostsViewModel

internal class MyPostsDeletePostAction(
    private val viewModel: MyPostsViewModel,
    private val post: FeedPost,
) : Function0<Unit> {

    override fun invoke() {
        viewModel.deletePost(post.id)
    }
}
