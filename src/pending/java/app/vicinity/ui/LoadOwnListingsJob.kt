package app.vicinity.ui

/**
 * Fetches the current user's own items from the right source:
 *  - Classifieds: reads the full marketplace and keeps only listings flagged `mine == true`.
 *  - Timeline:    reads the feed and keeps only posts flagged `mine == true`.
 */
class LoadOwnListingsJob(
    private val kind: Int,
    private val owner: TableListViewModel,
) {

    /**
     * Returns Any: kind 0 yields listings sorted newest first, and every other kind yields feed
     * posts in server order, so callers must cast.
     */
    suspend fun run(): Any = when (kind) {
0 ->
        owner.api.classifieds(owner.store.userId).listings.filter { it.mine }.sortedByDescending { it.createdAtMs }
        else ->
        owner.api.feed(owner.store.userId).filter { it.mine }
    }
}
