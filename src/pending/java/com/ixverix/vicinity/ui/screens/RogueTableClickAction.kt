/*
 * Binds one rogue table to the join callback, passing only its id on a click.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.RogueTableSummary

internal class RogueTableClickAction(
  private val onJoin: (String) -> Unit,
  private val table: RogueTableSummary,
) : Function0<Unit> {
  override fun invoke(): Unit = onJoin(table.id)
}
