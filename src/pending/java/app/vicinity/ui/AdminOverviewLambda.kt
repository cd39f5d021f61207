/*
 * Two coroutine bodies run against an AdminViewModel. One fetches the admin overview only when the
 * store marks the user as admin, then reselects the current tab and clears loading. The other
 * re-checks the stored admin key.
 */
package app.vicinity.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

private class AdminOverviewLambda(
    private val owner: AdminViewModel,
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (owner.store.isAdmin) {
            try {
                val overview = owner.api.adminOverview(owner.adminKey)
                owner.mutableState.update { it.copy(overview = overview) }
            } catch (_: Exception) {
                owner.mutableState.update { it.copy(error = "Couldn't reach the backend.") }
            }
        }
        // Reached whether the fetch was skipped, succeeded or failed, so the tab reloads and
        // loading ends on every path that doesn't throw.
        owner.selectTab(owner.mutableState.value.tab)
        owner.mutableState.update { it.copy(loading = false) }
    }
}

private class AdminKeyLambda(
    private val owner: AdminViewModel,
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        owner.verifyKey(owner.adminKey)
    }
}
