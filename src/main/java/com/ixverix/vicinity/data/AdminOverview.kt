/*
 * Groups nine integer counts into one value that kotlinx.serialization can encode and decode.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * Because each field has a default, decoding can omit any count, and that count then reads as
 * zero.
 */
@Serializable
data class AdminOverview(
    val totalUsers: Int = 0,
    val onlineNow: Int = 0,
    val bannedUsers: Int = 0,
    val posts: Int = 0,
    val comments: Int = 0,
    val listings: Int = 0,
    val rooms: Int = 0,
    val openReports: Int = 0,
    val moderators: Int = 0
)
