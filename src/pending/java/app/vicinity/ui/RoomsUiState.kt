package app.vicinity.ui

/** UI state of the rooms screen. */
internal data class RoomsUiState(
    val rooms: List<RoomMembership> = emptyList(),
    val pinned: Set<String> = emptySet(),
    val loading: Boolean = true,
    val refreshing: Boolean = false,
    val creating: Boolean = false,
    val error: String? = null,
    val joiningCode: Boolean = false,
    val joinCodeError: String? = null,
    val voiceRooms: Map<String, VoiceRoomSummary> = emptyMap(),
    val godMode: Boolean = false,
)
