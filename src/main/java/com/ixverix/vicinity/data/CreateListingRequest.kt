/*
 * Serializable payload for a new listing, in which price is text, and price and photos may be left
 * out and then default to empty.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class CreateListingRequest(
    val userId: String,
    val category: String,
    val title: String,
    val description: String,
    val price: String = "",
    val photos: List<String> = emptyList(),
)
