/*
 * Returns null for every rogue table, so no list item carries a content type.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.RogueTableSummary

// Default content type: no item declares one.
object RogueTableListNullLambda : Function1<RogueTableSummary?, Any?> {
  override fun invoke(p1: RogueTableSummary?): Nothing? {
    return null
  }
}
