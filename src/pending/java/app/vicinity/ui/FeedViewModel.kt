/*
 * Keeps a nearby-posts feed screen's state in a StateFlow, and the init block starts three
 * coroutines as soon as the model exists. refreshFeed fetches every post for the stored user and
 * keeps the whole list in posts. It then filters the posts by the profile radius, adds their ids
 * to the seen set and compares comment counts to mark updated posts. It publishes one state update
 * and finally swaps in a new translation job when auto-translate is on.
 */
package app.vicinity.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixverix.vicinity.data.FeedPost
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.VicinityApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FeedViewModel(
    val profileStore: ProfileStore,
    val api: VicinityApi,
) : ViewModel() {

    val uiState = MutableStateFlow(FeedUiState(emptyList(), true, false, false, null, null, emptyList(), false, false, emptySet(), emptySet()))
    val uiStateFlow = uiState.asStateFlow()
    var posts: List<FeedPost> = emptyList()

    /**
     * Null until the first successful refresh, so that refresh marks nothing as new. Ids are only
     * ever added.
     */
    var seenPostIds: Set<String>? = null
    /**
     * Last comment count stored per post id. For a followed post a higher count is not stored, so
     * it stays in updatedPostIds on each refresh (stored 3, now 5).
     */
    val commentCounts = mutableMapOf<String, Int>()
    var refreshJob: Job? = null

    init {
        viewModelScope.launch { loadFeed() }
        viewModelScope.launch { pollFeed() }
        viewModelScope.launch { watchProfile() }
    }

    suspend fun refreshFeed(
        silent: Boolean,
    ) {
        try {
            val total = api.feed(profileStore.userId)
            posts = total
            val inRange = filterNearby(profileStore.radiusMiles, total)
            val previousSeen = seenPostIds
            val newSeen = inRange.mapTo(mutableSetOf()) { it.id }
            seenPostIds = (previousSeen ?: emptySet()) + newSeen

            val updatedIds = mutableSetOf<String>()
            for (post in inRange) {
                val known = commentCounts[post.id]
                // New posts and unfollowed posts just record their count and are never marked as
                // updated.
                if (known == null || !post.followedByMe) {
                    commentCounts[post.id] = post.comments
                } else if (post.comments > known) {
                    updatedIds += post.id
                } else if (post.comments < known) {
                    commentCounts[post.id] = post.comments
                }
            }
            // Example: previous seen {a,b}, current marks {b}, in range {b,c,d} with d mine gives
            // new marks {b,c}.
            uiState.update { current ->
                // Keep earlier "new" marks that are still in range and add posts not seen before.
                val newIds = if (!silent || previousSeen == null) emptySet<String>()
                else {
                    val arrivals = inRange.filter { it.id !in previousSeen && !it.mine }
                        .mapTo(mutableSetOf()) { it.id }
                    (current.newPostIds intersect newSeen) + arrivals
                }
                current.copy(
                    loading = false,
                    posts = inRange,
                    error = null,
                    newPostIds = newIds,
                    updatedPostIds = updatedIds,
                )
            }
            // Cancelled before any new launch, so at most one translation runs, and turning
            // auto-translate off still stops it.
            refreshJob?.cancel()
            if (profileStore.autoTranslate) {
                val language = profileStore.appLanguage
                refreshJob = viewModelScope.launch { translatePosts(language) }
            }
        } catch (e: Exception) {
            // On failure only loading clears, and posts, error and marks stay as they were.
            uiState.update { it.copy(loading = false) }
        }
    }

    companion object {
        fun filterNearby(radiusMiles: Int, posts: List<FeedPost>): List<FeedPost> =
            posts.filter {
                // Posts with a negative distance, and the user's own posts, always pass. A
                // distance equal to the radius is kept.
                it.mine || it.distanceMiles < 0 || it.distanceMiles <= radiusMiles
            }
    }
}
