/*
 * Serializable wrapper that carries one ClassifiedListing under the key listing.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class CreateListingResponse(
    val listing: ClassifiedListing,
)
