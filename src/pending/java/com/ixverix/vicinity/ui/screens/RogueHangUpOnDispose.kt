package com.ixverix.vicinity.ui.screens

import androidx.compose.runtime.DisposableEffectResult
import com.ixverix.vicinity.ui.viewmodels.CallViewModel

/**
 * Hangs up the call when the Rogue Agent screen leaves composition.
 */
class RogueHangUpOnDispose(
    private val callViewModel: CallViewModel,
) : DisposableEffectResult {
    /**
     * Also fires when the effect's keys change, ending the current call.
     */
    override fun dispose() = callViewModel.hangUp()
}
