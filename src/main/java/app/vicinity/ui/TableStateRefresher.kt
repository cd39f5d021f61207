package app.vicinity.ui

import kotlinx.coroutines.CoroutineScope

/** Runs [refresh], then [load] with `false`, then [resetState]. */
internal fun refreshThenLoad(
    refresh: suspend () -> Unit,
    load: suspend (Boolean) -> Unit,
    resetState: () -> Unit,
): suspend CoroutineScope.() -> Unit = {
    refresh()
    load(false)
    resetState()
}

/** Runs [load] with `true`. */
internal fun loadWithFlag(load: suspend (Boolean) -> Unit): suspend CoroutineScope.() -> Unit = {
    load(true)
}
