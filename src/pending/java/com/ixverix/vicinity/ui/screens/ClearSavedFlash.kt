package com.ixverix.vicinity.ui.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Fades the "saved" flash after a beat so it doesn't stick forever.
private suspend fun clearSavedFlash(showSavedFlash: MutableState<Boolean>) {
    // Returns at once if the flash is already off; otherwise clears it after 1.4 seconds.
    if (showSavedFlash.value) {
        delay(1400)
        showSavedFlash.value = false
    }
}
