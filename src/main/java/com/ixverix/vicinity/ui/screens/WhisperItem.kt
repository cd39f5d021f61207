/*
 * Draws the whisper at a lazy-list index with WhisperBubble and marks it as mine when its from
 * field equals myId. The index must be within items.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.ixverix.vicinity.data.RoomWhisper
import com.ixverix.vicinity.ui.components.WhisperBubble

internal class WhisperItem(private val items: List<RoomWhisper>, private val myId: String) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val w = items[index]
        WhisperBubble(w, mine = w.from == myId)
    }
}
