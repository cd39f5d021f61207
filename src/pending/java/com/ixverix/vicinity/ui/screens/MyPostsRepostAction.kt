/*
 * No-argument callback that asks MyPostsViewModel to repost the captured listing by id;
 * MyPostsListingItem remembers one per row.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.ClassifiedListing
import com.ixverix.vicinity.ui.viewmodels.MyPostsViewModel

internal class MyPostsRepostAction(
    private val viewModel: MyPostsViewModel,
    private val listing: ClassifiedListing,
) : Function0<Unit> {

    override fun invoke() {
        viewModel.repostListing(listing.id)
    }
}
