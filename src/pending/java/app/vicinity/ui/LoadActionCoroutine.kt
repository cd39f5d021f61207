package app.vicinity.ui

/** Call [run] (from a coroutine) to execute the selected private coroutine action. */
class LoadActionCoroutine(
    private val caseIndex: Int,
    private val listingActions: ListingActions,
) {
    suspend fun run() {
        // Any index outside 0..4 falls back to loadHistory, so an unexpected index never throws.
        when (caseIndex) {
            0 -> listingActions.loadHistory()
            1 -> listingActions.runConnection()
            2 -> listingActions.historyPollLoop()
            3 -> listingActions.pruneTyping()
            4 -> listingActions.pollPresence()
            else -> listingActions.loadHistory()
        }
    }
}
