/*
 * Handles taps on game tables for a LobbyViewModel, with action choosing between joining or
 * opening a listed table, creating a table, opening a table by id, or opening it directly. Each
 * branch wraps block and gameType in a GameTableCallback, and the create and open-by-id branches
 * launch a task only while the shared state is not busy.
 */
package app.ui.screens

import androidx.lifecycle.viewModelScope
import app.vicinity.tasks.OpenTableTask
import app.vicinity.ui.CreateGameTableTask
import app.vicinity.ui.GameType
import app.vicinity.ui.GameTypes
import app.vicinity.ui.LobbyViewModel
import com.ixverix.vicinity.data.GameTableSummary
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The secondary constructor always uses action 1, the create branch.
 */
class GameTableActions(
    val repository: LobbyViewModel,
    val block: (String, String) -> Unit,
    val gameType: GameType,
    val action: Int
) : (Any?) -> Any {

    constructor(repository: LobbyViewModel, gameType: GameType, block: (String, String) -> Unit) :
        this(repository, block, gameType, 1)

    override fun invoke(_table: Any?): Any {
        when (action) {
            0 -> {
                val table = _table as GameTableSummary
                // Only an open table owned by someone else is joined first; any other table, e.g.
                // an open one of the user's own, goes straight to block with its id and game slug.
                if (table.status == "open" && !table.mine) {
                    val callback = GameTableCallback(block, gameType, 1)
                    repository.joinGameTable(table.id, callback)
                } else {
                    block(table.id, GameTypes.slugOf(gameType))
                }
                return Unit
            }
            1 -> {
                val isPrivate = _table as Boolean
                val slug = GameTypes.slugOf(gameType)
                val callback = GameTableCallback(block, gameType, 0)
                val repositoryState = repository.stateFlow
                // Only one table action may run at a time.
                if (!repositoryState.value.busy) {
                    // busy is set and any old error cleared before the task starts, so a second
                    // tap arriving meanwhile fails the guard.
                    repositoryState.update { previous ->
                        previous.copy(busy = true, error = null)
                    }
                    repository.viewModelScope.launch(
                        block = CreateGameTableTask(repository, slug, isPrivate, callback, null, 0)
                    )
                }
                return Unit
            }
            2 -> {
                val id = _table as String
                val callback = GameTableCallback(block, gameType, 2)
                val repositoryState = repository.stateFlow
                // Opening by id uses the same busy guard as creating a table.
                if (!repositoryState.value.busy) {
                    repositoryState.update { previous ->
                        previous.copy(busy = true, error = null)
                    }
                    repository.viewModelScope.launch(block = OpenTableTask(repository, id, callback, null, 20))
                }
                return Unit
            }
            else -> {
                val id = _table as String
                val callback = GameTableCallback(block, gameType, 6)
                // Unlike branch 2, this path sets no busy flag and has no guard.
                repository.openGameTable(id, callback)
                return Unit
            }
        }
    }
}
