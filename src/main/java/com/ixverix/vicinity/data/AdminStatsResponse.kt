/*
 * Admin statistics payload for kotlinx.serialization, where each field's default stands in for a
 * missing key.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class AdminStatsResponse(
    val generatedAt: Long = 0,
    val openReports: Int = 0,
    val moderators: Int = 0,
    val rooms: Int = 0,
    val seriesDays: List<Long> = emptyList(),
    val regions: List<AdminRegionStats> = emptyList(),
)
