/*
 * Renders one row of the feed list for a given index. It takes the post at that position and flags
 * it as new or updated when its id appears in the current FeedUiState sets. It then builds six
 * remembered callbacks and hands everything to PostCard.
 */
package com.ixverix.vicinity.ui.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.ixverix.vicinity.data.FeedPost
import com.ixverix.vicinity.ui.viewmodels.FeedUiState
import com.ixverix.vicinity.ui.viewmodels.FeedViewModel

class FeedPostItemContent(
    private val items: List<FeedPost>,
    private val viewModel: FeedViewModel,
    private val getApp: String,
    private val context: Context,
    private val stateDelegate: State<FeedUiState>,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val post = items[index]
        // Reading stateDelegate.value during composition ties the row to that state, so a change
        // to either id set recomposes it.
        val isNew = (stateDelegate.value.newPostIds).contains(post.id)
        val isUpdated = (stateDelegate.value.updatedPostIds).contains(post.id)
        // Each callback is remembered under its own inputs, so recomposition reuses the same
        // object until the view model or post changes.
        val onLike = remember(viewModel, post) { feedPostAction1(viewModel, post) }
        val onPledge = remember(viewModel, post) { feedPostAction2(viewModel, post) }
        val onTip = remember(viewModel, post) { feedPostAction3(viewModel, post) }
        val onShare = remember(post, getApp, context) { feedPostAction4(post, context, getApp) }
        val onVote = remember(viewModel, post) { feedPostAction5(viewModel, post) }
        val onVoteDeletion = remember(viewModel, post) { feedPostAction6(viewModel, post) }
        PostCard(post, isNew, isUpdated, onLike, onPledge, onTip, onShare, onVote, onVoteDeletion)
    }
}
