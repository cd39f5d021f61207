/*
 * Maps an item index to its table's key; an index outside the list throws.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.PokerTableSummary

class PokerTableListKeyLambda(
  private val key: Function1<PokerTableSummary, Any>,
  private val items: List<PokerTableSummary>,
) : Function1<Int, Any> {
  override fun invoke(p1: Int): Any = key(items[p1])
}
