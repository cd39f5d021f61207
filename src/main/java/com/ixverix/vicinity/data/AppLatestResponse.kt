/*
 * Holds an optional LatestAppRelease in android, which defaults to null when the field is absent.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class AppLatestResponse(
    val android: LatestAppRelease? = null
)
