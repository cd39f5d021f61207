/*
 * Serializable listing summary; id and title are required, while the other fields default when
 * absent.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class ListingRef(
    val id: String,
    val title: String,
    val price: String = "",
    val photo: String = "",
    val sellerId: String = "",
)
