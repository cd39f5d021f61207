/*
 * Turns a per-item key function into an index-based one over the held rogue-table list.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.RogueTableSummary

internal class RogueTableKeyFn(
    private val key: ((RogueTableSummary) -> Any),
    private val items: List<RogueTableSummary>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
