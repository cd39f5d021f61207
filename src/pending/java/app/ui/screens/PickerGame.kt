package app.ui.screens

import androidx.compose.ui.graphics.Color
import app.vicinity.ui.GameType

// One entry of the game picker.
internal data class PickerGame(val choice: GameType, val title: String, val blurb: String, val glyph: String, val tint: Color)
