/*
 * Click handler that closes a pending listing prompt and then either deletes that one listing or
 * hides all listings by its author. The Int fixed at construction picks the branch: zero deletes,
 * any other value hides the author. Both branches clear the pending state first, so the prompt
 * closes before the work starts.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.vicinity.ui.DiscoverViewModel
import com.ixverix.vicinity.data.ClassifiedListing
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ListingRemovalAction(
    var viewModel: DiscoverViewModel,
    private val removalArrow: ClassifiedListing,
    private val removalArrowPending: MutableState<ClassifiedListing?>,
    private val removalConversion: Int,
) : Function0<Unit> {
    override fun invoke() {
        when {
            removalConversion == 0 -> {
                removalArrowPending.value = null
                viewModel.deleteListing(removalArrow)
            }

            else -> {
                removalArrowPending.value = null
                // Drop every listing by this author, both from the cache and from the shown state.
                viewModel.listings =
                    viewModel.listings.filter({ it -> !((it.authorId == removalArrow.authorId)) })
                viewModel.uiState.update { s ->
                    s.copy(
                        s.listings.filter({ it -> !((it.authorId == removalArrow.authorId)) }),
                    )
                }
                // The hidden author is stored in a coroutine on the view model's scope. The local
                // filtering above has already run, so the list updates without waiting for
                // storage.
                viewModel.viewModelScope.launch {
                    viewModel.persistHiddenAuthor(removalArrow)
                }
            }
        }
    }
}
