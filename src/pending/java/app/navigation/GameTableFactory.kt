package app.navigation

import container.AppContainer
import navkit.NavOptionsBuilder
import app.vicinity.ui.PartyViewModel

/** Kind 0 builds the party view model for a table; any other kind pops up to that table's route. */
class GameTableFactory(val tableId: String, val game: String, val kind: Int) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any =
        when (kind) {
            0 -> PartyViewModel(AppContainer.api, AppContainer.profileStore, tableId, game)
            else -> {
                val options = arg as NavOptionsBuilder
                // The string must match the gametable/{tableId}/{game} route built by
                // RouteUrlBuilder kind 0, or nothing is popped.
                options.popUpTo("gametable/$tableId/$game", NavBuilderLambda(16))
                // The function type returns Any, so this branch returns Unit.
                Unit
            }
        }
}
