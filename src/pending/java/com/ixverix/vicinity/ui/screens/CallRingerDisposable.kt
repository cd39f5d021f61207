package com.ixverix.vicinity.ui.screens

import androidx.compose.runtime.DisposableEffectResult

import com.ixverix.vicinity.data.CallRinger

/** Stops the call ringer when the composition leaves. */
class CallRingerDisposable : DisposableEffectResult {
    override fun dispose() {
        // Leaving the screen by any route silences the ringer.
        CallRinger.stop()
    }
}
