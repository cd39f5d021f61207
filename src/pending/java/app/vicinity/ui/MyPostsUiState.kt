package app.vicinity.ui

/** UI state for My Posts: the user's posts and listings. */
data class MyPostsUiState(
    val loading: Boolean = true,
    val posts: List<WallPost> = emptyList(),
    val listings: List<Listing> = emptyList(),
    val busyIds: Set<String> = emptySet(),
    val error: String? = null,
)
