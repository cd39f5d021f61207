/*
 * Holds the people-search screen state, where searched separates "no search run yet" from "ran and
 * found nothing."
 */
package com.ixverix.vicinity.ui.viewmodels

import com.ixverix.vicinity.data.Person

data class FinderUiState(
    val query: String = "",
    val loading: Boolean = false,
    val results: List<Person> = emptyList(),
    val error: String? = null,
    val searched: Boolean = false
)
