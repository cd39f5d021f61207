/*
 * Animates board pieces in Compose by diffing the previous and current cell lists each time the
 * cells string changes. rememberBoardTravel maps each newly filled cell to the vacated cell it
 * came from. travelOffset turns such a pair into a displacement, which pieceTravel eases back to
 * zero. rememberBoardArrivals uses that map to pick the remaining new pieces, which piecePlacement
 * scales in. Each remember helper keeps its own previous snapshot and updates it only when the
 * cells string changes.
 */
package app.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.zIndex
import kotlin.math.roundToInt

/**
 * Both damping ratios are below 1, so both springs overshoot; travel has lower damping and higher
 * stiffness, so moves settle faster with more bounce than placements.
 */
internal val placeSpring = spring<Float>(dampingRatio = 0.78f, stiffness = 220f)
private val travelSpring = spring<Float>(dampingRatio = 0.52f, stiffness = 620f)

@Composable
internal fun Modifier.pieceTravel(
    step: DpOffset?,
    key: String,
): Modifier {
    // With no step the modifier is returned unchanged, so still pieces get no Animatable and no
    // effect.
    if (step == null) return this
    // A new key creates a fresh Animatable at 0 and restarts the effect, so each move animates
    // from the start.
    val value = remember(key) { Animatable(0f) }
    LaunchedEffect(key) {
        value.animateTo(
            targetValue = 1f,
            animationSpec = travelSpring,
        )
    }
    val density = LocalDensity.current
    // zIndex draws the moving piece above its neighbours. The piece starts displaced by the full
    // step and ends on its own cell: with step.x = 40dp and value 0.25, p is 0.75 and the x offset
    // is 30dp in pixels.
    return zIndex(2f).offset {
        val p = 1f - value.value
        with(density) {
            IntOffset((step.x.toPx() * p).roundToInt(), (step.y.toPx() * p).roundToInt())
        }
    }
}

@Composable
internal fun Modifier.piecePlacement(enabled: Boolean, key: Any): Modifier {
    if (!enabled) return this
    // Each new key starts the piece at 84% scale and springs it to full size.
    val value = remember(key) { Animatable(0.84f) }
    LaunchedEffect(key) { value.animateTo(1f, placeSpring) }
    return graphicsLayer {
        scaleX = value.value
        scaleY = value.value
    }
}

// Cells that received a piece without travelling there; empty when too many cells changed at once.
internal fun changedCellIndices(
    previous: List<Char>,
    current: List<Char>,
    travel: Map<Int, *>,
): Set<Int> {
    // A missing or differently sized previous snapshot yields no arrivals.
    if (previous.isEmpty() || previous.size != current.size) return emptySet()
    val changed = HashSet<Int>()
    for (index in current.indices) {
        // '.' counts as empty, so cleared cells are never reported.
        if (current[index] == '.') continue
        if (previous[index] != current[index] && index !in travel) {
            changed.add(index)
            if (changed.size > 20) return emptySet()
        }
    }
    return changed
}

@Composable
internal fun rememberBoardArrivals(cells: String, travel: Map<Int, *>): Set<Int> {
    // The snapshot is swapped inside the remember(cells) block, so the diff runs once per distinct
    // cells string; travel is not a key, so the map passed on that recomposition is the one used.
    val before = remember { DefaultListHolder() }
    return remember(cells) {
        val current = cells.toList()
        val previous = before.items
        before.items = current
        changedCellIndices(previous, current, travel)
    }
}

@Composable
internal fun rememberBoardTravel(cells: String): Map<Int, Int> {
    val previous = remember { DefaultListHolder() }
    return remember(cells) {
        val current = cells.toList()
        val before = previous.items
        previous.items = current
        // Here the board is treated as 9 columns wide.
        buildTravelMap(before, current, 9)
    }
}

/**
 * A key's row is key / size, mirrored to marker - 1 - row when reversed: size 9, marker 9 and key
 * 10 give row 1, mirrored to 7.
 */
internal fun hasKeyInRow(travel: Map<Int, *>, row: Int, size: Int, marker: Int, reversed: Boolean): Boolean =
    travel.isNotEmpty() && travel.keys.any { key ->
        val actualRow = key / size
        (if (reversed) marker - 1 - actualRow else actualRow) == row
    }

// Maps each newly filled cell to the nearest vacated cell, preferring one that held the same piece.
// Gives up when more than four cells were vacated or filled.
internal fun buildTravelMap(previous: List<Char>, current: List<Char>, columns: Int): Map<Int, Int> {
    if (columns > 0 && previous.isNotEmpty() && previous.size == current.size) {
        val vacated = ArrayList<Int>(4)
        val filled = ArrayList<Int>(4)
        for (index in current.indices) {
            val before = previous[index]
            val after = current[index]
            // A cell whose piece changed to a different piece counts as both vacated and filled.
            if (before != after) {
                if (before != '.') {
                    vacated.add(index)
                }
                if (after != '.') {
                    filled.add(index)
                }
                // The check runs after every changed cell, so a fifth vacated or filled cell ends
                // the scan with no travel.
                if (vacated.size > 4 || filled.size > 4) return emptyMap()
            }
        }
        if (filled.isNotEmpty() && vacated.isNotEmpty()) {
            val travel = HashMap<Int, Int>(filled.size)
            val used = HashSet<Int>(vacated.size)
            for (target in filled) {
                val piece = current[target]
                // Targets are matched greedily in ascending index order. Each takes the nearest
                // unused vacated cell holding the same char, or else any unused one; a target left
                // without a source is omitted.
                var candidates = vacated.filter { it !in used && previous[it] == piece }
                if (candidates.isEmpty()) {
                    candidates = vacated.filter { it !in used }
                }
                val source = candidates.minByOrNull { candidate ->
                    val dx = candidate % columns - target % columns
                    val dy = candidate / columns - target / columns
                    // This is the squared distance, and ties keep the earliest vacated index. With
                    // 9 columns, source 0 and target 10 give dx -1, dy -1 and distance 2.
                    dy * dy + dx * dx
                }
                if (source != null) {
                    travel[target] = source
                    used.add(source)
                }
            }
            return travel
        }
    }
    return emptyMap()
}

// Offset from the cell `to` back to the cell `from`, mirrored when the board is flipped.
internal fun travelOffset(from: Int, to: Int, columns: Int, cellSize: Dp, flipped: Boolean): DpOffset {
    // With 9 columns, from 0 to 10 gives (-1, -1), one cell left and one up, and both are negated
    // when flipped.
    val dx = from % columns - to % columns
    val dy = from / columns - to / columns
    val sign = if (flipped) -1 else 1
    return DpOffset(cellSize * (dx * sign), cellSize * (dy * sign))
}
