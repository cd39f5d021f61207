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

private val NEON_AMBER = Color(0xFFF59E0B)

private val GLOW_GRID = Color(0xFF0B1424)

@Composable
private fun GlowBoard(state: GameTableState, onTap: (String) -> Unit) {
    // Keyed on the board string, so the side length is recomputed only when the board changes. A
    // 9-character board gives 3. A 10-character board rounds to 3, but 9 ≠ 10, so it falls back to
    // 3 too.
    val size = remember(state.state) {
        val d = sqrt(state.state.length.toDouble()).roundToInt()
        if (d <= 0 || d * d != state.state.length) 3 else d
    }
    val last = state.lastPlacement
    val winning = winningCells(state)
    val corner = 20.dp
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(RoundedCornerShape(corner))
            .background(Brush.radialGradient(listOf(Color(0xFF181336), Color(0xFF05030F))))
            .border(1.dp, GLOW_GRID.copy(alpha = 0.45f), RoundedCornerShape(corner)),
    ) {
        // grid: a wide faint under-stroke, then a thinner cyan line over it.
        Canvas(Modifier.fillMaxSize()) {
            val cell = this.size.width / size
            val glow = 1.5.dp.toPx()
            val under = glow * 4f
            // Lines stop 12% of a cell short of each edge, so they don't touch the rounded border.
            val m = cell * 0.12f
            // Only interior lines are drawn: for size 3, two lines each way, at one cell and at
            // two cells.
            for (i in 1 until size) {
                val p = i * cell
                drawLine(GLOW_GRID.copy(alpha = 0.22f), Offset(p, m), Offset(p, this.size.height - m), under, cap = StrokeCap.Round)
                drawLine(GLOW_GRID.copy(alpha = 0.22f), Offset(m, p), Offset(this.size.width - m, p), under, cap = StrokeCap.Round)
                drawLine(NEON_CYAN.copy(alpha = 0.5f), Offset(p, m), Offset(p, this.size.height - m), glow, cap = StrokeCap.Round)
                drawLine(NEON_CYAN.copy(alpha = 0.5f), Offset(m, p), Offset(this.size.width - m, p), glow, cap = StrokeCap.Round)
            }
        }
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            for (r in 0 until size) {
                Row(Modifier.weight(1f).fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    for (c in 0 until size) {
                        // Row-major index, matching the positions used by winningCells.
                        val idx = r * size + c
                        // The fallback board can be shorter than size², so missing cells read as
                        // empty.
                        val ch = state.state.getOrNull(idx) ?: '.'
                        Box(
                            Modifier.weight(1f).fillMaxSize()
                                .clickable { onTap("place:$idx") },
                            contentAlignment = Alignment.Center,
                        ) {
                            if (ch != '.') {
                                GlowMark(isW = ch == 'w', isFresh = (idx == last), isWin = (idx in winning))
                            }
                        }
                    }
                }
            }
        }
    }
}

// A neon mark: a ring for 'w', a rounded square otherwise, with a two-layer bloom.
// The last-placed piece glows brighter; winning cells turn amber and are drawn larger.
@Composable
private fun GlowMark(isW: Boolean, isFresh: Boolean, isWin: Boolean) {
    val tube = if (isWin) NEON_AMBER else if (isW) Color(0xFFEFF6FF) else NEON_AMBER
    val bloom = if (isWin) NEON_AMBER else if (isW) NEON_CYAN else NEON_AMBER
    // Scales both bloom alphas, so 0.16 drops to 0.112 on a plain mark.
    val aura = if (isWin || isFresh) 1.0f else 0.7f
    val s = if (isWin) 30.dp else 26.dp
    Canvas(Modifier.size(s)) {
        // Half the smaller side, which is 13dp for a 26dp mark.
        val outer = size.minDimension / 2f
        // bloom layers
        if (isW) {
            drawCircle(bloom.copy(alpha = 0.16f * aura), outer * 1.15f, center)
            drawCircle(bloom.copy(alpha = 0.32f * aura), outer * 0.9f, center)
        } else {
            val d = outer * 0.95f
            val r = CornerRadius(d * 0.28f, d * 0.28f)
            drawRoundRect(bloom.copy(alpha = 0.16f * aura), Offset(center.x - d, center.y - d * 1.05f), Size(d * 2f, d * 2.1f), r)
            drawRoundRect(bloom.copy(alpha = 0.32f * aura), Offset(center.x - d * 0.8f, center.y - d * 0.85f), Size(d * 1.6f, d * 1.7f), CornerRadius(d * 0.28f, d * 0.28f))
        }
        // tube core
        val coreStroke = s.toPx()
        // A stroke is centred on its path, so insetting by half its width keeps it inside the
        // canvas.
        val pad = coreStroke * 0.5f
        if (isW) {
            val r = outer - pad
            drawCircle(tube, r, center, style = Stroke(width = coreStroke, cap = StrokeCap.Round))
        } else {
            val h = (outer - pad) * 2f
            drawRoundRect(
                color = tube,
                topLeft = Offset(center.x - h / 2f, center.y - h / 2f),
                size = Size(h, h),
                cornerRadius = CornerRadius(h * 0.26f, h * 0.26f),
                style = Stroke(width = coreStroke, cap = StrokeCap.Round, join = StrokeJoin.Round),
            )
        }
    }
}

@Composable
private fun winningCells(g: GameTableState): Set<Int> {
    val s = g.state
    val k = kotlin.math.sqrt(s.length.toDouble()).roundToInt()
    // A non-square length highlights nothing, while GlowBoard still draws such a board as 3×3.
    if (k <= 0 || k * k != s.length) return emptySet()
    fun at(r: Int, c: Int) = s.getOrNull(r * k + c) ?: '.'
    // 'w' is checked before 'e', and the first full line found returns, so at most one line is
    // highlighted.
    for (w in listOf('w', 'e')) {
        for (i in 0 until k) {
            if ((0 until k).all { at(i, it) == w } || (0 until k).all { at(it, i) == w }) {
                return (0 until k).map { i * k + it }.toSet()
            }
        }
        // Main diagonal; for k = 3 it is cells 0, 4, 8.
        if ((0 until k).all { at(it, it) == w }) return (0 until k).map { it * k + it }.toSet()
        // Anti-diagonal runs from top-right to bottom-left; for k = 3 it is cells 2, 4, 6.
        if ((0 until k).all { at(it, k - 1 - it) == w }) return (0 until k).map { it * k + (k - 1 - it) }.toSet()
    }
    return emptySet()
}
