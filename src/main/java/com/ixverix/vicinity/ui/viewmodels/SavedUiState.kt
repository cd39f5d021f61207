/*
 * Holds a list of Person entries plus a loading flag that starts true.
 */
package com.ixverix.vicinity.ui.viewmodels

import com.ixverix.vicinity.data.Person

data class SavedUiState(
    val saved: List<Person> = emptyList(),
    val loading: Boolean = true,
)
