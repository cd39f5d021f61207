/*
 * Runs one ban through the endpoint matching the stored role, then marks the target banned
 * locally; a permanent admin ban also reselects the current tab.
 */
package app.vicinity.ui

/** Bans [targetId]: admins through the admin endpoint, moderators for at most a week. */
class BanRequest(
    private val owner: ModerationViewModel,
    val targetId: String,
    val reason: String?,
    val permanent: Boolean,
    val durationHours: Int,
) {
    suspend fun run() {
        if (owner.store.isAdmin()) {
            owner.api.adminBan(owner.adminKey(), targetId, reason, permanent, durationHours)
        } else {
            // Example: a moderator asking for 0 hours bans for 1, and 500 hours becomes 168.
            val hours = durationHours.coerceIn(1, 168)
            owner.api.modBan(owner.modKey(), targetId, reason, hours)
        }
        owner.applyModerationUpdate(targetId, banned = true, banReason = reason)
        if (permanent && owner.store.isAdmin()) owner.selectTab(owner._state.value.tab)
    }
}
