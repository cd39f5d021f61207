/*
 * Binds a listing to a Boolean change callback for checkbox-style controls, calling
 * toggleListingSelected with the listing's id.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.AdminListing
import com.ixverix.vicinity.ui.viewmodels.AdminViewModel

internal class ListingsListToggleSelectionChanged(
  private val viewModel: AdminViewModel,
  private val listing: AdminListing,
) : Function1<Boolean, Unit> {
  /**
   * The Boolean argument is ignored, so the view model alone determines the new selection.
   */
  override fun invoke(it: Boolean) {
    viewModel.toggleListingSelected(listing.id)
  }
}
