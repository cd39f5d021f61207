/*
 * Handles poker-table actions for a LobbyViewModel, where action picks creating a table in a
 * category, opening or entering a table by id, or opening or joining a listed table. Table
 * creation runs as a launched task that is guarded by and sets the shared busy flag; the other
 * branches call the view model directly with block as the callback.
 */
package app.ui.screens

import androidx.lifecycle.viewModelScope
import app.vicinity.ui.CreateTableTask
import app.vicinity.ui.LobbyViewModel
import com.ixverix.vicinity.data.PokerTableSummary
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TableActionHandler(
    val repository: LobbyViewModel,
    val block: (String) -> Unit,
    val action: Int
) : (Any?) -> Any {

    /**
     * This constructor always uses action 3, the listed-table branch.
     */
    constructor(block: (String) -> Unit, repository: LobbyViewModel) : this(repository, block, 3)

    override fun invoke(session: Any?): Any {
        when (action) {
            0 -> {
                val category = session as String
                val repositoryState = repository.stateFlow
                // Only one table action may run at a time.
                if (!repositoryState.value.busy) {
                    // Setting busy and clearing the error before launching keeps a repeated tap
                    // from starting a second task.
                    repositoryState.update { previous ->
                        previous.copy(busy = true, error = null)
                    }
                    repository.viewModelScope.launch(
                        block = CreateTableTask(repository, category, this.block, null, 0)
                    )
                }
                return Unit
            }
            1 -> {
                val id = session as String
                // Branches 1 and 2 return through the final Unit after the when.
                repository.openTable(id, block)
            }
            2 -> {
                val id = session as String
                repository.enterTable(id, block)
            }
            else -> {
                val table = session as PokerTableSummary
                // The user's own table opens at once; any other table is joined first, with block
                // passed along.
                if (table.mine) {
                    block(table.id)
                } else {
                    repository.joinPokerTable(table.id, block)
                }
                return Unit
            }
        }
        return Unit
    }
}
