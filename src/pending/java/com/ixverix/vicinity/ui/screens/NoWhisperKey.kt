/*
 * Ignores its argument and returns null for every item given.
 */
package com.ixverix.vicinity.ui.screens

private object NoWhisperKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
