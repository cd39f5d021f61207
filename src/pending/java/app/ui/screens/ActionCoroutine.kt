/*
 * Runs one of several suspend actions chosen by kind, casting target to the type that branch needs
 * and using arg as its only input, while p1 is ignored. Branches 1 and 2 call an API on a view
 * model and write the result into its uiState through compareAndSet retry loops. Failures there
 * are caught and turned into state changes instead of being rethrown.
 */
package app.ui.screens

/** Merged coroutine bodies, selected by [kind]. */
class ActionCoroutine(val arg: Int, val kind: Int, val target: Any) : suspend (Any?) -> Unit {
    override suspend fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val self = target as androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
                // A negative arg skips the spring animation and leaves the Animatable at its
                // current value.
                if (arg >= 0) {
                    self.animateTo(1f, androidx.compose.animation.core.spring(dampingRatio = 0.62f, stiffness = 320f))
                }
            }
            1 -> {
                val self = target as app.vicinity.ui.HandViewModel
                try {
                    val table = self.api.handSeat(self.store.userId, self.tableId, arg)
                    // Re-reads uiState and retries whenever another writer changed it between the
                    // read and the write, so no concurrent edit is lost; busy is cleared together
                    // with the new table.
                    do {
                        val current = self.uiState.value
                    } while (!self.uiState.compareAndSet(current, current.copy(table = table, busy = 0)))
                } catch (e: Exception) {
                    do {
                        val current = self.uiState.value
                    } while (!self.uiState.compareAndSet(current, current.copy(busy = 0)))
                    self.fetchHand()
                }
            }
            2 -> {
                val self = target as app.vicinity.ui.TriviaViewModel
                try {
                    val session = self.api.answerTrivia(self.store.userId, self.roomId, arg)
                    do {
                        val current = self.uiState.value
                    } while (!self.uiState.compareAndSet(current, current.copy(session = session)))
                } catch (e: Exception) {
                    do {
                        val current = self.uiState.value
                    } while (!self.uiState.compareAndSet(current, current.copy(error = "Couldn't send your answer.")))
                }
            }
            3 -> (target as f0.h1_2).i.d(arg)
            else -> {
                val self = target as g0.z_2
                self.i()
                // Range check on the fixed page offset fraction.
                val offsetFraction = 0.0
                if (!(-0.5 <= offsetFraction) || !(offsetFraction <= 0.5)) {
                    a0.b_2.a("pageOffsetFraction 0.0 is not within the range -0.5 to 0.5")
                }
                self.v(0f, self.k(arg), true)
            }
        }
    }
}
