/*
 * Serializable position report for an id, with flags for missing or mocked coordinates.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class LocationUpdate(
    val id: String,
    val lat: Double,
    val lng: Double,
    val hasLocation: Boolean = true,
    val mocked: Boolean = false,
)
