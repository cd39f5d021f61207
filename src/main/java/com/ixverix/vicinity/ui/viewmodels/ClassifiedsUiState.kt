/*
 * Immutable snapshot of the classifieds screen's data and progress flags.
 */
package com.ixverix.vicinity.ui.viewmodels

import com.ixverix.vicinity.data.ClassifiedListing

/**
 * Defaults: no listings or selected category, loading true, no error.
 */
data class ClassifiedsUiState(
    val listings: List<ClassifiedListing> = emptyList(),
    val categories: List<String> = emptyList(),
    val selectedCategory: String? = null,
    val loading: Boolean = true,
    val refreshing: Boolean = false,
    val posting: Boolean = false,
    val errorMessage: String? = null,
)
