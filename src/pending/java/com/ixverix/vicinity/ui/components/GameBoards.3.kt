/*
 * Draws an 8-by-8 Reversi board through GridBoard, showing a Disc in each cell whose index, as a
 * string, is a key in positions. Taps come back to the caller as that same index string.
 */
package com.ixverix.vicinity.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer

/**
 * A key missing from positions leaves its cell empty, and the Boolean in the map is passed on to
 * Disc.
 */
@Composable
fun ReversiBoard(positions: Map<String, Boolean>, activeColor: Color, canPlay: Boolean, enabled: Boolean, onSelect: (String) -> Unit) {
    // GridBoard gets canPlay as true only when both flags are true, and index 27 reaches onSelect
    // as "27".
    GridBoard(size = 8, tilePort = 0.065f, borderColor = activeColor,
        canPlay = canPlay && enabled, onTap = { onSelect(it.toString()) }) { i ->
        positions[i.toString()]?.let { Disc(it) }
    }
}
