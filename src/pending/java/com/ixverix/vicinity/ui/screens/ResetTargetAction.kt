/*
 * Callback that writes its room into the shared reset-target state, so composition reading that
 * state sees the room as the target.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.runtime.MutableState

import com.ixverix.vicinity.data.AdminRoom

import kotlin.Unit
import kotlin.jvm.functions.Function0

internal class ResetTargetAction(
    private val room: AdminRoom,
    private val resetTargetDelegate: MutableState<AdminRoom?>,
) : Function0<Unit> {
    override fun invoke() {
        resetTargetDelegate.value = room
    }

}
