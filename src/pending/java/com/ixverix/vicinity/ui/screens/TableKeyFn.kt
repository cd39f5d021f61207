/*
 * Maps a list index to the key that key computes for that game table.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.GameTableSummary

internal class TableKeyFn(
    private val key: ((GameTableSummary) -> Any),
    private val items: List<GameTableSummary>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
