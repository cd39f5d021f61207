/*
 * Turns a per-user content-type function into one taking an index; an index outside items throws.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.AdminUser

import kotlin.jvm.functions.Function1

class UsersListContentTypeFunction(
    private val contentType: Function1<AdminUser, Any?>,
    private val items: List<AdminUser>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items.get(index))
    }

}
