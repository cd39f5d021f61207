/*
 * Orders map entries by their Int value, descending, ignoring keys, so a count of 5 sorts before
 * 2.
 */
package com.ixverix.vicinity.ui.screens

private class CountDescendingComparator : Comparator<Map.Entry<String, Int>> {
    override fun compare(
        a: Map.Entry<String, Int>,
        b: Map.Entry<String, Int>,
    ): Int = compareValues(b.value, a.value)
}
