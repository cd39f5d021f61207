package app.vicinity.ui

// Asks the server to deal a Rogue round (0), draw a card (1) or pass the turn (other)
// and returns its reply.
internal suspend fun GameTableViewModel.rogueActionSuspend(cmd: Int): Any? {
    val id = store.userId
    val code = rogueKey
    // Any cmd other than 0 or 1 passes the turn, negatives included.
    return when (cmd) {
        0 -> api.dealRogueRound(id, code)
        1 -> api.drawRogueCard(id, code)
        else -> api.passRogueTurn(id, code)
    }
}
