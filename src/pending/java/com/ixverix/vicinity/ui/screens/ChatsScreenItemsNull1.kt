/*
 * A single shared object that ignores its argument and always returns null.
 */
package com.ixverix.vicinity.ui.screens

object ChatsScreenItemsNull1 : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
