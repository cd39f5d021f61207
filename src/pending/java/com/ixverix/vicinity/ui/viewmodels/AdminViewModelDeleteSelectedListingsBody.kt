package com.ixverix.vicinity.ui.viewmodels

import kotlinx.coroutines.flow.update

internal suspend fun AdminViewModel.deleteSelectedListingsBody(ids: Set<String>) {
    val list = ids.toList()
    if (isGod()) {
        api.adminDeleteListings(key, list)
    } else {
        api.modDeleteListings(modKey, list)
    }
    // Runs only after the delete call returns, so a thrown error leaves listings unchanged.
    _uiState.update { s ->
        s.copy(
            listings = s.listings.filterNot { it.id in ids },
            listingSelectionMode = false,
            selectedListingIds = emptySet(),
        )
    }
}
