/*
 * Finds which cells of a square board string make up a full line for one player, so those cells
 * can be highlighted, and defines two colors. The board is read row by row, and a state whose
 * length is not a perfect square gives no cells.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.ixverix.vicinity.data.GameTableState
import kotlin.math.roundToInt
import kotlin.math.sqrt

private val NEON_CYAN = Color(0xFF22D3EE)

private val GLOW_GRID = Color(0xFF0B1424)

@Composable
private fun winningCells(g: GameTableState): Set<Int> {
    val s = g.state
    // Side length from the cell count: 9 cells give k = 3, while 8 cells also round to 3 and then
    // fail the check below, as does an empty state with k = 0.
    val k = kotlin.math.sqrt(s.length.toDouble()).roundToInt()
    if (k <= 0 || k * k != s.length) return emptySet()
    // Row-major lookup: row 1, column 2 on a 3-wide board is index 5.
    fun at(r: Int, c: Int) = s.getOrNull(r * k + c) ?: '.'
    // 'w' is checked first, so if both marks hold a full line, only the 'w' line is returned.
    for (w in listOf('w', 'e')) {
        for (i in 0 until k) {
            if ((0 until k).all { at(i, it) == w }) return (0 until k).map { i * k + it }.toSet()
            if ((0 until k).all { at(it, i) == w }) return (0 until k).map { it * k + i }.toSet()
        }
        if ((0 until k).all { at(it, it) == w }) return (0 until k).map { it * k + it }.toSet()
        // Anti-diagonal: for k = 3 it yields indices 2, 4 and 6.
        if ((0 until k).all { at(it, k - 1 - it) == w }) return (0 until k).map { it * k + (k - 1 - it) }.toSet()
    }
    return emptySet()
}
