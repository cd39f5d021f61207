/*
 * Holds everything the admin screen shows as one immutable value. This includes whether the admin
 * area is unlocked, the active tab and region, the loaded lists and summaries, and the in-progress
 * flags. Stats, flagged content, rooms, analytics, devices and the monthly report each have their
 * own loading flag. That lets each of them load on its own, apart from the shared loading and
 * error fields. Posts, listings and reports each keep a selection-mode flag and a set of selected
 * ids for bulk deletion.
 */
package com.ixverix.vicinity.ui.viewmodels

import com.ixverix.vicinity.data.AdminAnalyticsResponse
import com.ixverix.vicinity.data.AdminDevicesResponse
import com.ixverix.vicinity.data.AdminFlaggedResponse
import com.ixverix.vicinity.data.AdminListing
import com.ixverix.vicinity.data.AdminLookupUser
import com.ixverix.vicinity.data.AdminMonthlyReport
import com.ixverix.vicinity.data.AdminOverview
import com.ixverix.vicinity.data.AdminPost
import com.ixverix.vicinity.data.AdminReport
import com.ixverix.vicinity.data.AdminRoom
import com.ixverix.vicinity.data.AdminStatsResponse
import com.ixverix.vicinity.data.AdminUser
import com.ixverix.vicinity.data.ChatMessage

/**
 * Every field has a default, so AdminUiState() is the starting state. It is locked, on the REPORTS
 * tab, with region "worldwide" and analytics window "day", empty lists and no inspected room or
 * monthly report. Later states come from copy() changing only the named fields. The id collections
 * are sets, so adding the same id twice keeps one entry.
 */
data class AdminUiState(
    val unlocked: Boolean = false,
    val isGod: Boolean = false,
    val unlocking: Boolean = false,
    val unlockError: String? = null,

    val loading: Boolean = false,
    val error: String? = null,
    val tab: AdminTab = AdminTab.REPORTS,
    val overview: AdminOverview = AdminOverview(),
    val stats: AdminStatsResponse = AdminStatsResponse(),
    val statsLoading: Boolean = false,
    val flagged: AdminFlaggedResponse = AdminFlaggedResponse(),
    val flaggedLoading: Boolean = false,
    val selectedRegion: String = "worldwide",
    val reports: List<AdminReport> = emptyList(),
    val users: List<AdminUser> = emptyList(),
    val posts: List<AdminPost> = emptyList(),
    val listings: List<AdminListing> = emptyList(),
    val userQuery: String = "",
    val busyIds: Set<String> = emptySet(),

    // Bulk selection and deletion for posts, listings and reports.
    val postSelectionMode: Boolean = false,
    val selectedPostIds: Set<String> = emptySet(),
    val listingSelectionMode: Boolean = false,
    val selectedListingIds: Set<String> = emptySet(),
    val reportSelectionMode: Boolean = false,
    val selectedReportIds: Set<String> = emptySet(),
    val bulkDeleting: Boolean = false,

    // Chat room inspection.
    val rooms: List<AdminRoom> = emptyList(),
    val roomsLoading: Boolean = false,
    val inspectedRoom: AdminRoom? = null,
    val roomMessages: List<ChatMessage> = emptyList(),
    val roomSenders: Map<String, AdminLookupUser> = emptyMap(),
    val roomLoading: Boolean = false,

    // Analytics.
    val analytics: AdminAnalyticsResponse = AdminAnalyticsResponse(),
    val analyticsLoading: Boolean = false,

    // Devices.
    val devices: AdminDevicesResponse = AdminDevicesResponse(),
    val devicesLoading: Boolean = false,

    val analyticsWindow: String = "day",

    // Monthly report.
    val report: AdminMonthlyReport? = null,
    val reportLoading: Boolean = false,
    val reportMonth: String = ""
)
