/*
 * Binds one table to the join callback so that a click passes that table on.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.PokerTableSummary

internal class PokerTableClickAction(
  private val onJoin: (PokerTableSummary) -> Unit,
  private val table: PokerTableSummary,
) : Function0<Unit> {
  override fun invoke(): Unit = onJoin(table)
}
