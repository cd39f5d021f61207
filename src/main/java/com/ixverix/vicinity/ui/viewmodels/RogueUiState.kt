/*
 * Holds screen state around a RogueTable, starting in loading with no table, error or busy flag.
 */
package com.ixverix.vicinity.ui.viewmodels

import com.ixverix.vicinity.data.RogueTable

data class RogueUiState(
    val table: RogueTable? = null,
    val loading: Boolean = true,
    val busy: Boolean = false,
    val pickingColorFor: Int = -1,
    val error: String? = null,
    val gone: Boolean = false,
)
