package app.vicinity.ui

import kotlinx.coroutines.flow.update

// Applies each game radius the store emits to the table state, then refreshes.
internal suspend fun TableViewModel.gameRadiusWatcher() {
    store.gameRadiusFlow.collect { r ->
        state.update { it.copy(radiusMiles = r) }
        // Refresh runs only after the new radius is already in state.
        refresh()
    }
}

internal suspend fun TableViewModel.gameRadiusRefresh() {
    load()
}
