package app.vicinity.ui

import com.ixverix.vicinity.data.AdminAnalyticsResponse
import com.ixverix.vicinity.data.AdminDevicesResponse
import com.ixverix.vicinity.data.AdminFlaggedResponse
import com.ixverix.vicinity.data.AdminMonthlyReport
import com.ixverix.vicinity.data.AdminOverview
import com.ixverix.vicinity.data.AdminRoom
import com.ixverix.vicinity.data.AdminStatsResponse
import com.ixverix.vicinity.data.ServicePing

/** Immutable snapshot of the admin panel state. */
data class AdminUiState(
    val unlocked: Boolean,
    val isGod: Boolean,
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
    /** Selected region filter, "worldwide" by default. */
    val selectedRegion: String = "worldwide",
    val reports: List<com.ixverix.vicinity.data.AdminReport> = emptyList(),
    val users: List<com.ixverix.vicinity.data.AdminUser> = emptyList(),
    val posts: List<com.ixverix.vicinity.data.AdminPost> = emptyList(),
    val listings: List<com.ixverix.vicinity.data.AdminListing> = emptyList(),
    val userQuery: String = "",
    val busyIds: Set<String> = emptySet(),
    // Bulk-delete selection state for posts, listings and reports.
    val postSelectionMode: Boolean = false,
    val selectedPostIds: Set<String> = emptySet(),
    val listingSelectionMode: Boolean = false,
    val selectedListingIds: Set<String> = emptySet(),
    val reportSelectionMode: Boolean = false,
    val selectedReportIds: Set<String> = emptySet(),
    val bulkDeleting: Boolean = false,
    // Chat rooms moderation
    val rooms: List<com.ixverix.vicinity.data.AdminRoom> = emptyList(),
    val roomsLoading: Boolean = false,
    val inspectedRoom: com.ixverix.vicinity.data.AdminRoom? = null,
    val roomMessages: List<com.ixverix.vicinity.data.AdminRoomMessage> = emptyList(),
    val roomSenders: Map<String, String> = emptyMap(),
    val roomLoading: Boolean = false,
    // Analytics for the selected window.
    val analytics: com.ixverix.vicinity.data.AdminAnalyticsResponse =
        com.ixverix.vicinity.data.AdminAnalyticsResponse(),
    val analyticsLoading: Boolean = false,
    // Devices data.
    val devices: com.ixverix.vicinity.data.AdminDevicesResponse =
        com.ixverix.vicinity.data.AdminDevicesResponse(),
    val devicesLoading: Boolean = false,
    // Service ping: result, loading flag, round-trip time and error message.
    val ping: com.ixverix.vicinity.data.ServicePing? = null,
    val pingLoading: Boolean = false,
    val pingMillis: Long = 0L,
    val pingError: String? = null,
    val analyticsWindow: String = "day",
    // Monthly report
    val report: com.ixverix.vicinity.data.AdminMonthlyReport? = null,
    val reportLoading: Boolean = false,
    val reportMonth: String = ""
)
