/*
 * Removes a photo from the composer's list by copying every entry whose key differs from the given
 * photo's key.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.runtime.MutableState

internal class RemovePhotoAction(
    private val photos: MutableState<List<ComposerPhoto>>,
    private val photo: ComposerPhoto,
) : () -> Unit {
    override fun invoke() {
        val state = photos
        val iterable = state.value
        val collection = ArrayList<ComposerPhoto>()
        for (o in iterable) {
            // Every entry that shares the key is dropped, not just the first one.
            if (o.key != photo.key) {
                collection.add(o)
            }
        }
        state.value = collection
    }
}
