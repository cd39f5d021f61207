/*
 * Immutable snapshot of the game room screen: selected game type, radius, table lists for each
 * game, counts per type, and loading, busy and error flags.
 */
package app.vicinity.ui

data class GameRoomUiState(
    val choice: GameType?,
    val radiusMiles: Int,
    val tables: List<ChatRoom>,
    val triviaSessions: List<TableSession>,
    val rogueTables: List<ChatRoom>,
    val handTables: List<ChatRoom>,
    val partyTables: List<ChatRoom>,
    val pokerTables: List<ChatRoom>,
    val counts: Map<GameType, Int>,
    val chatCount: Int,
    val loading: Boolean,
    val busy: Boolean,
    val error: String?,
)
