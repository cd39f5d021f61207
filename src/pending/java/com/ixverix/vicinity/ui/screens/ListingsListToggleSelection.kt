/*
 * Binds a listing to a no-argument callback that calls toggleListingSelected on the view model
 * with that listing's id.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.AdminListing
import com.ixverix.vicinity.ui.viewmodels.AdminViewModel

internal class ListingsListToggleSelection(
  private val viewModel: AdminViewModel,
  private val listing: AdminListing,
) : Function0<Unit> {
  override fun invoke() {
    viewModel.toggleListingSelected(listing.id)
  }
}
