package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

import com.ixverix.vicinity.data.RoomWhisper

internal class WhisperItem(private val items: List<RoomWhisper>, private val myId: String) : (LazyItemScope, Int, Composer, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val w = items[index]
        // A whisper counts as mine only when its sender id equals myId exactly.
        WhisperBubble(w, mine = w.from == myId)
    }
}
