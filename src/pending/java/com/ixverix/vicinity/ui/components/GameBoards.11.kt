package com.ixverix.vicinity.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ixverix.vicinity.data.BackgammonView
import kotlin.math.abs

// Board palette for the triangles and the point highlights
private val BG_POINT_LIGHT = Color(0xFF35C4C4)
private val BG_POINT_DARK = Color(0xFF0E5A61)
private val TARGET_TINT = Color(0xFF6FE0A8)
private val SELECT_TINT = Color(0xFF6C4BC4)

@Composable
private fun BackgammonRow(
    indices: List<Int>,
    view: BackgammonView,
    selected: String?,
    targets: List<String>,
    pointsDown: Boolean,
    onTap: (String) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().height(118.dp).padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // i is the position in this row and drives shading and the bar gap. idx is the board
        // index, and its string form is the key matched against selected and targets.
        indices.forEachIndexed { i, idx ->
            val key = idx.toString()
            // An index outside view.points is drawn as an empty point instead of throwing.
            val value = view.points.getOrNull(idx) ?: 0
            // The bar gap depends on position in the row, not on board index, so it always falls
            // before the seventh point passed in.
            if (i == 6) Spacer(Modifier.width(10.dp)) // mid-board bar gap
            BackgammonPoint(
                value = value,
                light = i % 2 == 0,
                pointsDown = pointsDown,
                isSelected = key == selected,
                isTarget = key in targets,
                modifier = Modifier.weight(1f).fillMaxHeight(),
                onTap = { onTap(key) },
            )
        }
    }
}

@Composable
private fun BackgammonPoint(
    value: Int,
    light: Boolean,
    pointsDown: Boolean,
    isSelected: Boolean,
    isTarget: Boolean,
    modifier: Modifier = Modifier,
    onTap: () -> Unit,
) {
        // Fades the highlight of target points in and out
            val pulse by animateFloatAsState(if (isTarget) 1f else 0f, label = "bg-target")

            Box(
                    modifier =
                            modifier
                                    .background(
                                            when {
                                                // Selection takes precedence when a point is both
                                                // selected and a target.
                                                isSelected ->
                                                        SELECT_TINT.copy(alpha = 0.35f)
                                                // As pulse animates between 0 and 1, alpha moves
                                                // between 0.12 and 0.26.
                                                isTarget ->
                                                        TARGET_TINT.copy(
                                                                alpha = 0.12f + 0.14f * pulse,
                                                        )
                                                else -> Color.Transparent
                                            },
                                    )
                                    .clickable(onClick = onTap),
                    contentAlignment = Alignment.TopStart,
            ) {
                    // Draw the triangle
                    Canvas(modifier = Modifier.fillMaxSize()) {
                            val w = size.width
                            val h = size.height
                            val fill = if (light) BG_POINT_LIGHT.copy(alpha = 0.5f) else BG_POINT_DARK
                            val tri =
                                    androidx.compose.ui.graphics.Path().apply {
                                            if (pointsDown) {
                                                    moveTo(0f, 0f)
                                                    lineTo(w, 0f)
                                                    // The apex stops at 86% of the height so the tip
                                                    // stays short of the far edge.
                                                    lineTo(w / 2f, h * 0.86f)
                                            } else {
                                                    moveTo(0f, h)
                                                    lineTo(w, h)
                                                    lineTo(w / 2f, h * 0.14f)
                                            }
                                            close()
                                    }
                            drawPath(path = tri, color = fill)
                    }

                    // The sign of value picks the checker colour (value > 0) and the magnitude is
                    // the count. Zero draws nothing.
                    val count = if (value == 0) 0 else abs(value)
                    // At most five checkers are drawn. For example, a value of -8 gives count 8
                    // and shown 5, and the outermost checker is labelled "8".
                    val shown = count.coerceAtMost(5)
                    Column(
                            modifier = Modifier.fillMaxSize().padding(1.dp),
                            verticalArrangement =
                                    if (pointsDown) Arrangement.Top else Arrangement.Bottom,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // The outermost checker sits at the bar end of the stack. Pointing
                            // down, the column is top-aligned, so that is the last child. Pointing
                            // up, it is bottom-aligned, so that is the first child.
                            repeat(shown) { stacked ->
                                    val isLast =
                                            if (pointsDown) stacked == shown - 1
                                            else stacked == 0
                                    // The outermost checker shows the full count when more than five are stacked
                                    Checker(
                                            value > 0,
                                            if (isLast && count > 5) count.toString()
                                            else "",
                                    )
                            }
                        }
                }
        }
