/*
 * Wraps a list of table summaries; a missing tables key decodes as an empty list.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class RogueTablesResponse(
    val tables: List<RogueTableSummary> = emptyList(),
)
