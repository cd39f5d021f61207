/*
 * Maps a list index to the non-null key computed for that item.
 */
package com.ixverix.vicinity.ui.screens

@Suppress("RemoveExplicitTypeArguments")
private class ItemKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
