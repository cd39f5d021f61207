package app.vicinity.ui

/** State of the Saved screen: the saved entries and whether they are still loading. */
data class SavedUiState(val saved: List<Any>, val loading: Boolean)
