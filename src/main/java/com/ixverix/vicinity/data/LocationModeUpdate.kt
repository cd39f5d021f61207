/*
 * Serializable message pairing an id with whether location is switched off.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class LocationModeUpdate(
    val id: String,
    val locationOff: Boolean,
)
