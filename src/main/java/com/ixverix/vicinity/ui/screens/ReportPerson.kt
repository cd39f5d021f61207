package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.AppGraph
import com.ixverix.vicinity.data.Person

// Files the abuse report. Deliberately silent on failure.
suspend fun reportPerson(person: Person, reason: String) {
    // Any exception from the call is swallowed, so callers never learn whether it succeeded.
    runCatching { AppGraph.api.report(AppGraph.profileStore.userId, person.id, reason) }
}
