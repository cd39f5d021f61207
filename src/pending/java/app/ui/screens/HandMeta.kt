/*
 * Immutable holder pairing two lookup keys with an accent colour and seats text.
 */
package app.ui.screens

import androidx.compose.ui.graphics.Color

internal data class HandMeta(val labelKey: String, val blurbKey: String, val accent: Color, val seats: String)
