/*
 * Runs one of three jobs for a FeedViewModel: collecting radius values, collecting language values
 * without repeats, or reloading once and then clearing the refreshing flag.
 */
package app.vicinity.ui

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

/** Work launched for [FeedViewModel]: 0 follows the radius, 1 follows the language, 2 reloads. */
class RoomSettingsObserver(
    val owner: FeedViewModel,
    private val kind: Int,
) {
    suspend fun run() {
        // Any kind other than 0 or 1, negatives included, takes the reload branch.
        when (kind) {
            0 -> owner.store.radiusFlow.collect(LanguageAnnounceCollector(owner, 0))
            1 -> owner.store.languageFlow.distinctUntilChanged().collect(LanguageAnnounceCollector(owner, 1))
            else -> {
                owner.load(false)
                owner._state.update { it.copy(refreshing = false) }
            }
        }
    }
}
