/*
 * Handles a click on a listing. It first marks the listing's id as selected in TableListViewModel,
 * then launches DeleteOrRepostAction in viewModelScope, so the coroutine is tied to the view
 * model's lifetime rather than the screen's.
 */
package app.ui.screens

import androidx.lifecycle.viewModelScope
import com.ixverix.vicinity.data.ClassifiedListing
import kotlinx.coroutines.launch
import app.vicinity.ui.DeleteOrRepostAction
import app.vicinity.ui.TableListViewModel

/** Marks the listing as pending and starts the background action chosen by [variant]. */
class ListingClickAction(
    val viewModel: TableListViewModel,
    val listing: ClassifiedListing,
    val variant: Int
) : () -> Unit {
    override fun invoke() {
        // Only the code passed on differs: variant 0 launches with 2, and every other value
        // launches with 0.
        when (variant) {
            0 -> {
                val id = listing.id
                val vM: TableListViewModel = this.viewModel
                vM.toggleSelection(id, true)
                vM.viewModelScope.launch(block = DeleteOrRepostAction(vM, id, null, 2))
            }
            else -> {
                val id = listing.id
                val vM: TableListViewModel = this.viewModel
                vM.toggleSelection(id, true)
                vM.viewModelScope.launch(block = DeleteOrRepostAction(vM, id, null, 0))
            }
        }
    }
}
