package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

// Monthly admin analytics report; every metric lives in a typed sub-object.
@Serializable
data class AdminMonthlyReport(
    val month: String = "",
    val generatedAt: Long = 0L,
    val startAt: Long = 0L,
    val endAt: Long = 0L,
    val users: AdminReportUsers = AdminReportUsers(),
    val seriesDays: List<Long> = emptyList(),
    val dailyActive: List<Int> = emptyList(),
    val regions: List<AdminAnalyticsRegion> = emptyList(),
    val activity: AdminReportActivity = AdminReportActivity(),
    val snapshot: AdminReportSnapshot = AdminReportSnapshot(),
)
