/*
 * Binds a listing to a no-argument callback passing its author's id and nickname to the
 * ban-request function.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.AdminListing

internal class ListingsListRequestBan(
  private val onRequestBan: (userId: String, nickname: String) -> Unit,
  private val listing: AdminListing,
) : Function0<Unit> {
  override fun invoke() {
    onRequestBan(listing.authorId, listing.nickname)
  }
}
