/*
 * Answers a group invite through the api, then updates the chats view model's state flow. Variant
 * 0 responds to a join invite and records the room when the response says it was joined. Any other
 * variant casts a vote on the invite instead. Whichever path runs, the invite is removed from
 * disputedGroupJoins at the end.
 */
package app.vicinity.ui

import com.ixverix.vicinity.data.GroupInvite
import kotlinx.coroutines.flow.update

internal class RespondGroupInviteJob(
    private val variant: Int,
    private val viewModel: ChatsViewModel,
    private val invite: GroupInvite,
    private val accepted: Boolean,
) {

    suspend fun run() {
        val state = viewModel._state
        try {
            when (variant) {
                0 -> {
                    val response = viewModel.api.respondToGroupInvite(
                        inviteId =
                        invite.id,
                        userId = viewModel.store.userId,
                        accepted = accepted,
                    )
                    // Removes the invite from pendingJoins; the justJoined fields change only when
                    // response.joined is true, and otherwise keep their earlier values.
                    state.update { s ->
                        s.copy(
                            pendingJoins =
                            s.pendingJoins.filterNot { it.id == invite.id },
                            justJoined =
                            if (response.joined) invite.roomId else s.justJoined,
                            justJoinedName =
                            if (response.joined) invite.roomName else s.justJoinedName,
                        )
                    }
                }

                else -> {
                    viewModel.api.voteOnGroupInvite(
                        inviteId =
                        invite.id,
                        userId = viewModel.store.userId,
                        respond = accepted,
                    )
                    // This is reached only if the vote call returned, so a failed vote leaves the
                    // invite in pendingVotes.
                    state.update { s ->
                        s.copy(
                            pendingVotes =
                            s.pendingVotes.filterNot { it.id == invite.id },
                        )
                    }
                }
            }
        } catch (t: Exception) { // Failures are ignored; the invite stays listed.
        } finally {
            // This runs after success and after a caught failure alike, so the invite leaves
            // disputedGroupJoins whether or not the api call succeeded.
            state.update {
                it.copy(
                    disputedGroupJoins =
                    it.disputedGroupJoins -
                        invite.id,
                )
            }
        }
    }
}
