/*
 * Maps an index to its table's content type, which may be null; indexes outside the list throw.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.PokerTableSummary

class PokerTableListContentTypeLambda(
  private val contentType: Function1<PokerTableSummary, Any?>,
  private val items: List<PokerTableSummary>,
) : Function1<Int, Any?> {
  override fun invoke(p1: Int): Any? = contentType(items[p1])
}
