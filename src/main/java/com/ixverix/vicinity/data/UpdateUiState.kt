package com.ixverix.vicinity.data

import com.google.android.play.core.appupdate.AppUpdateInfo

/** The quiet app-level update banner. */
sealed interface UpdateUiState {
    /**
     * No banner. The backend check may show SideLoad only from this state.
     */
    data object Quiet : UpdateUiState
    /** A flexible Play update is available; `info` is Play's AppUpdateInfo for it. */
    data class PlayAvailable(val info: AppUpdateInfo) : UpdateUiState
    /** A flexible Play update is fully downloaded but not restarted. */
    data object PlayRestartPending : UpdateUiState
    /**
     * url may be blank; tapping then opens the Play Store listing.
     */
    data class SideLoad(val versionName: String, val url: String) : UpdateUiState
}
