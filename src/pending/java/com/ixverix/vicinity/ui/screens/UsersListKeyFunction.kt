/*
 * Adapts a per-user key function to take an index, reading the user from items first.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.AdminUser

import kotlin.jvm.functions.Function1

class UsersListKeyFunction(
    private val key: Function1<AdminUser, Any?>,
    private val items: List<AdminUser>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key.invoke(items.get(index))
    }

}
