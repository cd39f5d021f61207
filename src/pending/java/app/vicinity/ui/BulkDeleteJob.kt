/*
 * Deletes or dismisses the selected items through the admin or moderator API, chosen by the
 * store's admin flag. It then removes the same ids from the matching list in state and leaves
 * selection mode. Kind 0 means listings, 1 posts, and any other value reports.
 */
package app.vicinity.ui

import kotlinx.coroutines.flow.update

// Bulk-delete network call + local list filter; clears the selection afterwards.
internal suspend fun bulkDeleteJob(kind: Int, ids: Set<String>, vm: AdminViewModel) {
    val list = ids.toList()
    when (kind) {
        0 -> if (vm.store.isAdmin) vm.api.adminDeleteListings(vm.adminKey, list) else vm.api.modDeleteListings(vm.modKey, list)
        1 -> if (vm.store.isAdmin) vm.api.adminDeletePosts(vm.adminKey, list)  else vm.api.modDeletePosts(vm.modKey, list)
        else -> if (vm.store.isAdmin) vm.api.adminDismissReports(vm.adminKey, list) else vm.api.modDismissReports(vm.modKey, list)
    }
    // The local filter runs only after the call returns, so a thrown call leaves the list and
    // selection unchanged.
    vm.mutableState.update {
        when (kind) {
            0 -> it.copy(listings = it.listings.filterNot { l -> l.id in ids },
                selectedListingIds = emptySet(), listingSelectionMode = false)
            1 -> it.copy(posts = it.posts.filterNot { p -> p.id in ids },
                selectedPostIds = emptySet(), postSelectionMode = false)
            else -> it.copy(reports = it.reports.filterNot { r -> r.id in ids },
                selectedReportIds = emptySet(), reportSelectionMode = false)
        }
    }
}
