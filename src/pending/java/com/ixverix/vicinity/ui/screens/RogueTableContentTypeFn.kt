/*
 * Adapts a per-item content-type function to an index-based one by looking up items at each index.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.RogueTableSummary

internal class RogueTableContentTypeFn(
    private val contentType: ((RogueTableSummary) -> Any?),
    private val items: List<RogueTableSummary>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
