/*
 * Submits a classified listing form, editing the given listing when there is one and posting a new
 * one otherwise. Both paths silently do nothing while a post is in progress or when the trimmed
 * title or description is empty. Otherwise they set posting, clear the error in the view model's
 * UI state, and launch the matching coroutine in the view model's scope. The callback passed along
 * is built from the dialog state, plus the pending state for edits.
 */
package app.ui.screens

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.vicinity.ui.DiscoverViewModel
import app.vicinity.ui.UpdateListingCoroutine
import app.vicinity.ui.PostListingCoroutine
import app.ui.screens.StateFlagsAction
import app.ui.screens.SetFlagAction
import com.ixverix.vicinity.data.ClassifiedListing
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update

internal class SubmitListingAction(
    private val listing: ClassifiedListing?,
    private val viewModel: DiscoverViewModel,
    private val dialogState: MutableState<Boolean>,
    private val pendingState: MutableState<Boolean>
) : (String, String, String, String, List<Uri>, List<Uri>) -> Unit {
    override fun invoke(category: String, title: String, description: String, price: String, list: List<Uri>, newUris: List<Uri>) {
        val l = listing
        val vm = viewModel
        val d = dialogState
        // A non-null listing means an edit, and it must also be marked mine, so a listing that is
        // not mine is never updated from here.
        if (l != null) {
            val callback = StateFlagsAction(d, pendingState, 3)
            if (!l.mine || vm.uiState.value.posting || title.trim().isEmpty() || description.trim().isEmpty()) {
            } else {
                // Posting is set before the launch, so a second submit while the update runs is
                // caught by the guard above.
                vm.uiState.update { it.copy(posting = true, error = null) }
                vm.viewModelScope.launch {
                    // An edit passes both the current uri list and newUris, while a new post below
                    // passes only newUris.
                    UpdateListingCoroutine(list, newUris, vm, l, category, title, description, price, callback).invoke()
                }
            }
        } else {
            val callback = SetFlagAction(d, 13)
            // A whitespace-only title or description counts as empty: "   " trims to "" and blocks
            // the post.
            if (vm.uiState.value.posting || title.trim().isEmpty() || description.trim().isEmpty()) {
            } else {
                vm.uiState.update { it.copy(posting = true, error = null) }
                vm.viewModelScope.launch {
                    PostListingCoroutine(newUris, vm, category, title, description, price, callback).invoke()
                }
            }
        }
    }
}
