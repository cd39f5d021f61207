/*
 * Serializable release record whose fields fall back to zero or empty defaults when absent.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class LatestAppRelease(
    val versionCode: Int = 0,
    val versionName: String = "",
    val url: String = "",
)
