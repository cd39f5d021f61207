/*
 * Binds one game table to a join callback as a no-argument function that calls it.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.GameTableSummary

internal class TableJoinAction(
    private val onJoin: ((GameTableSummary) -> Unit),
    private val table: GameTableSummary
) : () -> Unit {
    override fun invoke() {
        onJoin(table)
    }
}
