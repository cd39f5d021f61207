/*
 * Depending on mode, returns either the listing's photo count (mode 0, which requires a non-null
 * listing) or a new mutable state seeded with its title, description or price. The seeded text is
 * empty when the listing or the field is null.
 */
package app.ui.screens

import androidx.compose.runtime.mutableStateOf
import com.ixverix.vicinity.data.ClassifiedListing

class ListingTextStateFactory(
    private val listing: ClassifiedListing?,
    private val mode: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (mode) {
            0 -> listing!!.photos.size
            1 -> mutableStateOf(listing?.title.orEmpty())
            2 -> mutableStateOf(listing?.description.orEmpty())
            else -> mutableStateOf(listing?.price.orEmpty())
        }
}
