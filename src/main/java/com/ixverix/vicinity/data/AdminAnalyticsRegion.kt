/*
 * Serializable per-region analytics record; when JSON omits a field other than id, it decodes to
 * an empty or zero default.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class AdminAnalyticsRegion(
    val id: String,
    val name: String = "",
    val activeUsers: Int = 0,
    val onlineHours: Double = 0.0
)
