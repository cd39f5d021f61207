package com.ixverix.vicinity.ui.screens

import android.net.Uri

/** One photo slot in the composer: a newly picked image, or an existing media item. */
internal sealed interface ComposerPhoto {
    /**
     * The prefixes keep a New key from equalling an Existing key, even when uri text matches a
     * mediaId.
     */
    val key: String

    data class New(val uri: Uri) : ComposerPhoto {
        override val key: String get() = "new-$uri"
    }

    data class Existing(val mediaId: String) : ComposerPhoto {
        override val key: String get() = "existing-$mediaId"
    }
}
