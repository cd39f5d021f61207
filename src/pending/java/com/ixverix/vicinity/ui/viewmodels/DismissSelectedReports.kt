package com.ixverix.vicinity.ui.viewmodels

import kotlinx.coroutines.flow.update

suspend fun AdminViewModel.dismissSelectedReports(ids: Set<String>) {
    val list = ids.toList()
    if (isGod) api.adminDismissReports(getKey(), list)
    else api.modDismissReports(getModKey(), list)
    // Reached only if the dismiss call returns; an exception leaves reports and selection
    // unchanged.
    _uiState.update {
        it.copy(
            reports = it.reports.filter { r -> r.id !in ids },
            isReportSelectionMode = false,
            selectedReportIds = emptySet()
        )
    }
}
