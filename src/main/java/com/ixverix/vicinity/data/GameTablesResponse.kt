/*
 * Holds a list of GameTableSummary entries; if "tables" is absent, decoding yields an empty list.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable data class GameTablesResponse(val tables: List<GameTableSummary> = emptyList())
