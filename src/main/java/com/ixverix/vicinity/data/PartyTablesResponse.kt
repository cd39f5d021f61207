/*
 * Holds party table summaries as one kotlinx-serializable payload.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * A missing tables field decodes as an empty list, not null.
 */
@Serializable
data class PartyTablesResponse(
    val tables: List<PartyTableSummary> = emptyList(),
)
