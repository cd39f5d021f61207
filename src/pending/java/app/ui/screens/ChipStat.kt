/*
 * Holds a label, a display value and an accent Color as one immutable value with data-class
 * equality.
 */
package app.ui.screens

import androidx.compose.ui.graphics.Color

internal data class ChipStat(
    val label: String,
    val value: String,
    val accent: Color,
)
