/*
 * Holds one latitude/longitude reading and whether it was marked as mocked.
 */
package com.ixverix.vicinity.data

data class LocationFix(
    val lat: Double,
    val lng: Double,
    val mocked: Boolean,
)
