/*
 * Declares the private colours for the board's holes and for red and gold, readable only within
 * this file.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

/**
 * Each of these three literals is ARGB with a leading FF, so all three draw fully opaque.
 */
private val C4_HOLE = Color(0xFF3546B5)

private val C4_RED = Color(0xFFE03A30)

private val C4_GOLD = Color(0xFFFFD23A)
