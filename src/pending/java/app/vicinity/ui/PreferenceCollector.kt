/*
 * Runs one of three long-running tasks for the view model: follow radius changes, follow language
 * changes, or load classifieds once and then clear the loading flag.
 */
package app.vicinity.ui

/** Coroutine bodies run for [DiscoverViewModel], picked by [variant]. */
internal class PreferenceCollector(
    private val variant: Int,
    private val viewModel: DiscoverViewModel
) {
    suspend fun run() {
        when (variant) {
            0 -> viewModel.getProfileStore().radiusFlow.collect(
                UiStateUpdater(viewModel, 0)
            )
            1 -> {
                val restored = kotlin.jvm.internal.e0_2()
                viewModel.getProfileStore().languageFlow.collect(
                    LanguageCollector(4, restored, UiStateUpdater(viewModel, 1))
                )
            }
            else -> {
                viewModel.loadClassifieds()
                while (true) {
                    val current = viewModel.getUiState().value
                    // compareAndSet retries until loading is cleared on the latest state, so
                    // concurrent updates are not overwritten.
                    if (viewModel.getUiState().compareAndSet(current, current.copy(loading = false))) break
                }
            }
        }
    }
}
