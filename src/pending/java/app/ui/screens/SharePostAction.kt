/*
 * Runs one of two click actions chosen by variant. Variant 0 writes a classified listing's id into
 * a state and shows the listing sheet. Any other variant builds a plain-text send intent for a
 * feed post and starts a chooser with it. The fields are cast per branch, so callers pass a
 * ClassifiedListing and two MutableStates for 0, and a FeedPost, a Context and a String otherwise.
 */
package app.ui.screens

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import com.ixverix.vicinity.data.Backend
import com.ixverix.vicinity.data.ClassifiedListing
import com.ixverix.vicinity.data.FeedPost

/**
 * Variant 0 opens a classified listing, any other variant shares a feed post.
 */
class SharePostAction : () -> Unit {
    @JvmField val variant: Int
    @JvmField val subject: Any?
    @JvmField val target: Any?
    @JvmField val extra: Any?

    constructor(subject: Any?, target: Any?, extra: Any?, variant: Int) {
        this.variant = variant
        this.subject = subject
        this.target = target
        this.extra = extra
    }

    override fun invoke() {
        when (variant) {
            0 -> {
                (target as MutableState<Any?>).value = (subject as ClassifiedListing).id
                // The id is written before the sheet is made visible, so it is already set when
                // the sheet opens.
                setListingSheetVisible(extra as MutableState<Boolean>, true)
            }
            else -> {
                val post = subject as FeedPost
                // Only kind "missed" gets the longer title, and the place is appended only when
                // h8.n_2.A0 returns false for it. For example, with kind "missed" and place
                // "Park", the title is "Missed Connection on Nearby — Park".
                val title = if (post.kind == "missed") {
                    val builder = StringBuilder("Missed Connection on Nearby")
                    if (!h8.n_2.A0(post.place)) {
                        builder.append(" \u2014 " + post.place)
                    }
                    builder.toString()
                } else {
                    "Seen on Nearby"
                }
                val intent = Intent("android.intent.action.SEND")
                val shareText = extra as String
                intent.setType("text/plain")
                // The text is the title, a blank line, the quoted result of h8.n_2.a1(240,
                // post.text), the post URL, and finally shareText followed by a fixed link.
                intent.putExtra(
                    "android.intent.extra.TEXT",
                    title + "\n\n\"" + h8.n_2.a1(240, post.text) + "\"\n\n" + Backend.postUrl(post.id) +
                        "\n\n" + shareText + " https://app.example"
                )
                (target as Context).startActivity(Intent.createChooser(intent, "Share post"))
            }
        }
    }
}
