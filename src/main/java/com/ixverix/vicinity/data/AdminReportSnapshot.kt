/*
 * Holds ten integer counts of users, rooms, listings, posts and reports as one serializable
 * snapshot.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

/**
 * Every count defaults to 0, so decoding input that lacks a field gives zero instead of an error.
 */
@Serializable
data class AdminReportSnapshot(
    val totalUsers: Int = 0,
    val totalRooms: Int = 0,
    val privateRooms: Int = 0,
    val groupMembers: Int = 0,
    val totalListings: Int = 0,
    val marketplaceSellers: Int = 0,
    val totalPosts: Int = 0,
    val moderators: Int = 0,
    val bannedUsers: Int = 0,
    val openReports: Int = 0,
)
