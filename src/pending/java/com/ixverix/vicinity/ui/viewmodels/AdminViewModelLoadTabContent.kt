package com.ixverix.vicinity.ui.viewmodels

import kotlinx.coroutines.flow.update

// Loads the data shown on the given admin tab; god-only tabs are skipped for other admins.
internal suspend fun AdminViewModel.loadTabContent(tab: AdminTab) {
    runCatching {
        when (tab) {
            // For non-god admins this tab leaves the state unchanged.
            AdminTab.STATS -> if (isGod) {
                _uiState.update { it.copy(loading = true) }
                val s = api.adminStats(key)
                _uiState.update { it.copy(loading = false, stats = s) }
            }
            AdminTab.FLAGS -> if (isGod) {
                _uiState.update { it.copy(loadingFlagged = true) }
                val f = api.adminFlagged(key)
                _uiState.update { it.copy(loadingFlagged = false, flagged = f) }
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
                _uiState.update { it.copy(marketplace = m) }
            }
            AdminTab.PULSE -> if (isGod) {
                _uiState.update { it.copy(loadingPulse = true) }
                val p = api.adminAnalytics(key)
                _uiState.update { it.copy(loadingPulse = false, pulse = p) }
                // The monthly report is fetched only when none is held yet, so revisiting this tab
                // does not reload it. A failure there also ends in the error above.
                if (_uiState.value.report == null) {
                    loadMonthlyReport(currentMonth())
                }
            }
            AdminTab.ROOMS -> if (isGod) {
                _uiState.update { it.copy(loadingRooms = true) }
                val rooms = api.adminRooms(key)
                _uiState.update { it.copy(loadingRooms = false, rooms = rooms) }
            }
            AdminTab.DEVICES -> if (isGod) {
                _uiState.update { it.copy(loadingDevices = true) }
                val dev = api.adminDevices(key)
                _uiState.update { it.copy(loadingDevices = false, devices = dev) }
            }
        }
    }.onFailure {
        // Every loading flag is cleared, not just this tab's, because the failed call could have
        // left any of them set; the error names the tab by its lowercased label.
        _uiState.update {
            it.copy(
                loading = false, loadingFlagged = false, loadingPulse = false, loadingRooms = false,
                loadingDevices = false,
                error = "Couldn't load ${tab.label.lowercase()}."
            )
        }
    }
}
