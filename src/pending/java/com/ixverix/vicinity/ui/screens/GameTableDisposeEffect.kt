package com.ixverix.vicinity.ui.screens

import androidx.compose.runtime.DisposableEffectResult
import com.ixverix.vicinity.ui.viewmodels.CallViewModel

/**
 * Hangs up the call when the effect leaves the composition.
 */
class GameTableDisposeEffect(
    private val callViewModel: CallViewModel,
) : DisposableEffectResult {

    /**
     * Also runs when the effect's keys change, ending the call before it restarts.
     */
    override fun dispose() {
        callViewModel.hangUp()
    }
}
