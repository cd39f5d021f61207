/*
 * Creates a CallViewModel for a table screen from the shared API and profile store, the context
 * and the table id. The kind only picks the label: 0 gives Hold'em, 1 gives trivia, and any other
 * value gives Rogue Cards.
 */
package app.navigation

import android.content.Context
import container.AppContainer
import initializers.InitializerScope
import app.vicinity.ui.CallViewModel

/** View-model initializer for a table screen; [kind] selects the table label. */
class TableViewModelFactory(val kind: Int, val context: Context?, val tableId: String) : (InitializerScope) -> Any {
    override fun invoke(scope: InitializerScope): Any =
        when (kind) {
            // The context must be non-null; a null context throws here.
            0 -> CallViewModel(AppContainer.api, AppContainer.profileStore,
                context!!, tableId, "Hold'em table", false, false)
            1 -> CallViewModel(AppContainer.api, AppContainer.profileStore,
                context!!, tableId, "Trivia session", false, false)
            else -> CallViewModel(AppContainer.api, AppContainer.profileStore,
                context!!, tableId, "Rogue Cards table", false, false)
        }
}
