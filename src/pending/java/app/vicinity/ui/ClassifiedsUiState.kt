/*
 * Holds classifieds screen state; defaults describe an empty, still-loading screen with no
 * category selected and no error.
 */
package app.vicinity.ui

data class ClassifiedsUiState(
    val listings: List<Listing> = emptyList(),
    val categories: List<String> = emptyList(),
    val selectedCategory: String? = null,
    val loading: Boolean = true,
    val refreshing: Boolean = false,
    val posting: Boolean = false,
    val error: String? = null,
)
