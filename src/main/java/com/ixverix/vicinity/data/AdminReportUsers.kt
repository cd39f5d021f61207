/*
 * Serializable user-activity figures for an admin report; any field missing from the input decodes
 * as its zero default.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class AdminReportUsers(
    val newUsers: Int = 0,
    val activeUsers: Int = 0,
    val totalOnlineHours: Double = 0.0,
    val avgOnlineMinutes: Int = 0,
    val peakDau: Int = 0,
    val peakDauDay: Long = 0
)
