package app.ui.screens

import app.vicinity.ui.RoomViewModel
import app.vicinity.ui.UiChatMessage

/**
 * Both branches key on comment.message.id, so the query and the toggle act on the same message.
 */
private class ReactionCallback(
    private val reactions: RoomViewModel,
    private val comment: UiChatMessage,
    private val action: Int,
) : (String) -> Any? {
    // Action 0 returns the view model's answer for the emoji; any other action toggles it
    override fun invoke(emoji: String): Any? =
        when (action) {
            0 -> reactions.hasReacted(comment.message.id, emoji)
            else -> {
                reactions.toggleReaction(comment.message.id, emoji)
                Unit
            }
        }
}
