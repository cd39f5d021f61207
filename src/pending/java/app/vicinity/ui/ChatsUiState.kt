package app.vicinity.ui

/**
 * Chat list state: the conversations plus the pending invites.
 * - [busyInvites]: ids of invites that currently have a request in flight.
 */
data class ChatsUiState(
    val conversations: List<Conversation>,
    val loading: Boolean,
    val toVote: List<RoomActivity>,
    val toAccept: List<RoomActivity>,
    val busyInvites: Set<String>,
    val joinedRoomId: String,
    val joinedRoomName: String,
)
