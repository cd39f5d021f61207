package com.ixverix.vicinity.ui.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** Hides the favorited banner 7 seconds after it was shown. */
internal suspend fun favoritedBannerReset(showFavoritedBanner: MutableState<Boolean>) {
    // Returns at once if the banner is already hidden. Otherwise it waits 7,000 ms (7 seconds)
    // before hiding it.
    if (showFavoritedBanner.value) {
        delay(7_000L)
        showFavoritedBanner.value = false
    }
}
