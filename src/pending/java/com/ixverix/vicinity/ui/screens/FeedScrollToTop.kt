/*
 * Animates the lazy list back to its first item, so it must be called from a coroutine.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.lazy.LazyListState

private suspend fun scrollToTop(listState: LazyListState) {
    listState.animateScrollToItem(0)
}
