package com.ixverix.vicinity.ui.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Fades the "reported" confirmation after a beat so it doesn't stick forever.
private suspend fun clearReportFlash(showReportFlash: MutableState<Boolean>) {
    if (showReportFlash.value) {
        // Stays up 1.6 seconds, a little longer than the saved flash.
        delay(1600)
        showReportFlash.value = false
    }
}
