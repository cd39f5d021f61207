/*
 * Serves as a no-argument callback for one admin listing. Kind 0 toggles the listing's selection
 * in the view model, and any other kind launches an admin action for its id.
 */
package app.ui.screens

import com.ixverix.vicinity.data.AdminListing
import app.vicinity.ui.AdminActionContinuation
import app.vicinity.ui.AdminViewModel

/** Runs one of two admin actions on [listing], chosen by [kind]. */
internal class ListingAction(
    private val viewModel: AdminViewModel,
    private val listing: AdminListing,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> viewModel.toggleListingSelected(listing.id)
            else -> {
                val listingId = listing.id
                viewModel.launchForListing(listingId, AdminActionContinuation(viewModel, listingId, null, 0))
            }
        }
    }
}
