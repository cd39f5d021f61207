/*
 * Key function that ignores its argument and always returns null.
 */
package com.ixverix.vicinity.ui.screens

object MyPostsNullKey : Function1<kotlin.Any?, kotlin.Nothing?> {

    override fun invoke(item: kotlin.Any?): kotlin.Nothing? = null
}
