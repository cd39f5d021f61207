/*
 * Turns a per-item key function into a per-index one by reading items[index] first.
 */
package com.ixverix.vicinity.ui.screens

internal class PostsListKeyWrapper(
  private val key: Function1<Any?, Any>,
  private val items: List<Any?>,
) : Function1<Int, Any> {
  override fun invoke(index: Int): Any = key.invoke(items[index])
}
