/*
 * Binds a single admin listing to a no-argument callback that asks the view model to delete it by
 * id.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.AdminListing
import com.ixverix.vicinity.ui.viewmodels.AdminViewModel

internal class ListingsListDelete(
  private val viewModel: AdminViewModel,
  private val listing: AdminListing,
) : Function0<Unit> {
  override fun invoke() {
    viewModel.deleteListing(listing.id)
  }
}
