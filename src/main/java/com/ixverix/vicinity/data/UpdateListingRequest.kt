/*
 * Serializable listing fields tied to listing and user ids; price and photos default to empty when
 * absent.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class UpdateListingRequest(
    val listingId: String,
    val userId: String,
    val category: String,
    val title: String,
    val description: String,
    val price: String = "",
    val photos: List<String> = emptyList()
)
