/*
 * Serializable wrapper that decodes a listings array into AdminListing objects.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class AdminListingsResponse(val listings: List<AdminListing>)
