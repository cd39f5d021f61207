/*
 * Immutable snapshot of the discover screen's people and status.
 */
package com.ixverix.vicinity.ui.viewmodels

import com.ixverix.vicinity.data.Person

/**
 * Defaults start loading, with radiusMiles 40, ghost false and locationKnown true.
 */
data class DiscoverUiState(
    val people: List<Person> = emptyList(),
    val loading: Boolean = true,
    val refreshing: Boolean = false,
    val error: String? = null,
    val radiusMiles: Int = 40,
    val ghost: Boolean = false,
    val locationKnown: Boolean = true,
)
