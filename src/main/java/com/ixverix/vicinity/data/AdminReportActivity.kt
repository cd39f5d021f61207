/*
 * Serializable activity counts by kind; every field defaults to zero, so decoding tolerates
 * missing keys and an empty object gives all zeros.
 */
package com.ixverix.vicinity.data

import kotlinx.serialization.Serializable

@Serializable
data class AdminReportActivity(
    val dmMessages: Int = 0,
    val roomMessages: Int = 0,
    val calls: Int = 0,
    val posts: Int = 0,
    val comments: Int = 0,
    val listings: Int = 0,
    val roomsCreated: Int = 0,
    val roomJoins: Int = 0,
    val reports: Int = 0,
    val bans: Int = 0,
)
