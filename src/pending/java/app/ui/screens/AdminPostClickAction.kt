/*
 * Turns a tap on an admin post into a view-model call, and caseIndex, fixed at construction,
 * decides which call every tap makes.
 */
package app.ui.screens

import app.vicinity.ui.AdminActionContinuation
import app.vicinity.ui.AdminViewModel
import com.ixverix.vicinity.data.AdminPost

internal class AdminPostClickAction(private val controller: AdminViewModel, private val post: AdminPost, private val caseIndex: Int) : () -> Unit {

    override fun invoke() {
        // Case 0 toggles the post's selection; any other index passes the post id to markUserSeen,
        // along with a continuation built from the same controller and id.
        when (caseIndex) {
            0 -> {
                val postId = post.id
                controller.togglePostSelected(postId)
            }
            else -> {
                val postId2 = post.id
                controller.markUserSeen(postId2, AdminActionContinuation(controller, postId2, null, 1))
            }
        }
    }
}
