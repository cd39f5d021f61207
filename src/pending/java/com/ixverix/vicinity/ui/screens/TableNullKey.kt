/*
 * Function object that ignores its argument and always returns null.
 */
package com.ixverix.vicinity.ui.screens

private object TableNullKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
