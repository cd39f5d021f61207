/*
 * Wraps a Uri as a KeyedItem whose key is "new-" followed by the Uri's text.
 */
package app.ui.screens

import android.net.Uri

data class NewImageItem(val uri: Uri) : KeyedItem {
    override val key: String get() = "new-$uri"

    override fun toString(): String = "New(uri=$uri)"
}
