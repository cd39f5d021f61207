/*
 * Serializable pair of listing and user IDs, encoded under these property names.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class RepostListingRequest(
    val listingId: String,
    val userId: String,
)
