/*
 * Keeps a flag set for a fixed time and then clears it. Because run suspends, the caller's
 * coroutine owns the wait, and cancelling it during the delay leaves the flag set.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Clears the flag after a mode-specific delay when it is still set.
internal class DelayedResetEffect(private val enabledState: MutableState<Boolean>, private val mode: Int) {
    suspend fun run() {
        // Mode picks the wait: 0 waits 7,000 ms, 1 waits 1,400 ms, 2 waits 1,600 ms and any other
        // value 2,000 ms. Each branch checks the flag first, so a flag that is already false
        // returns at once without waiting.
        when (mode) {
            0 -> {
                if (!enabledState.value) return
                delay(7_000)
                enabledState.value = false
            }
            1 -> {
                if (!enabledState.value) return
                delay(1_400)
                enabledState.value = false
            }
            2 -> {
                if (!enabledState.value) return
                delay(1_600)
                enabledState.value = false
            }
            else -> {
                if (!enabledState.value) return
                delay(2_000)
                enabledState.value = false
            }
        }
    }
}
