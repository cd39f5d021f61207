package com.ixverix.vicinity.ui.screens

import androidx.compose.runtime.DisposableEffectResult
import com.ixverix.vicinity.ui.viewmodels.CallViewModel

/**
 * Hangs up the call when the poker table leaves composition.
 */
class PokerHangUpOnDispose(
    private val callViewModel: CallViewModel,
) : DisposableEffectResult {
    /**
     * Compose calls this when the effect leaves composition or its keys change.
     */
    override fun dispose() = callViewModel.hangUp()
}
