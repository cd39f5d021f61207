package app.vicinity.ui

import com.ixverix.vicinity.data.HandTable

/**
 * Hand screen UI state. [table] is null until the first state fetch
 * succeeds; [gone] is set when a fetch fails while there is still no table.
 *
 * - [pickingSuitFor]: the card whose suit picker is open, else -1.
 * - [pickingEndFor]: the card whose end picker is open, else -1.
 * - [passSelection]: the cards picked for the pass (cleared once the table
 *   leaves the pass stage).
 * - [busy]: a request is in flight.
 * - [loading]: the first state fetch has not resolved yet.
 */
data class HandUiState(
    val table: HandTable?,
    val loading: Boolean,
    val busy: Boolean,
    val pickingSuitFor: Int,
    val pickingEndFor: Int,
    val passSelection: List<Int>,
    val error: String?,
    val gone: Boolean,
)
