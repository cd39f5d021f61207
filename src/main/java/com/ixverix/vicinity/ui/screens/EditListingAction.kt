/*
 * Starts an edit as a no-argument callback: it stores the listing's id in editingId, then sets
 * showComposer to true.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.runtime.MutableState
import com.ixverix.vicinity.data.ClassifiedListing

internal class EditListingAction(
    private val listing: ClassifiedListing,
    private val editingId: MutableState<String?>,
    private val showComposer: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        editingId.value = listing.id
        showComposer.value = true
    }
}
