/*
 * Callback that forwards the captured user's id, then nickname, to onRequestBan instead of acting
 * through a view model.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.AdminUser

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

internal class RequestBanAction(
    private val onRequestBan: Function2<String, String, Unit>,
    private val user: AdminUser,
) : Function0<Unit> {
    override fun invoke() {
        onRequestBan.invoke(user.id, user.nickname)
    }

}
