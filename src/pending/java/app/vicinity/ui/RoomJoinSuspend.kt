/*
 * Callable object that asks the view model's api to join its room as its user, discarding any
 * failure.
 */
package app.vicinity.ui

class RoomJoinSuspend(
    val `$viewModel`: RoomViewModel,
) {
    suspend operator fun invoke() {
        // A failed join is ignored.
        runCatching {
            `$viewModel`.api.joinRoom(`$viewModel`.roomId, `$viewModel`.userId)
        }
    }
}
