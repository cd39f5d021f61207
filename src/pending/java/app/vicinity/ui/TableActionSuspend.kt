/*
 * Runs one table or trivia action against the view model's api for the stored user id and a target
 * id, then reports the outcome through the view model's state flow. On success it clears busy and
 * passes a session id to the callback: the id returned by createTrivia, or the target id for every
 * join. On any Exception it clears busy and sets an error message chosen by action, and for joins
 * only it asks the view model to reload its tables. busy is only ever cleared here, never set.
 */
package app.vicinity.ui

import com.ixverix.vicinity.data.TriviaState
import kotlinx.coroutines.flow.update

class TableActionSuspend(
    val `$viewModel`: TableViewModel,
    val `$targetId`: String,
    val `$onJoined`: (sessionId: String) -> Unit,
    val `$action`: Action,
) {
    /**
     * Each constant picks both the api call made and the error text shown if it fails;
     * CREATE_TRIVIA is the only one that yields a new session id and skips the table reload.
     */
    enum class Action {
        CREATE_TRIVIA,
        JOIN_PARTY_TABLE,
        JOIN_POKER_TABLE,
        JOIN_ROGUE_TABLE,
        JOIN_TABLE,
        JOIN_TRIVIA,
    }

    /**
     * The when is exhaustive over Action, so a new constant needs a branch here and another in the
     * message when below.
     */
    suspend operator fun invoke() {
        try {
            when (`$action`) {
                Action.CREATE_TRIVIA -> {
                    // Creating returns a TriviaState whose id, not the target id, is what the
                    // callback receives.
                    val state: TriviaState = `$viewModel`.api.createTrivia(
                        `$viewModel`.store.getUserId(),
                        `$targetId`,
                    )
                    // busy is cleared before the callback runs, so the callback sees a settled
                    // state; update applies the copy atomically to the flow's current value.
                    `$viewModel`._state.update { currentState ->
                        currentState.copy(busy = false)
                    }
                    `$onJoined`(state.id)
                }
                Action.JOIN_PARTY_TABLE -> {
                    `$viewModel`.api.joinPartyTable(`$viewModel`.store.getUserId(), `$targetId`)
                    `$viewModel`._state.update { currentState ->
                        currentState.copy(busy = false)
                    }
                    // Joins reuse the target id as the session id, e.g. joining table "t1" calls
                    // the callback with "t1".
                    `$onJoined`(`$targetId`)
                }
                Action.JOIN_POKER_TABLE -> {
                    `$viewModel`.api.joinPokerTable(`$viewModel`.store.getUserId(), `$targetId`)
                    `$viewModel`._state.update { currentState ->
                        currentState.copy(busy = false)
                    }
                    `$onJoined`(`$targetId`)
                }
                Action.JOIN_ROGUE_TABLE -> {
                    `$viewModel`.api.joinRogueTable(`$viewModel`.store.getUserId(), `$targetId`)
                    `$viewModel`._state.update { currentState ->
                        currentState.copy(busy = false)
                    }
                    `$onJoined`(`$targetId`)
                }
                Action.JOIN_TABLE -> {
                    `$viewModel`.api.joinTable(`$viewModel`.store.getUserId(), `$targetId`)
                    `$viewModel`._state.update { currentState ->
                        currentState.copy(busy = false)
                    }
                    `$onJoined`(`$targetId`)
                }
                Action.JOIN_TRIVIA -> {
                    `$viewModel`.api.joinTrivia(`$viewModel`.store.getUserId(), `$targetId`)
                    `$viewModel`._state.update { currentState ->
                        currentState.copy(busy = false)
                    }
                    `$onJoined`(`$targetId`)
                }
            }
        } catch (e: Exception) {
            // The callback runs inside the try, so an exception it throws also lands here and is
            // shown with this action's message.
            val message = when (`$action`) {
                Action.CREATE_TRIVIA -> "Couldn't start a session. Try again."
                Action.JOIN_PARTY_TABLE -> "That table isn't taking players right now."
                Action.JOIN_POKER_TABLE -> "That table is full \u2014 pick another."
                Action.JOIN_ROGUE_TABLE -> "That table isn't taking players right now."
                Action.JOIN_TABLE -> "That table just filled up. Pick another."
                Action.JOIN_TRIVIA -> "That session has ended."
            }
            // busy and error change in one update, so no observer sees busy cleared without the
            // message.
            `$viewModel`._state.update { currentState ->
                currentState.copy(
                    busy = false,
                    error = message,
                )
            }
            // A failed creation stops once the error is shown.
            if (`$action` == Action.CREATE_TRIVIA) {
                return
            }
            // A failed join reloads the list of tables.
            `$viewModel`.refreshTables()
        }
    }
}
