package com.ixverix.vicinity.data

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.ixverix.vicinity.AppGraph
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Detects updates and surfaces a quiet banner.
 *   · Google Play In-App Updates offer a flexible update.
 *   · The backend's latest release is shown as an update link when no banner is up yet.
 * Checks are rate-limited to one per 30 min.
 */
class UpdateStore(context: Context) {
    /**
     * The application context is kept so the store never holds on to an Activity.
     */
    private val appContext = context.applicationContext
    /**
     * SupervisorJob keeps one failed check from cancelling later launches in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val _state = MutableStateFlow<UpdateUiState>(UpdateUiState.Quiet)
    val state: StateFlow<UpdateUiState> = _state.asStateFlow()

    private var lastCheckAt = 0L

    // Created lazily on the first Play check.
    private var manager: AppUpdateManager? = null
    private var listenerRegistered = false

    /** Set by the foreground Activity so the Play consent sheet can be launched from it. */
    var playStarter: IntentSenderForResultStarter? = null

    fun onAppVisible() {
        val now = System.currentTimeMillis()
        // lastCheckAt starts at 0, so the first call always checks. A call 29 min after a check is
        // skipped and one at 30 min runs.
        if (now - lastCheckAt < CHECK_EVERY_MS) return
        // This is stamped before the checks run, so a failed check still counts against the 30 min
        // window.
        lastCheckAt = now
        checkPlay()
        scope.launch { checkBackend() }
    }

    /** The start's check: the same rate-limited Play and backend checks as [onAppVisible]. */
    fun checkAndStartIfEnabled() = onAppVisible()

    private fun checkPlay() {
        val mgr = try {
            // If the factory throws, the Play check is skipped and manager stays null, so the next
            // check tries again.
            manager ?: AppUpdateManagerFactory.create(appContext).also { manager = it }
        } catch (_: Exception) {
            return
        }
        // Registered once per store so repeated checks don't add duplicate install listeners.
        if (!listenerRegistered) {
            mgr.registerListener(playListener)
            listenerRegistered = true
        }
        // Only success is handled; a failed info request leaves the banner as it is.
        mgr.appUpdateInfo.addOnSuccessListener(OnSuccessListener<AppUpdateInfo> { info ->
            // 2 = update available
            if (info.updateAvailability() == 2) {
                if (info.installStatus() == 11) {
                    // 11 = downloaded: the flexible update only waits for a restart.
                    _state.value = UpdateUiState.PlayRestartPending
                } else if (info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) && !playLosesTo(_state.value)) {
                    // An existing Play banner is kept; a SideLoad or Quiet banner is replaced.
                    _state.value = UpdateUiState.PlayAvailable(info)
                }
            }
        })
    }

    private val playListener = InstallStateUpdatedListener { installState ->
        // 11 = downloaded: the flexible update only waits for a restart.
        if (installState.installStatus() == 11) {
            // This fires on install progress even after dismiss, so a finished download brings the
            // banner back.
            _state.value = UpdateUiState.PlayRestartPending
        }
    }

    /**
     * True when a Play banner is already up, so a new Play offer must not overwrite it.
     */
    private fun playLosesTo(current: UpdateUiState): Boolean = when (current) {
        is UpdateUiState.PlayAvailable,
        is UpdateUiState.PlayRestartPending -> true
        else -> false
    }

    private suspend fun checkBackend() {
        // A null reply leaves the banner unchanged.
        val latest = AppGraph.api.latestAppVersion() ?: return
        // Only a versionCode strictly greater than this value counts; an equal one is up to date.
        if (latest.versionCode <= 1789499228) return // up to date
        if (_state.value !is UpdateUiState.Quiet) return // Play already owns the banner
        // Play can still replace this later, since playLosesTo is false for SideLoad.
        _state.value = UpdateUiState.SideLoad(latest.versionName, latest.url)
    }

    /** Hides the currently offered update until a later check offers it again. */
    fun dismiss() { _state.value = UpdateUiState.Quiet }

    /** Primary action: start the Play flow, finish a downloaded Play update, or open
     *  the update link for sideloads. Failures are silent; the banner stays. */
    fun onBannerTapped() {
        when (val current = _state.value) {
            is UpdateUiState.PlayRestartPending -> {
                try {
                    // With no manager nothing happens and the banner stays.
                    manager?.completeUpdate()
                } catch (_: Exception) {
                    // fail-silent
                }
            }
            is UpdateUiState.PlayAvailable -> {
                val mgr = manager
                val starter = playStarter
                // Without a foreground Activity's starter the tap does nothing.
                if (mgr == null || starter == null) return
                try {
                    mgr.startUpdateFlowForResult(current.info, AppUpdateType.FLEXIBLE, starter, PLAY_REQUEST_CODE)
                } catch (_: Exception) { /* fail-silent */ }
            }
            is UpdateUiState.SideLoad -> {
                // A blank url falls back to this package's Play Store listing.
                val isBlankUrl = current.url.isBlank()
                val target = if (isBlankUrl) {
                    "https://play.google.com/store/apps/details?id=${appContext.packageName}"
                } else {
                    current.url
                }
                try {
                    // NEW_TASK is required to start an Activity from a non-Activity context.
                    appContext.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(target))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    )
                } catch (_: Exception) { /* fail-silent */ }
            }
            is UpdateUiState.Quiet -> Unit
        }
    }

    private companion object {
        /**
         * 30 × 60 × 1000 = 1,800,000 ms.
         */
        const val CHECK_EVERY_MS = 30 * 60 * 1000L // 30 min
        const val PLAY_REQUEST_CODE = 4217
    }
}
