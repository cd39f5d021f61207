/*
 * Adapts a per-item content-type function to index-based lookup over the held game-table list.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.GameTableSummary

internal class TableContentTypeFn(
    private val contentType: ((GameTableSummary) -> Any?),
    private val items: List<GameTableSummary>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
