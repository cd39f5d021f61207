/*
 * Lays out the hand table's tiles as a board that fills the space the scope provides. It searches
 * for the largest tile size whose rows fit the available height and remembers that fit in the
 * composition. It then emits a column node holding one row node per chunk of perRow tiles. The fit
 * is recomputed only when the layout size or either of the two scope values changes; otherwise the
 * remembered DominoFit is reused. Rows alternate direction, and the first and last tiles of the
 * layout are flagged as each tile is drawn.
 */
package app.ui.screens

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.ixverix.vicinity.data.ComposeSupport
import com.ixverix.vicinity.data.HandTable
import kotlin.math.ceil

/**
 * Holds the hand table to draw and the gap used both between tiles in a row and between rows;
 * Compose calls invoke with the scope and the composer.
 */
class DominoBoardContent(
    val handTable: HandTable,
    val spacing: Float,
) : (b0.x_2, Composer, Int) -> Unit {
    override fun invoke(scope: b0.x_2, composer: Composer, changed: Int) {
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute((dirty and 19) != 18, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1180991483, dirty, -1,
                    "com.example.vicinity.ui.screens.DominoBoard.<anonymous> (HandTableScreen.kt:635)"
                )
            }
            val handTable = handTable
            val size = handTable.layout.size
            // The scope must also be a b0.y_2, or this cast throws; its b() and a() results serve
            // as the width and height below.
            val constraints = scope as b0.y_2
            val maxWidth = constraints.b()
            val maxHeight = constraints.a()
            val invalid = composer.changed(size) or composer.changed(maxWidth) or composer.changed(maxHeight)
            var value = composer.rememberedValue()
            val spacing = spacing
            // The fit search runs on first composition, when nothing is remembered yet, or
            // whenever one of the three checked values changed.
            if (invalid || value === Composer.Empty) {
                var count = handTable.layout.size
                val width = constraints.b()
                val height = constraints.a()
                // An empty layout is treated as one tile, so the row count computed below is at
                // least 1.
                if (count < 1) count = 1
                // Shrink the tiles in steps of 2 until every row fits into the available height.
                var fit: DominoFit? = null
                var tileWidth = 58f
                // Widths 58, 56 and so on down to 22 are tried, and the first that fits wins.
                // Example with width 300, height 80, spacing 4 and ten tiles: at 58 a row holds 4
                // tiles, so 3 rows of 29 plus two gaps need 95, which exceeds 80. At 56 a row
                // holds 5, so 2 rows of 28 plus one gap need 60, giving DominoFit(56, 28, 5).
                while (tileWidth > 20f) {
                    // n tiles with n-1 gaps fit when n·tileWidth + (n-1)·spacing ≤ width, which
                    // rearranges to n ≤ (width + spacing)/(tileWidth + spacing); the result is
                    // truncated, then clamped to at least one.
                    var perRow = ((width + spacing) / (tileWidth + spacing)).toInt()
                    if (perRow < 1) perRow = 1
                    val rows = ceil(count.toFloat() / perRow).toInt()
                    // Tiles keep a 2:1 ratio of width to height.
                    val tileHeight = tileWidth / 2f
                    // The board's height is rows tiles plus the gaps between them.
                    if (rows * tileHeight + (rows - 1) * spacing <= height) {
                        fit = DominoFit(tileWidth, tileHeight, perRow)
                        break
                    }
                    tileWidth -= 2f
                }
                // If no width above 20 fits, 20×10 tiles are used without checking the height, so
                // the rows may exceed it.
                if (fit == null) {
                    var perRow = ((width + spacing) / (20f + spacing)).toInt()
                    if (perRow < 1) perRow = 1
                    fit = DominoFit(20f, 10f, perRow)
                }
                composer.updateRememberedValue(fit)
                value = fit
            }
            val boardFit = value as DominoFit
            val tileWidth = boardFit.tileWidth
            val perRow = boardFit.perRow
            // Width of a full row is perRow tiles plus perRow-1 gaps, for example 5·56 + 4·4 =
            // 296.
            val rowWidth = (perRow - 1).coerceAtLeast(0) * spacing + tileWidth * perRow
            val columnPolicy = b0.z_2.a(b0.j.g(spacing), r1.c_2.u, composer, 54)
            val columnKeyHash = androidx.compose.runtime.m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val modifier = r1.o_2.a
            val columnModifier = r1.a_2.c(composer, modifier)
            val columnFactory = r2.g_2.b
            if (composer.applier !is Applier<*>) {
                androidx.compose.runtime.m_2.invalidApplier()
            }
            // The column node is created on first composition and reused afterwards; columnPolicy,
            // columnLocals, columnKeyHash and columnModifier are then handed to it through the
            // updater.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(columnFactory)
            } else {
                composer.useNode()
            }
            val columnUpdater = androidx.compose.runtime.w5.constructor_impl(composer)
            androidx.compose.runtime.w5.set_impl_2(columnUpdater, columnPolicy, r2.g_2.f)
            androidx.compose.runtime.w5.set_impl_2(columnUpdater, columnLocals, r2.g_2.e)
            androidx.compose.runtime.w5.init_impl_2(columnUpdater, columnKeyHash, r2.g_2.g)
            androidx.compose.runtime.w5.reconcile_impl(columnUpdater, r2.g_2.h)
            androidx.compose.runtime.w5.set_impl_2(columnUpdater, columnModifier, r2.g_2.d)
            composer.startReplaceGroup(84539405)
            val layout = handTable.layout
            // withIndex runs before chunking and reversal, so each tile keeps its position in the
            // whole layout.
            layout.withIndex().chunked(perRow).forEachIndexed { rowIndex, tiles ->
                // Odd rows run backwards so the chain of tiles snakes across the board.
                val reversedRow = rowIndex % 2 == 1
                val row = if (reversedRow) tiles.reversed() else tiles
                // Every row receives the full rowWidth, including a shorter final chunk.
                val rowModifier = androidx.compose.foundation.layout.b_2.q(modifier, rowWidth)
                // Reversed rows get a different alignment value from forward rows.
                val rowAlignment = if (reversedRow) r1.c_2.v else r1.c_2.t
                val rowPolicy = b0.z1_2.a(b0.h_2(spacing, true, b0.b_2(rowAlignment, 0)), r1.c_2.r, composer, 48)
                val rowKeyHash = androidx.compose.runtime.m_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val rowLocals = composer.currentCompositionLocalMap
                val materializedRowModifier = r1.a_2.c(composer, rowModifier)
                val rowFactory = r2.g_2.b
                if (composer.applier !is Applier<*>) {
                    androidx.compose.runtime.m_2.invalidApplier()
                }
                // Each row node is opened the same way as the column and is closed by the endNode
                // call after its tiles.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(rowFactory)
                } else {
                    composer.useNode()
                }
                val rowUpdater = androidx.compose.runtime.w5.constructor_impl(composer)
                androidx.compose.runtime.w5.set_impl_2(rowUpdater, rowPolicy, r2.g_2.f)
                androidx.compose.runtime.w5.set_impl_2(rowUpdater, rowLocals, r2.g_2.e)
                androidx.compose.runtime.w5.init_impl_2(rowUpdater, rowKeyHash, r2.g_2.g)
                androidx.compose.runtime.w5.reconcile_impl(rowUpdater, r2.g_2.h)
                androidx.compose.runtime.w5.set_impl_2(rowUpdater, materializedRowModifier, r2.g_2.d)
                composer.startReplaceGroup(309865514)
                for (tile in row) {
                    val index = tile.index
                    // The third argument is true only for the first and last tile of the whole
                    // layout. It relies on the index kept from withIndex, so reversing a row does
                    // not change which tiles are flagged.
                    DominoTiles.tile(
                        tile.value,
                        true,
                        index == 0 || index == handTable.layout.lastIndex,
                        boardFit.tileWidth,
                        boardFit.tileHeight,
                        composer,
                        48
                    )
                }
                // The group and then the node are closed in the reverse of the order they were
                // opened, which ends this row before the next chunk starts.
                composer.endReplaceGroup()
                composer.endNode()
            }
            if (ComposeSupport.shouldEndTrace(composer)) {
                traceEventEnd()
            }
        } else {
            // When the composer reports nothing to do, the body is skipped and the previous output
            // is kept.
            composer.skipToGroupEnd()
        }
    }
}
