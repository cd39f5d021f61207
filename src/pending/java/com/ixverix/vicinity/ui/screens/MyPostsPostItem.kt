/*
 * Renders one post row of the MyPosts screen. The post at the index goes to PostManageCard, marked
 * busy when its id is in busyIds, with a delete action bound to it.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.ixverix.vicinity.data.FeedPost
import com.ixverix.vicinity.ui.viewmodels.MyPostsUiState
import com.ixverix.vicinity.ui.viewmodels.MyPostsViewModel

class MyPostsPostItem(
    private val items: List<FeedPost>,
    private val viewModel: MyPostsViewModel,
    private val stateDelegate: State<MyPostsUiState>,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val post = items[index]
        val isBusy = (stateDelegate.value.busyIds).contains(post.id)
        // Remembered, so recomposition reuses one delete action per post.
        val onDelete = remember(viewModel, post) { MyPostsDeletePostAction(viewModel, post) }
        PostManageCard(post, isBusy, onDelete)
    }
}
