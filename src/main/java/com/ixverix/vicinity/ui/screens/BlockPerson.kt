package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.AppGraph
import com.ixverix.vicinity.data.Person
import kotlin.coroutines.cancellation.CancellationException

// Blocks the person and drops them from the saved list. We still bounce you
// out no matter what the call returns.
suspend fun blockPerson(person: Person, onBack: () -> Unit) {
    runCatching {
        AppGraph.api.block(AppGraph.profileStore.userId, person.id)
        // Runs only if block returns normally; a failed block keeps the saved entry.
        AppGraph.profileStore.removeSaved(person.id)
    }.onFailure { if (it is CancellationException) throw it }
    // Called even when either call fails, unless the coroutine is cancelled.
    onBack()
}
