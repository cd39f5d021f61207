/*
 * Returns null for every poker table, so no list item carries a content type.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.PokerTableSummary

// Default content type: no item declares one.
object PokerTableListNullLambda : Function1<PokerTableSummary?, Any?> {
    override fun invoke(p1: PokerTableSummary?): Nothing? {
        return null
    }
}
