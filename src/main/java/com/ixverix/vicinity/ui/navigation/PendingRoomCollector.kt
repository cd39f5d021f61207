/*
 * Navigates to a room chat screen whenever a non-null pending room is emitted, but only while a
 * profile can be loaded, and then clears the pending room. A null value or a missing profile
 * leaves the pending room in place, so a later emission can still act on it.
 */
package com.ixverix.vicinity.ui.navigation

import androidx.navigation.NavHostController
import com.ixverix.vicinity.AppGraph
import com.ixverix.vicinity.data.NotifyBus
import kotlinx.coroutines.flow.FlowCollector

internal class PendingRoomCollector(private val navController: NavHostController) : FlowCollector<NotifyBus.PendingRoom?> {
    override suspend fun emit(value: NotifyBus.PendingRoom?) {
        val room = value
        if (room != null) {
            if (AppGraph.profileStore.loadProfile() != null) {
                val roomName = room.roomName
                // A blank room name, such as "" or "  ", is shown as "Local room".
                val name = if (roomName.isBlank()) "Local room" else roomName
                val roomId = room.roomId
                val encodedName = encodeRouteArg(name)
                val encodedSecond = encodeRouteArg("")
                val encodedThird = encodeRouteArg("")
                val encodedFourth = encodeRouteArg("")
                // The route has six slash-separated segments: the literal, the raw room id, the
                // encoded display name, and three encoded empty strings.
                val route = "roomchat/" + roomId + "/" + encodedName + "/" + encodedSecond + "/" + encodedThird + "/" + encodedFourth
                navController.navigate(route) { launchSingleTop = true }
                // The pending room is cleared only after navigating.
                NotifyBus.consumePendingRoom()
            }
        }
    }
}
