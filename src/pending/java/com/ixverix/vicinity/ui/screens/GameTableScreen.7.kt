/*
 * Declares the two colours for the top and the bottom of the board. Both are private top-level
 * values, so only code in this same file can read them.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.ixverix.vicinity.data.GameTableState
import kotlin.text.getOrNull

/**
 * Color(Long) reads the literal as ARGB, so the leading FF byte makes this shade fully opaque.
 */
private val C4_BOARD_TOP = Color(0xFF2B63E8)

/**
 * This is paired with the top colour above, so changing only one of them changes the contrast
 * between the top and bottom of the board.
 */
private val C4_BOARD_BOTTOM = Color(0xFF1747B8)
