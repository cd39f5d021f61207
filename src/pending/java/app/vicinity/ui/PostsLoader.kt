/*
 * Loads the user's own listings twice in parallel, passing 1 and then 0 as the third job argument.
 * Both results go into the shared list state in one step, and any failure sets a retry message
 * instead.
 */
package app.vicinity.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

internal class PostsLoader(
    private val repository: TableListViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val state = repository.getState()
        try {
            val listingsJob = scope.async(
                block = LoadOwnListingsJob(repository, null, 1)
            )
            val copyJob = scope.async(
                block = LoadOwnListingsJob(repository, null, 0)
            )

            while (true) {
                val current = state.value
                val newState = current.copy(
                    isLoading = false,
                    listings = listingsJob.await(),
                    copyListings = copyJob.await()
                )
                // The loop retries if the state changed meanwhile. The awaits return the same
                // results on later passes.
                if (state.compareAndSet(current, newState)) break
            }
        } catch (e: Exception) {
            state.update { 
                it.copy(isLoading = false, loadError = "Couldn't load your posts. Pull to retry.") 
            }
        }
    }
}
