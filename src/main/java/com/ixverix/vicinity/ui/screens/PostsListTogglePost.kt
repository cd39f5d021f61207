/*
 * Binds a post to a no-argument callback that calls togglePostSelected with that post's id on the
 * view model.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.AdminPost
import com.ixverix.vicinity.ui.viewmodels.AdminViewModel

internal class PostsListTogglePost(
  private val viewModel: AdminViewModel,
  private val post: AdminPost,
) : Function0<Unit> {
  override fun invoke() {
    viewModel.togglePostSelected(post.id)
  }
}
