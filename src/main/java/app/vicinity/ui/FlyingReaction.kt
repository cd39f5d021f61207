package app.vicinity.ui

/** A reaction to animate on screen; [mine] marks the user's own. */
data class FlyingReaction(val id: Long, val emoji: String, val nickname: String, val fromUserId: String, val mine: Boolean)
