/*
 * Holds one period's admin analytics as a serializable value of counts for users, regions,
 * messages, calls, content and moderation.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization decodes payloads that omit any key,
 * filling in zero or an empty region list instead of failing.
 */
@Serializable
data class AdminAnalyticsPeriod(
    val days: Int = 0,
    val activeUsers: Int = 0,
    val newUsers: Int = 0,
    val totalOnlineHours: Double = 0.0,
    val avgOnlineMinutes: Int = 0,
    val regions: List<AdminAnalyticsRegion> = emptyList(),
    val dmMessages: Int = 0,
    val roomMessages: Int = 0,
    val calls: Int = 0,
    val posts: Int = 0,
    val comments: Int = 0,
    val listings: Int = 0,
    val roomsCreated: Int = 0,
    val roomJoins: Int = 0,
    val reports: Int = 0,
    val bans: Int = 0
)
