/*
 * Tells the view model to stop typing once the owning Compose effect is disposed.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.runtime.DisposableEffectResult

import com.ixverix.vicinity.ui.viewmodels.RoomChatViewModel

internal class StopTypingDisposable(private val viewModel: RoomChatViewModel) : DisposableEffectResult {
    override fun dispose() { viewModel.stopTyping() }
}
