package app.ui.screens

import d0.x_2

/**
 * Runs one of two actions on [timer], chosen by [kind]: kind 0 scrolls it to the
 * first item, any other kind passes [step] to it.
 */
internal class RefreshLoop(
    private val kind: Int,
    private val timer: x_2,
    private val step: Int = 0,
) {
    suspend fun run() {
        when (kind) {
            // Kind 0 always passes 0 and ignores step, which defaults to 0.
            0 -> timer.f(0)

            else -> timer.l(step)
        }
    }
}
