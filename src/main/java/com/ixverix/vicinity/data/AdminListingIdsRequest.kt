/*
 * Serializable holder for a list of listing ID strings; listingIds has no default, so decoding
 * requires it.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class AdminListingIdsRequest(
    val listingIds: List<String>,
)
