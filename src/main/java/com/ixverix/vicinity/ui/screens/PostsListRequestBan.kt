/*
 * Binds a post to a no-argument callback that hands its author's id and nickname to the supplied
 * ban-request function.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.AdminPost

internal class PostsListRequestBan(
  private val onRequestBan: (userId: String, nickname: String) -> Unit,
  private val post: AdminPost,
) : Function0<Unit> {
  override fun invoke() {
    // The arguments are the post's author, not the post itself, matching the (userId, nickname)
    // parameter order.
    onRequestBan(post.authorId, post.nickname)
  }
}
