package com.ixverix.vicinity.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixverix.vicinity.AppGraph
import com.ixverix.vicinity.data.AdminReport
import com.ixverix.vicinity.data.AdminRoom
import com.ixverix.vicinity.data.NameGenerator
import com.ixverix.vicinity.data.ProfileStore
import com.ixverix.vicinity.data.ROGUEX_AVATAR_STYLE
import com.ixverix.vicinity.data.VicinityApi
import com.ixverix.vicinity.data.avatarStyleList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * Backs the admin console, for both the admin key holder and moderators.
 * State is driven by [AdminUiState].
 */
class AdminViewModel(
    private val api: VicinityApi,
    private val store: ProfileStore,
) : ViewModel() {

    private val _uiState = MutableStateFlow(
        AdminUiState(
            unlocked = store.isAdmin || store.isModerator,
            isGod = store.isAdmin,
            tab = if (store.isAdmin) AdminTab.STATS else AdminTab.REPORTS,
        ),
    )
    val uiState: StateFlow<AdminUiState> = _uiState.asStateFlow()

    private var searchJob: Job? = null

    /** Bearer for admin routes; empty string if missing. */
    private val key: String get() = store.adminKey.orEmpty()

    /** Bearer for mod routes; empty string if missing. */
    private val modKey: String get() = store.modKey.orEmpty()

    /** True when this session holds the admin key. */
    private val isGod: Boolean get() = store.isAdmin

    /** True for the admin key holder or a moderator. */
    private val canModerate: Boolean get() = store.isAdmin || store.isModerator

    init {
        // Any crew tier loads its data; a stored admin key also re-applies
        // the RogueX persona to the local profile.
        if (canModerate) refresh()
        // The key is checked as well, since the persona route needs a non-empty bearer.
        if (isGod && key.isNotEmpty()) {
            viewModelScope.launch { becomeRogueX(key) }
        }
    }

    // --- Access -------------------------------------------------------------

    /**
     * Try [candidate] as the admin key. Probes an admin route; on success the
     * key is persisted and the console unlocks.
     */
    fun unlock(candidate: String) {
        val key = candidate.trim()
        // The unlocking flag blocks a second submit while a probe is still in flight.
        if (key.isEmpty() || _uiState.value.unlocking) return
        _uiState.update {
            it.copy(unlocking = true, unlockError = null)
        }
        viewModelScope.launch {
            try {
                // The key is probed before it is stored, so a rejected key is never persisted.
                val overview = api.adminOverview(key)
                store.setAdminKey(key)
                // Switch the local profile to the admin persona.
                becomeRogueX(key)
                _uiState.update {
                    it.copy(
                        isGod = true,
                        unlocked = true,
                        unlocking = false,
                        tab = AdminTab.STATS,
                        overview = overview,
                    )
                }
                refresh()
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(
                        unlocking = false,
                        unlockError = "Wrong key \u2014 access denied.",
                    )
                }
            }
        }
    }

    /**
     * Drop the admin key: a profile still wearing the RogueX persona gets a
     * fresh random identity, then the console falls back to the moderator gate.
     */
    fun lock() {
        viewModelScope.launch {
            // Best-effort: a failed register still saves the new identity locally.
            val profile = store.loadProfile()
            if (profile != null && profile.nickname == "RogueX") {
                // The generator is seeded from the clock, so each lock draws a different name and
                // avatar.
                val rnd = Random(System.currentTimeMillis())
                val slot = profile.copy(
                    nickname = NameGenerator.generate(rnd),
                    avatarStyle = avatarStyleList[rnd.nextInt(avatarStyleList.size)],
                    avatarSeed = "seed_${System.currentTimeMillis()}",
                    publicKey = AppGraph.crypto.publicKeyBase64(),
                )
                // The new identity is saved even if register fails. becomeRogueX does the opposite
                // and only saves after the server accepts.
                runCatching { api.register(slot) }
                store.saveProfile(slot)
            }
            // The key is cleared only after the persona swap, so register above still runs while
            // this session holds the key.
            store.setAdminKey(null)
            // The whole state is replaced, which drops every list and selection loaded under the
            // admin key.
            _uiState.value = AdminUiState(unlocked = store.isModerator, isGod = false)
        }
    }

    // --- Navigation ---------------------------------------------------------

    fun setTab(tab: AdminTab) {
        _uiState.update {
            // Switching tabs exits every selection mode, so hidden selections cannot be bulk-acted
            // on from another tab.
            it.copy(
                tab = tab,
                postSelectionMode = false,
                selectedPostIds = emptySet(),
                listingSelectionMode = false,
                selectedListingIds = emptySet(),
                reportSelectionMode = false,
                selectedReportIds = emptySet(),
            )
        }
        loadTab(tab)
    }

    fun setRegion(regionId: String) {
        _uiState.update { it.copy(selectedRegion = regionId) }
    }

    fun setUserQuery(query: String) {
        _uiState.update { it.copy(userQuery = query) }
        // Debounce the search.
        searchJob?.cancel()
        // Cancelling the previous job means only a query left unchanged for 350 ms reaches the
        // backend.
        searchJob = viewModelScope.launch {
            delay(350)
            // A failed search keeps the previous user list instead of emptying it. The stored
            // query keeps its spaces, but the search uses the trimmed form.
            val users = runCatching { fetchUsers(query.trim()) }.getOrNull() ?: return@launch
            _uiState.update { it.copy(users = users) }
        }
    }

    // --- Loaders ------------------------------------------------------------

    /** Reload the overview (admin key only) and the active tab. */
    fun refresh() {
        if (!canModerate) return
        _uiState.update { it.copy(loading = true, error = null) }
        viewModelScope.launch {
            // An overview failure only sets error. The active tab is still loaded afterwards.
            if (isGod) {
                try {
                    val overview = api.adminOverview(key)
                    _uiState.update { it.copy(overview = overview) }
                } catch (e: Exception) {
                    _uiState.update { it.copy(error = "Couldn't reach the backend.") }
                }
            }
            // Loaded in this coroutine, so loading clears only once the tab's data is in.
            loadTabContent(_uiState.value.tab)
            _uiState.update { it.copy(loading = false) }
        }
    }

    private fun loadTab(tab: AdminTab) {
        if (!canModerate) return
        viewModelScope.launch { loadTabContent(tab) }
    }

    // Loads the data shown on the given admin tab; god-only tabs are skipped for other admins.
    private suspend fun loadTabContent(tab: AdminTab) {
        runCatching {
            when (tab) {
                // For non-god admins this tab leaves the state unchanged.
                AdminTab.STATS -> if (isGod) {
                    _uiState.update { it.copy(loading = true) }
                    val s = api.adminStats(key)
                    _uiState.update { it.copy(loading = false, stats = s) }
                }
                AdminTab.FLAGS -> if (isGod) {
                    _uiState.update { it.copy(flaggedLoading = true) }
                    val f = api.adminFlagged(key)
                    _uiState.update { it.copy(flaggedLoading = false, flagged = f) }
                }
                AdminTab.REPORTS -> {
                    val r = fetchReports()
                    _uiState.update { it.copy(reports = r) }
                }
                AdminTab.USERS -> {
                    // The query is trimmed so surrounding whitespace does not change the search.
                    val users = fetchUsers(_uiState.value.userQuery.trim())
                    _uiState.update { it.copy(users = users) }
                }
                AdminTab.POSTS -> {
                    val posts = fetchPosts()
                    _uiState.update { it.copy(posts = posts) }
                }
                AdminTab.MARKET -> {
                    val m = fetchListings()
                    _uiState.update { it.copy(listings = m) }
                }
                AdminTab.PULSE -> if (isGod) {
                    _uiState.update { it.copy(analyticsLoading = true) }
                    val p = api.adminAnalytics(key)
                    _uiState.update { it.copy(analyticsLoading = false, analytics = p) }
                    // The monthly report is fetched only when none is held yet, so revisiting this tab
                    // does not reload it. A failure there also ends in the error above.
                    if (_uiState.value.report == null) {
                        loadMonthlyReport(currentMonth())
                    }
                }
                AdminTab.ROOMS -> if (isGod) {
                    _uiState.update { it.copy(roomsLoading = true) }
                    val rooms = api.adminRooms(key)
                    _uiState.update { it.copy(roomsLoading = false, rooms = rooms) }
                }
                AdminTab.DEVICES -> if (isGod) {
                    _uiState.update { it.copy(devicesLoading = true) }
                    val dev = api.adminDevices(key)
                    _uiState.update { it.copy(devicesLoading = false, devices = dev) }
                }
            }
        }.onFailure {
            // Every loading flag is cleared, not just this tab's, because the failed call could have
            // left any of them set; the error names the tab by its lowercased label.
            _uiState.update {
                it.copy(
                    loading = false, flaggedLoading = false, analyticsLoading = false, roomsLoading = false,
                    devicesLoading = false,
                    error = "Couldn't load ${tab.label.lowercase()}."
                )
            }
        }
    }

    // --- Actions ------------------------------------------------------------

    fun ban(
        userId: String,
        reason: String,
        purge: Boolean,
        durationHours: Int,
    ) {
        act(userId) {
            if (isGod) {
                // Admin route: optional purge, hours passed through as given.
                api.adminBan(key, userId, reason, purge, durationHours)
            } else {
                // Mod route: no purge; duration clamped to 1..168 hours.
                val hours = durationHours.coerceIn(1, 168)
                api.modBan(modKey, userId, reason, hours)
            }
            // This runs only after the ban call returns, so a rejected ban leaves every list
            // unchanged.
            markBanned(userId, banned = true, reason = reason)
            // A purge removes the user's content; reload the current tab.
            if (purge && isGod) loadTab(_uiState.value.tab)
        }
    }

    fun unban(userId: String) {
        // Only the admin key holder can lift a ban.
        if (!isGod) return
        act(userId) {
            api.adminUnban(key, userId)
            markBanned(userId, banned = false, reason = "")
        }
    }

    fun deletePost(postId: String) {
        act(postId) {
            if (isGod) api.adminDeletePost(key, postId)
            else api.modDeletePost(modKey, postId)
            _uiState.update { s ->
                s.copy(posts = s.posts.filterNot { it.id == postId })
            }
        }
    }

    /** Enter/leave the Content-tab multi-select mode for bulk post delete. */
    fun setPostSelectionMode(enabled: Boolean) =
        _uiState.update {
            it.copy(
                postSelectionMode = enabled,
                selectedPostIds = if (enabled) it.selectedPostIds else emptySet(),
            )
        }

    fun togglePostSelected(postId: String) =
        _uiState.update {
            val next = if (postId in it.selectedPostIds) it.selectedPostIds - postId
            else it.selectedPostIds + postId
            it.copy(selectedPostIds = next)
        }

    /** Select every post that has at least one report. */
    fun selectReportedPosts() =
        _uiState.update { s ->
            s.copy(selectedPostIds = s.posts.filter { it.reportCount > 0 }.map { it.id }.toSet())
        }

    /** Bulk delete the selected posts, then resync. */
    fun deleteSelectedPosts() {
        val ids = _uiState.value.selectedPostIds
        if (ids.isEmpty() || _uiState.value.bulkDeleting) return
        // ids was captured before launch, so toggling the selection during the run does not change
        // which items are sent.
        bulkAct { deleteSelectedPosts(ids) }
    }

    private suspend fun deleteSelectedPosts(ids: Set<String>) {
        val list = ids.toList()
        if (isGod) api.adminDeletePosts(key, list)
        else api.modDeletePosts(modKey, list)
        // Reached only if the delete call returns; an exception leaves posts and selection unchanged.
        _uiState.update {
            it.copy(
                posts = it.posts.filter { p -> p.id !in ids },
                postSelectionMode = false,
                selectedPostIds = emptySet()
            )
        }
    }

    /** Shared bulk-delete shell: busy gate, then refresh the overview. */
    private fun bulkAct(block: suspend () -> Unit) {
        _uiState.update { it.copy(bulkDeleting = true, error = null) }
        // All ids go in one request, and each body drops the deleted items from its own list.
        viewModelScope.launch { bulkActBody(block) }
    }

    private suspend fun bulkActBody(block: suspend () -> Unit) {
        try {
            block()
            if (isGod) {
                runCatching { api.adminOverview(key) }.onSuccess { o -> _uiState.update { s -> s.copy(overview = o) } }
            }
        } catch (_: Exception) {
            _uiState.update { s -> s.copy(error = "Bulk action failed. Try again.") }
        } finally {
            // Runs on success and failure alike, so the bulk spinner always clears.
            _uiState.update { s -> s.copy(bulkDeleting = false) }
        }
    }

    fun deleteListing(listingId: String) {
        act(listingId) {
            if (isGod) api.adminDeleteListing(key, listingId)
            else api.modDeleteListing(modKey, listingId)
            _uiState.update { s ->
                s.copy(listings = s.listings.filterNot { it.id == listingId })
            }
        }
    }

    /** Enter/leave the Content-tab multi-select mode for bulk listing delete. */
    fun setListingSelectionMode(enabled: Boolean) =
        _uiState.update {
            it.copy(
                listingSelectionMode = enabled,
                selectedListingIds = if (enabled) it.selectedListingIds else emptySet(),
            )
        }

    fun toggleListingSelected(listingId: String) =
        _uiState.update {
            val next = if (listingId in it.selectedListingIds) it.selectedListingIds - listingId
            else it.selectedListingIds + listingId
            it.copy(selectedListingIds = next)
        }

    /** Bulk delete the selected listings, then resync. */
    fun deleteSelectedListings() {
        val ids = _uiState.value.selectedListingIds
        if (ids.isEmpty() || _uiState.value.bulkDeleting) return
        bulkAct { deleteSelectedListings(ids) }
    }

    private suspend fun deleteSelectedListings(ids: Set<String>) {
        val list = ids.toList()
        if (isGod) {
            api.adminDeleteListings(key, list)
        } else {
            api.modDeleteListings(modKey, list)
        }
        // Runs only after the delete call returns, so a thrown error leaves listings unchanged.
        _uiState.update { s ->
            s.copy(
                listings = s.listings.filterNot { it.id in ids },
                listingSelectionMode = false,
                selectedListingIds = emptySet(),
            )
        }
    }

    fun dismissReport(reportId: String) {
        act(reportId) {
            if (isGod) api.adminDismissReport(key, reportId)
            else api.modDismissReport(modKey, reportId)
            _uiState.update { s ->
                s.copy(reports = s.reports.filterNot { it.id == reportId })
            }
        }
    }

    /** Enter/leave the Reports-tab multi-select mode for bulk dismiss. */
    fun setReportSelectionMode(enabled: Boolean) =
        _uiState.update {
            it.copy(
                reportSelectionMode = enabled,
                selectedReportIds = if (enabled) it.selectedReportIds else emptySet(),
            )
        }

    fun toggleReportSelected(reportId: String) =
        _uiState.update {
            val next = if (reportId in it.selectedReportIds) it.selectedReportIds - reportId
            else it.selectedReportIds + reportId
            it.copy(selectedReportIds = next)
        }

    fun selectAllReports() =
        _uiState.update { s -> s.copy(selectedReportIds = s.reports.map { it.id }.toSet()) }

    /** Bulk dismiss the selected reports, then resync. */
    fun dismissSelectedReports() {
        val ids = _uiState.value.selectedReportIds
        if (ids.isEmpty() || _uiState.value.bulkDeleting) return
        bulkAct { dismissSelectedReports(ids) }
    }

    private suspend fun dismissSelectedReports(ids: Set<String>) {
        val list = ids.toList()
        if (isGod) api.adminDismissReports(key, list)
        else api.modDismissReports(modKey, list)
        // Reached only if the dismiss call returns; an exception leaves reports and selection
        // unchanged.
        _uiState.update {
            it.copy(
                reports = it.reports.filter { r -> r.id !in ids },
                reportSelectionMode = false,
                selectedReportIds = emptySet()
            )
        }
    }

    /**
     * Open a room in the viewer: load its history, then look up the distinct
     * senders. A failed lookup leaves the member map empty.
     */
    fun openRoom(room: AdminRoom) {
        if (!isGod) return
        // Old messages are cleared at once so the previous room's history never appears under the
        // new room.
        _uiState.update {
            it.copy(
                inspectedRoom = room,
                roomMessages = emptyList(),
                roomLoading = true,
            )
        }
        viewModelScope.launch {
            try {
                val messages = api.adminRoomHistory(key, room.id)
                // Senders are de-duplicated so each id is looked up once. An empty room skips the
                // lookup call entirely.
                val senders = messages.map { it.sender }.distinct()
                val members = if (senders.isEmpty()) emptyList()
                else runCatching { api.adminLookup(key, senders) }.getOrDefault(emptyList())
                _uiState.update {
                    if (it.inspectedRoom?.id != room.id) it
                    else it.copy(
                        roomMessages = messages,
                        roomSenders = members.associateBy { m -> m.id },
                        roomLoading = false,
                    )
                }
            } catch (_: Exception) {
                _uiState.update {
                    if (it.inspectedRoom?.id != room.id) it
                    else it.copy(roomLoading = false, error = "Couldn't load the room.")
                }
            }
        }
    }

    fun closeRoom() =
        _uiState.update {
            it.copy(
                inspectedRoom = null,
                roomMessages = emptyList(),
            )
        }

    /** Delete one message from the inspected room. */
    fun deleteRoomMessage(messageId: String) {
        // The room is captured before the call, so the filter applies to the room that was open
        // when delete was tapped.
        val room = _uiState.value.inspectedRoom ?: return
        act(messageId) {
            api.adminDeleteRoomMessages(key, room.id, listOf(messageId))
            _uiState.update { s ->
                s.copy(roomMessages = s.roomMessages.filterNot { it.id == messageId })
            }
        }
    }

    /** Reset one room; clears the viewer's messages when that room is open. */
    fun resetRoom(roomId: String) {
        act(roomId) {
            api.adminResetRoom(key, roomId)
            _uiState.update { s ->
                if (s.inspectedRoom?.id == roomId) s.copy(roomMessages = emptyList()) else s
            }
        }
    }

    /** Delete one room; closes the viewer when it was showing that room. */
    fun deleteRoom(roomId: String) {
        act(roomId) {
            api.adminDeleteRoom(key, roomId)
            _uiState.update { s ->
                s.copy(
                    rooms = s.rooms.filterNot { it.id == roomId },
                    inspectedRoom = if (s.inspectedRoom?.id == roomId) null else s.inspectedRoom,
                )
            }
        }
    }

    /** Switch the analytics window. */
    fun setAnalyticsWindow(window: String) =
        _uiState.update { it.copy(analyticsWindow = window) }

    /** Current month as YYYY-MM (UTC). */
    fun currentMonth(): String {
        // Locale.US keeps the digits ASCII for the backend and for shiftReportMonth's parsing. UTC
        // makes the month roll over at the same instant on every device.
        val sdf = java.text.SimpleDateFormat("yyyy-MM", java.util.Locale.US)
        sdf.timeZone = java.util.TimeZone.getTimeZone("UTC")
        return sdf.format(java.util.Date())
    }

    /** Load the report for one calendar month (YYYY-MM). */
    fun loadMonthlyReport(month: String) {
        if (!isGod) return
        _uiState.update { it.copy(reportLoading = true, reportMonth = month) }
        viewModelScope.launch {
            try {
                val report = api.adminMonthlyReport(key, month)
                _uiState.update { it.copy(report = report, reportLoading = false) }
            } catch (_: Exception) {
                _uiState.update {
                    it.copy(reportLoading = false, error = "Couldn't load the report.")
                }
            }
        }
    }

    /** Step the report month by [delta] months, clamped at the current month. */
    fun shiftReportMonth(delta: Int) {
        // A blank month means no report has been loaded yet, so stepping starts from the current
        // month.
        val current = _uiState.value.reportMonth.ifBlank { currentMonth() }
        val parts = current.split("-")
        val y = parts.getOrNull(0)?.toIntOrNull() ?: return
        val m = parts.getOrNull(1)?.toIntOrNull() ?: return
        // Months are counted as year*12 + (month-1) so that year changes come from integer
        // division. For example, Y-01 with delta -1 gives Y*12 - 1, which formats below as
        // (Y-1)-12.
        var total = y * 12 + (m - 1) + delta
        val today = currentMonth().split("-")
        // currentMonth() always yields yyyy-MM with ASCII digits, so these toInt calls cannot
        // fail.
        val cap = today[0].toInt() * 12 + (today[1].toInt() - 1)
        if (total > cap) total = cap
        loadMonthlyReport("${total / 12}-${(total % 12 + 1).toString().padStart(2, '0')}")
    }

    fun grantMod(userId: String) {
        if (!isGod) return
        act(userId) {
            api.adminGrantMod(key, userId)
            markMod(userId, moderator = true)
        }
    }

    fun revokeMod(userId: String) {
        if (!isGod) return
        act(userId) {
            api.adminRevokeMod(key, userId)
            markMod(userId, moderator = false)
        }
    }

    /** Shared guard: skip if already busy on this id, else fire the work. */
    private fun act(id: String, block: suspend () -> Unit) {
        // busyIds is a single set shared by post, listing, report, room, message and user ids. A
        // second tap on the same id is dropped while the first call is still running.
        if (id in _uiState.value.busyIds) return
        _uiState.update { it.copy(busyIds = it.busyIds + id, error = null) }
        // A failing call throws before the local patch in block, so the UI only changes after
        // the server has accepted the change.
        viewModelScope.launch { actBody(id, block) }
    }

    private suspend fun actBody(id: String, block: suspend () -> Unit) {
        try {
            block()
            if (isGod) {
                // A failed overview refresh is swallowed, so it never marks the action failed.
                runCatching { api.adminOverview(key) }.onSuccess { o -> _uiState.update { s -> s.copy(overview = o) } }
            }
        } catch (_: Exception) {
            _uiState.update { s -> s.copy(error = "Action failed. Try again.") }
        } finally {
            _uiState.update { s -> s.copy(busyIds = s.busyIds - id) }
        }
    }

    // --- Fetch helpers (route by key type) ----------------------------------

    private suspend fun fetchReports(): List<AdminReport> =
        if (isGod) api.adminReports(key) else api.modReports(modKey)

    private suspend fun fetchUsers(query: String) =
        if (isGod) api.adminUsers(key, query) else api.modUsers(modKey, query)

    private suspend fun fetchPosts() =
        if (isGod) api.adminPosts(key) else api.modPosts(modKey)

    private suspend fun fetchListings() =
        if (isGod) api.adminListings(key) else api.modListings(modKey)

    // --- Local state patches ------------------------------------------------

    private fun markBanned(userId: String, banned: Boolean, reason: String) {
        _uiState.update { s ->
            s.copy(
                // Banned users leave the crew.
                users = s.users.map {
                    // Unbanning keeps moderator as it is, so a moderator role removed by a ban is
                    // not restored here.
                    if (it.id == userId) it.copy(banned = banned, banReason = reason, moderator = if (banned) false else it.moderator) else it
                },
                reports = s.reports.map {
                    // Reports match on target, while posts and listings match on authorId.
                    if (it.target == userId) it.copy(targetBanned = banned) else it
                },
                posts = s.posts.map {
                    if (it.authorId == userId) it.copy(authorBanned = banned) else it
                },
                listings = s.listings.map {
                    if (it.authorId == userId) it.copy(authorBanned = banned) else it
                },
                flagged = s.flagged.copy(
                    flagged = s.flagged.flagged.map {
                        if (it.id == userId) it.copy(banned = banned) else it
                    },
                ),
            )
        }
    }

    /** Mirror a grant/revoke into the user lens so the toggle reflects instantly. */
    private fun markMod(userId: String, moderator: Boolean) {
        _uiState.update { s ->
            s.copy(users = s.users.map { if (it.id == userId) it.copy(moderator = moderator) else it })
        }
    }

    /** Re-register the local profile as the RogueX persona using [adminKey]; failures are ignored. */
    private suspend fun becomeRogueX(adminKey: String) {
        val profile = store.loadProfile() ?: return
        // Both the nickname and the avatar must match to skip the swap. lock() checks the nickname
        // only.
        if (profile.nickname == "RogueX" &&
            profile.avatarStyle == ROGUEX_AVATAR_STYLE
        ) {
            return // already wearing the persona
        }
        val rx = profile.copy(
            nickname = "RogueX",
            avatarStyle = ROGUEX_AVATAR_STYLE,
            avatarSeed = "RogueX",
            publicKey = AppGraph.crypto.publicKeyBase64(),
        )
        // Save only runs if register returns, so a rejected register leaves the stored profile
        // untouched.
        runCatching {
            api.register(rx, adminKey)
            store.saveProfile(rx)
        }
    }
}

/*
 * Section -> tabs navigation model + god-only access. God-only = Stats,
 * Pulse, Devices, Rooms, Flags.
 */

/** Tabs that are god-only (hidden from admins). */
val GOD_ONLY_TABS = setOf(
    AdminTab.STATS, AdminTab.PULSE, AdminTab.DEVICES, AdminTab.ROOMS, AdminTab.FLAGS,
)

/** Which sections are visible for a user. A section is shown if ANY of its tabs are visible. */
fun sectionsFor(isGod: Boolean): List<AdminSection> =
    AdminSection.entries.filter { section ->
        AdminTab.entries.any { it.section == section && (isGod || it !in GOD_ONLY_TABS) }
    }

/** The tabs to show inside a section for a user (hides god-only tabs from admins). */
fun tabsFor(section: AdminSection, isGod: Boolean): List<AdminTab> =
    AdminTab.entries.filter { it.section == section && (isGod || it !in GOD_ONLY_TABS) }
