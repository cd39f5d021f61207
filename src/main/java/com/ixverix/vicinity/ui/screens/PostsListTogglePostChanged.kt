/*
 * Binds a post to a Boolean change callback that calls togglePostSelected with that post's id,
 * suited to checkbox-style controls.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.AdminPost
import com.ixverix.vicinity.ui.viewmodels.AdminViewModel

internal class PostsListTogglePostChanged(
  private val viewModel: AdminViewModel,
  private val post: AdminPost,
) : Function1<Boolean, Unit> {
  /**
   * The incoming Boolean is ignored, so the resulting selection state depends only on the view
   * model.
   */
  override fun invoke(it: Boolean) {
    viewModel.togglePostSelected(post.id)
  }
}
