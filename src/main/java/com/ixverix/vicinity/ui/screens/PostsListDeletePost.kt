/*
 * Binds a single admin post to a no-argument callback that asks the view model to delete it.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.AdminPost
import com.ixverix.vicinity.ui.viewmodels.AdminViewModel

internal class PostsListDeletePost(
  private val viewModel: AdminViewModel,
  private val post: AdminPost,
) : Function0<Unit> {
  override fun invoke() {
    // Only the post's id is passed on, so the view model works from the id alone.
    viewModel.deletePost(post.id)
  }
}
