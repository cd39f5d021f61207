package app.vicinity.ui

import com.ixverix.vicinity.data.PartyTable

/** Party screen state. */
data class PartyUiState(
    val table: PartyTable?,
    val loading: Boolean,
    val busy: Boolean,
    val error: String?,
    val gone: Boolean,
    val leaving: Boolean
)
