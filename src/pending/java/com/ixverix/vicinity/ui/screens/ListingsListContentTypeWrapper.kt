/*
 * Turns a per-item content-type function into a per-index one by looking each index up in items
 * first.
 */
package com.ixverix.vicinity.ui.screens

internal class ListingsListContentTypeWrapper(
  private val contentType: Function1<Any?, Any?>,
  private val items: List<Any?>,
) : Function1<Int, Any?> {
  override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
