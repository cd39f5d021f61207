/*
 * Wraps a view-model delete of one listing in a no-argument callback that a card can call.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.ClassifiedListing
import com.ixverix.vicinity.ui.viewmodels.ClassifiedsViewModel

internal class DeleteListingAction(
    private val viewModel: ClassifiedsViewModel,
    private val listing: ClassifiedListing,
) : () -> Unit {
    override fun invoke() {
        viewModel.delete(listing)
    }
}
