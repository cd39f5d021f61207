package com.ixverix.vicinity.data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A tiny global event bus so the notification tap (handled in the Activity)
 * can hand navigation to the running app: the pending tab, or a pending room
 * to drill into.
 */
object NotifyBus {
    /** Whether the app is currently visible. */
    @Volatile
    var appVisible: Boolean = false

    /**
     * StateFlow keeps only the latest value and skips equal ones. Opening the same tab twice
     * re-emits only if consumePending ran in between.
     */
    private val _pendingTab = MutableStateFlow<String?>(null)
    val pendingTab: StateFlow<String?> = _pendingTab.asStateFlow()

    /**
     * A room the user should be taken into, with its id and name. Kept as a
     * single state (like [pendingTab]; the latest tap wins).
     */
    data class PendingRoom(val roomId: String, val roomName: String)

    /**
     * Data-class equality means the same id and name won't re-emit until consumePendingRoom clears
     * it.
     */
    private val _pendingRoom = MutableStateFlow<PendingRoom?>(null)
    val pendingRoom: StateFlow<PendingRoom?> = _pendingRoom.asStateFlow()

    /**
     * The room the user is currently inside, or "" when not in a room.
     */
    @Volatile
    var activeRoomId: String = ""

    /** Clears the pending tab once it has been handled. */
    fun consumePending() { _pendingTab.value = null }

    /** Clears the pending room once it has been handled. */
    fun consumePendingRoom() { _pendingRoom.value = null }

    /** Requests navigation to the given tab. */
    fun open(tab: String) {
        _pendingTab.value = tab
    }

    /**
     * Requests drilling into [roomId]; blank ids are ignored.
     */
    fun openRoom(roomId: String, roomName: String) {
        if (roomId.isBlank()) return
        _pendingRoom.value = PendingRoom(roomId, roomName)
    }
}
