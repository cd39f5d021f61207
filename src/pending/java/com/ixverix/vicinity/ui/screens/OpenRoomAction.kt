/*
 * Click callback that asks the view model to open the room captured at construction, on every
 * call.
 */
package com.ixverix.vicinity.ui.screens

import com.ixverix.vicinity.data.AdminRoom
import com.ixverix.vicinity.ui.viewmodels.AdminViewModel

import kotlin.Unit
import kotlin.jvm.functions.Function0

internal class OpenRoomAction(private val viewModel: AdminViewModel, private val room: AdminRoom) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.openRoom(room)
    }

}
