/*
 * Builds a plain-text share message for one post and opens the system share chooser to send it.
 */
package com.ixverix.vicinity.ui.screens

import android.content.Context
import android.content.Intent
import com.ixverix.vicinity.data.Backend
import com.ixverix.vicinity.data.FeedPost

private class FeedPostShare(
    private val post: FeedPost,
    private val context: Context,
    private val getApp: String
) : () -> Unit {
    override fun invoke() {
        // Only "missed" posts name the place, and only when it is not blank; every other kind gets
        // the generic header.
        val header = if (post.kind == "missed") {
            "Missed Connection on Tel-a" + if (post.place.isNotBlank()) " — ${post.place}" else ""
        } else "Seen on Tel-a"
        // The quoted post text is cut to its first 240 characters.
        val body = "$header\n\n\"${post.text.take(240)}\"\n\n${Backend.postUrl(post.id)}\n\n$getApp https://app.example"
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, body)
        }
        context.startActivity(Intent.createChooser(send, "Share post"))
    }
}
