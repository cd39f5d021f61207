/*
 * Wraps a media id as a KeyedItem whose key is the id prefixed with "existing-", so "abc" gives
 * "existing-abc".
 */
package app.ui.screens

internal data class ExistingMediaKey(
    val mediaId: String,
) : KeyedItem {
    override val key: String
        get() = "existing-$mediaId"

    override fun toString(): String = "Existing(mediaId=$mediaId)"
}
