/*
 * Content-type function that returns null for every listing, whatever it is given.
 */
package com.ixverix.vicinity.ui.screens

internal object ListingsListDefaultContentType : Function1<Any?, Nothing?> {
  override fun invoke(it: Any?): Nothing? = null
}
