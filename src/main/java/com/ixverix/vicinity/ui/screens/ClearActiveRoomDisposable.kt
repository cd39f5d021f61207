/*
 * Resets NotifyBus.activeRoomId to empty when the effect is disposed, but only if it still holds
 * this view model's room id.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.runtime.DisposableEffectResult

import com.ixverix.vicinity.data.NotifyBus
import com.ixverix.vicinity.ui.viewmodels.RoomChatViewModel

internal class ClearActiveRoomDisposable(private val viewModel: RoomChatViewModel) : DisposableEffectResult {
    override fun dispose() {
        if (NotifyBus.activeRoomId == viewModel.roomId) NotifyBus.activeRoomId = ""
    }
}
