/*
 * Cleanup run when the trivia screen's disposable effect leaves composition: it hangs up the call
 * first, then leaves the trivia session.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.runtime.DisposableEffectResult

import com.ixverix.vicinity.ui.viewmodels.CallViewModel
import com.ixverix.vicinity.ui.viewmodels.TriviaViewModel

class TriviaScreenDispose(
    private val callViewModel: CallViewModel,
    private val viewModel: TriviaViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        callViewModel.hangUp()
        viewModel.leave()
    }
}
