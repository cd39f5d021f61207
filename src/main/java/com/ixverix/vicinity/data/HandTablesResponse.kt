package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class HandTablesResponse(
    val tables: List<HandTableSummary> = emptyList(),
)
