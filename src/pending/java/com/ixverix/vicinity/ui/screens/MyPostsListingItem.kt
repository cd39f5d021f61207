/*
 * Renders one listing row of the MyPosts screen. It looks up the listing at the index and marks it
 * busy when its id is in MyPostsUiState.busyIds. It then passes the listing to ListingManageCard
 * with repost and delete actions bound to it.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.ixverix.vicinity.data.ClassifiedListing
import com.ixverix.vicinity.ui.viewmodels.MyPostsUiState
import com.ixverix.vicinity.ui.viewmodels.MyPostsViewModel

class MyPostsListingItem(
    private val items: List<ClassifiedListing>,
    private val viewModel: MyPostsViewModel,
    private val stateDelegate: State<MyPostsUiState>,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val listing = items[index]
        val isBusy = (stateDelegate.value.busyIds).contains(listing.id)
        // Remembered per view model and listing, so the same action objects survive recomposition.
        val onRepost = remember(viewModel, listing) { MyPostsRepostAction(viewModel, listing) }
        val onDelete = remember(viewModel, listing) { MyPostsDeleteListingAction(viewModel, listing) }
        ListingManageCard(listing, isBusy, onRepost, onDelete)
    }
}
