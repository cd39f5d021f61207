package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * Response wrapper carrying a single table snapshot.
 */
@Serializable
data class RogueTableResponse(
    val table: RogueTable,
)
