/*
 * Callback that calls revokeMod on the view model, passing only the captured user's id.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.AdminUser
import com.ixverix.vicinity.ui.viewmodels.AdminViewModel

import kotlin.Unit
import kotlin.jvm.functions.Function0

internal class RevokeModAction(private val viewModel: AdminViewModel, private val user: AdminUser) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.revokeMod(user.id)
    }

}
