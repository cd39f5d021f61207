/*
 * Returns key applied to the element at an index; an out-of-range index throws.
 */
package com.ixverix.vicinity.ui.screens

@Suppress("RemoveExplicitTypeArguments")
private class WhisperKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
