/*
 * Holds one region's user, content and online-time figures as a kotlinx-serializable record; every
 * count defaults to zero, so decoding requires only id and name.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * Nothing here fixes the length of dailyActive; an absent list decodes as empty.
 */
@Serializable
data class AdminRegionStats(
    val id: String,
    val name: String,
    val users: Int = 0,
    val onlineNow: Int = 0,
    val newToday: Int = 0,
    val newThisWeek: Int = 0,
    val activeToday: Int = 0,
    val ghosts: Int = 0,
    val banned: Int = 0,
    val posts: Int = 0,
    val comments: Int = 0,
    val listings: Int = 0,
    val avgOnlineMinutes: Int = 0,
    val totalOnlineHours: Double = 0.0,
    val dailyActive: List<Int> = emptyList(),
)
