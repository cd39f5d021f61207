/*
 * Holds a nullable TriviaState session with loading and gone flags, a secondsLeft count and an
 * optional error, starting in loading.
 */
package com.ixverix.vicinity.ui.viewmodels

import com.ixverix.vicinity.data.TriviaState

data class TriviaUiState(
    val session: TriviaState? = null,
    val loading: Boolean = true,
    val secondsLeft: Int = 0,
    val error: String? = null,
    val gone: Boolean = false,
)
