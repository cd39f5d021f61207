/*
 * Maps an index to key applied to the item at that position.
 */
package com.ixverix.vicinity.ui.screens

class ScreenItemKey(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(i: Int) = key(items[i])
}
