/*
 * Runs a delete or a repost for one id, chosen by kind, and updates the owner's state only on
 * success; any failure calls toggleSelection(listingId, false) and leaves the lists unchanged.
 */
package app.vicinity.ui

import kotlinx.coroutines.flow.update

class DeleteOrRepostAction(
    private val kind: Int,
    private val owner: TableListViewModel,
    private val listingId: String,
) {

    suspend fun run() {
        when (kind) {
0 -> {
                try {
                    owner.api.deleteListing(listingId, owner.store.userId)
                    // The id leaves busyIds only on this success path; the catch block does not
                    // touch busyIds itself.
                    owner.state.update { it.copy(listings = it.listings.filterNot { l -> l.id == listingId }, busyIds = it.busyIds - listingId) }
                } catch (e: Exception) { owner.toggleSelection(listingId, false) }
            }
1 -> {
                try {
                    owner.api.deletePost(listingId, owner.store.userId)
                    owner.state.update { it.copy(posts = it.posts.filterNot { p -> p.id == listingId }, busyIds = it.busyIds - listingId) }
                } catch (e: Exception) { owner.toggleSelection(listingId, false) }
            }
2 -> {
                try {
                    val fresh = owner.api.repostListing(listingId, owner.store.userId)
                    // The fresh copy replaces the old one by id, and the list is re-sorted newest
                    // first by createdAtMs.
                    owner.state.update { it.copy(listings = it.listings.map { l -> if (l.id == listingId) fresh else l }.sortedByDescending { l -> l.createdAtMs }, busyIds = it.busyIds - listingId) }
                } catch (e: Exception) { owner.toggleSelection(listingId, false) }
            }
        }
    }
}
