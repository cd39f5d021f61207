/*
 * Builds one lazy-list row for a classified listing. It picks the listing by index, wraps each
 * card action in a small callback object, and passes them to ListingCard. Each callback is kept in
 * remember, so the same instance is reused across recompositions until one of its keys changes.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.ixverix.vicinity.data.ClassifiedListing
import com.ixverix.vicinity.data.ListingRef
import com.ixverix.vicinity.data.Person
import com.ixverix.vicinity.ui.viewmodels.ClassifiedsViewModel

class ListingItemContent(
    private val items: List<ClassifiedListing>,
    private val detailId: MutableState<String?>,
    private val onContact: Function2<Person, ListingRef, Unit>,
    private val editingId: MutableState<String?>,
    private val showComposer: MutableState<Boolean>,
    private val viewModel: ClassifiedsViewModel,
) {
    // Renders one listing card; the callbacks are remembered per listing and state holder.
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items; an index out of range throws IndexOutOfBoundsException.
        val listing = items[index]
        val onOpen = remember(detailId, listing) { ShowDetailAction(listing, detailId) }
        val onContactClick = remember(onContact, listing) { ContactAction(onContact, listing) }
        // Keyed on all three inputs, so a new listing or a replaced state holder gives a fresh
        // EditListingAction instead of one that writes to the old state.
        val onEdit = remember(editingId, listing, showComposer) {
            EditListingAction(listing, editingId, showComposer)
        }
        val onDelete = remember(viewModel, listing) { DeleteListingAction(viewModel, listing) }
        ListingCard(listing, onOpen, onContactClick, onEdit, onDelete)
    }
}
