package com.ixverix.vicinity.ui.viewmodels

import kotlinx.coroutines.flow.update

suspend fun AdminViewModel.deleteSelectedPosts(ids: Set<String>) {
    val list = ids.toList()
    if (isGod) api.adminDeletePosts(getKey(), list)
    else api.modDeletePosts(getModKey(), list)
    // Reached only if the delete call returns; an exception leaves posts and selection unchanged.
    _uiState.update {
        it.copy(
            posts = it.posts.filter { p -> p.id !in ids },
            isPostSelectionMode = false,
            selectedPostIds = emptySet()
        )
    }
}
