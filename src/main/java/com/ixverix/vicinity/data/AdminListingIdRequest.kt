/*
 * Wraps one listing id so that it serializes as an object with a single listingId field.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class AdminListingIdRequest(val listingId: String)
