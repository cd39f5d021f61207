package app.ui.screens

import androidx.lifecycle.viewModelScope
import app.vicinity.ui.LobbyViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Marks the lobby state busy and launches the open job, unless one is
 * already running. Mode 0 starts job variant 1, any other mode variant 0.
 */
internal class ScreenOpenLambda(
    private val viewModel: LobbyViewModel,
    private val onOpened: (String) -> Unit,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        val state = viewModel.state
        // While busy, further taps are ignored so only one open job is started.
        if (state.value.busy) return
        // busy is set before the launch, so a tap that arrives before the coroutine runs is still
        // rejected. Any earlier error is cleared.
        state.update { it.copy(busy = true, error = null) }
        viewModel.viewModelScope.launch {
            viewModel.openTable(onOpened, if (mode == 0) 1 else 0)
        }
    }
}
