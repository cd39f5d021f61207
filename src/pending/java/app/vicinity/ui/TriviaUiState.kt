/*
 * Screen state for trivia: session, loading and gone flags, countdown seconds and error.
 */
package app.vicinity.ui

import com.ixverix.vicinity.data.TriviaState

data class TriviaUiState(
    val session: TriviaState? = null,
    val loading: Boolean = true,
    val secondsLeft: Int = 0,
    val error: String? = null,
    val gone: Boolean = false,
)
