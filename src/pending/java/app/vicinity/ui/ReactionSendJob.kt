package app.vicinity.ui

import android.util.Log
import io.ktor.websocket.Frame

// JSON reaction send over the socket, falling back to HTTP.
internal suspend fun reactionSendJob(
    sock: io.ktor.client.plugins.websocket.DefaultClientWebSocketSession?, j: kotlinx.serialization.json.JsonObject,
    vm: RoomViewModel, emoji: String, msgId: String, adding: Boolean
) {
    if (sock != null) {
        // Return only after a successful socket send; any exception falls through to the HTTP
        // path.
        try { sock.send(Frame.Text(j.toString())); return } catch (e: Exception) {
            Log.w("Tela/room", "reaction socket send failed: ${e.javaClass.simpleName}") }
    }
    // No socket or the socket send failed: send the reaction via HTTP.
    try { vm.api.reactToRoomMessage(vm.roomId, vm.userId, emoji, msgId, adding) } catch (e: Exception) {
        // Calling applyReaction with !adding applies the opposite change for this user.
        Log.w("Tela/room", "reaction http failed: ${e.javaClass.simpleName}")
        vm.applyReaction(emoji, msgId, vm.userId, !adding)   // revert once the call fails
    }
}
