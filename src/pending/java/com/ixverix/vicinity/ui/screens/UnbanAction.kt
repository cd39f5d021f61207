/*
 * Callback that calls unban on the view model with the captured user's id only.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.AdminUser
import com.ixverix.vicinity.ui.viewmodels.AdminViewModel

import kotlin.Unit
import kotlin.jvm.functions.Function0

internal class UnbanAction(private val viewModel: AdminViewModel, private val user: AdminUser) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.unban(user.id)
    }

}
