/*
 * Analytics snapshot split into day, week and month periods; every field has a default, so JSON
 * that omits any of them still decodes.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class AdminAnalyticsResponse(
    val generatedAt: Long = 0L,
    val day: AdminAnalyticsPeriod = AdminAnalyticsPeriod(),
    val week: AdminAnalyticsPeriod = AdminAnalyticsPeriod(),
    val month: AdminAnalyticsPeriod = AdminAnalyticsPeriod()
)
