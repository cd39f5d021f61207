/*
 * When invoked, stores the listing's id in detailId, which gives a card a no-argument callback
 * that selects this listing.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.runtime.MutableState
import com.ixverix.vicinity.data.ClassifiedListing

internal class ShowDetailAction(
    private val listing: ClassifiedListing,
    private val detailId: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        detailId.value = listing.id
    }
}
