/*
 * A function that ignores its argument and always returns null.
 */
package com.ixverix.vicinity.ui.screens

object ScreenNullItemDefault : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
