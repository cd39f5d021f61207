/*
 * Loads the signed-in user's own feed posts and classifieds listings and exposes them as one
 * immutable UI state through a StateFlow. MyPostsViewModel starts a load when it is constructed.
 * refresh fetches both sources at the same time and publishes them together, or sets a retry
 * message if either fails. Delete and repost add the item's ID to busyIds before the network call
 * and remove it on success or failure, changing only the affected list instead of reloading.
 */
package com.ixverix.vicinity.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixverix.vicinity.data.ClassifiedListing
import com.ixverix.vicinity.data.FeedPost
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.VicinityApi
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** "My posts": the signed-in user's community posts and their classifieds
 *  listings, with delete / repost actions. */
data class MyPostsUiState(
    val loading: Boolean = true,
    val posts: List<FeedPost> = emptyList(),
    val listings: List<ClassifiedListing> = emptyList(),
    /** IDs with an in-flight delete/repost, so the UI can disable those controls. */
    val busyIds: Set<String> = emptySet(),
    val error: String? = null,
)

class MyPostsViewModel(
    private val api: VicinityApi,
    private val store: ProfileStore,
) : ViewModel() {

    private val _uiState = MutableStateFlow(MyPostsUiState())
    val uiState: StateFlow<MyPostsUiState> = _uiState.asStateFlow()

    /**
     * Read on each access rather than stored once, so every request uses the store's current
     * userId.
     */
    private val myId: String get() = store.userId

    init {
        refresh()
    }

    fun refresh() {
        _uiState.update { it.copy(loading = true, error = null) }
        viewModelScope.launch {
            // Posts come from the community feed filtered to mine; listings from classifieds.
            try {
                // coroutineScope ties the two requests together: if either one throws, the other
                // is cancelled and the exception reaches the catch below, which leaves the earlier
                // posts and listings in place.
                coroutineScope {
                    val feedAsync = async { api.feed(myId).filter { it.mine } }
                    // Listings are ordered by their latest activity. A listing with createdAt 100
                    // and bumpedAt 300 ranks by 300, so it comes before one with createdAt 200 and
                    // bumpedAt 150.
                    val listingsAsync = async {
                        api.classifieds(myId).listings
                            .filter { it.mine }
                            .sortedByDescending { maxOf(it.bumpedAt, it.createdAt) }
                    }
                    _uiState.update {
                        it.copy(loading = false, posts = feedAsync.await(), listings = listingsAsync.await())
                    }
                }
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(loading = false, error = "Couldn't load your posts. Pull to retry.")
                }
            }
        }
    }

    fun deletePost(postId: String) {
        markBusy(postId, true)
        viewModelScope.launch {
            try {
                api.deletePost(postId, myId)
                // The post is removed and its busy flag cleared in one update, so a single state
                // is emitted.
                _uiState.update { s ->
                    s.copy(posts = s.posts.filterNot { it.id == postId }, busyIds = s.busyIds - postId)
                }
            } catch (e: Exception) {
                // On failure the post stays in the list and only its busy flag is dropped, with no
                // error message set.
                markBusy(postId, false)
            }
        }
    }

    fun deleteListing(listingId: String) {
        markBusy(listingId, true)
        viewModelScope.launch {
            try {
                api.deleteListing(listingId, myId)
                _uiState.update { s ->
                    s.copy(listings = s.listings.filterNot { it.id == listingId }, busyIds = s.busyIds - listingId)
                }
            } catch (e: Exception) {
                markBusy(listingId, false)
            }
        }
    }

    fun repostListing(listingId: String) {
        markBusy(listingId, true)
        viewModelScope.launch {
            try {
                // The returned listing replaces the old one, and the list is re-sorted with
                // refresh's key so the bumped listing moves to its new place.
                val bumped = api.repostListing(listingId, myId)
                _uiState.update { s ->
                    s.copy(
                        listings = s.listings
                            .map { if (it.id == listingId) bumped else it }
                            .sortedByDescending { maxOf(it.bumpedAt, it.createdAt) },
                        busyIds = s.busyIds - listingId,
                    )
                }
            } catch (e: Exception) {
                markBusy(listingId, false)
            }
        }
    }

    /** Adds or removes one item from the busy set. */
    private fun markBusy(id: String, busy: Boolean) {
        // Set plus and minus return new sets, so adding an ID that is already present or removing
        // one that is absent leaves the set unchanged.
        _uiState.update { it.copy(busyIds = if (busy) it.busyIds + id else it.busyIds - id) }
    }
}
