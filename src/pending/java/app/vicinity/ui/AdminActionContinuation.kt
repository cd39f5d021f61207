/*
 * Moderation actions on AdminViewModel: each calls the server, then removes or adjusts the
 * matching item in local state so the screen changes without a reload. Listing, post and report
 * actions choose the admin or moderator endpoint and key via store.isAdmin(); the rest use the
 * admin key. State changes only after the call returns, so a thrown error leaves it untouched.
 */
package app.vicinity.ui

import kotlinx.coroutines.flow.update

suspend fun AdminViewModel.deleteListingAction(id: String) {
    if (store.isAdmin()) api.adminDeleteListing(adminKey, id)
    else api.modDeleteListing(modKey, id)
    mutableState.update { s -> s.copy(listings = s.listings.filterNot { it.id == id }) }
}

suspend fun AdminViewModel.deletePostAction(id: String) {
    if (store.isAdmin()) api.adminDeletePost(adminKey, id)
    else api.modDeletePost(modKey, id)
    mutableState.update { s -> s.copy(posts = s.posts.filterNot { it.id == id }) }
}

suspend fun AdminViewModel.deleteRoomAction(id: String) {
    api.adminDeleteRoom(adminKey, id)
    // A deleted room that is open in the inspector is closed as well.
    mutableState.update { s ->
        s.copy(rooms = s.rooms.filterNot { it.id == id },
            inspectedRoom = if (s.inspectedRoom?.id == id) null else s.inspectedRoom)
    }
}

suspend fun AdminViewModel.dismissReportAction(id: String) {
    if (store.isAdmin()) api.adminDismissReport(adminKey, id)
    else api.modDismissReport(modKey, id)
    mutableState.update { s -> s.copy(reports = s.reports.filterNot { it.id == id }) }
}

suspend fun AdminViewModel.grantModAction(id: String) {
    api.adminGrantMod(adminKey, id); setUserFlag(id, isMod = true)
}

suspend fun AdminViewModel.resetRoomAction(id: String) {
    api.adminResetRoom(adminKey, id)
    // Only the inspected room's message list is cleared; any other state passes through unchanged.
    mutableState.update { s -> if (s.inspectedRoom?.id == id) s.copy(inspectedRoomMessages = emptyList()) else s }
}

suspend fun AdminViewModel.revokeModAction(id: String) {
    api.adminRevokeMod(adminKey, id); setUserFlag(id, isMod = false)
}

suspend fun AdminViewModel.unbanAction(id: String) {
    api.adminUnban(adminKey, id); applyModerationUpdate(id, false, "")
}
