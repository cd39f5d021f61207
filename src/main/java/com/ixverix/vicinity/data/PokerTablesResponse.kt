package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * Response wrapper holding the list of poker tables. A missing `tables`
 * key decodes to an empty list.
 */
@Serializable
data class PokerTablesResponse(
    val tables: List<PokerTableSummary> = emptyList(),
)
