/*
 * Works as a no-argument callback that runs one admin action on a single user, chosen by the case
 * index fixed at construction: 0 inspects the user, and any other value marks the user seen.
 */
package app.ui.screens

import com.ixverix.vicinity.data.AdminUser
import app.vicinity.ui.AdminActionContinuation
import app.vicinity.ui.AdminViewModel

class AdminUserActionLambda(private val viewModel: AdminViewModel, private val user: AdminUser, private val caseIndex: Int) : Function0<Unit>  {

    override fun invoke() {
        when (caseIndex) {
            0 -> viewModel.inspectUser(user.id)

            1 -> run {
                val userId = user.id
                // Does nothing for non-admins. Cases 1 and other build the same continuation
                // except for its last argument, 6 versus 4.
                if (viewModel.store.isAdmin()) viewModel.markUserSeen(
                    userId,
                    AdminActionContinuation(viewModel, userId, null, 6)
                )
            }

            else -> run {
                val userId = user.id
                if (viewModel.store.isAdmin()) viewModel.markUserSeen(
                    userId,
                    AdminActionContinuation(viewModel, userId, null, 4)
                )
            }
        }
    }
}
