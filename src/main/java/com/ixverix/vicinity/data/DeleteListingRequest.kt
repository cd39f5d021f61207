package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so both ids are always sent.
 */
@Serializable
data class DeleteListingRequest(
    val listingId: String,
    val userId: String,
)
