/*
 * Maps an index to contentType applied to the item at that index.
 */
package com.ixverix.vicinity.ui.screens

class ScreenItemContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(i: Int) = contentType(items[i])
}
