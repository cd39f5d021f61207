/*
 * Bundles one selectable GameChoice with the title, blurb, glyph and tint Color shown for it.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.ui.graphics.Color
import com.ixverix.vicinity.ui.viewmodels.GameChoice

internal data class PickerGame(
    val choice: GameChoice,
    val title: String,
    val blurb: String,
    val glyph: String,
    val tint: Color,
)
