/*
 * Holds a party kind, three string keys and an accent color.
 */
package app.ui.compose

import androidx.compose.ui.graphics.Color

data class PartyMeta(
    val kind: String,
    val labelKey: String,
    val blurbKey: String,
    val lobbyKey: String,
    val accent: Color
)
