/*
 * Runs one collection of a game room store flow, picked by variant, and suspends while that flow
 * is collected.
 */
package app.vicinity.ui

import app.dispatch.LanguageCollector

internal class GameRoomFlowCollector(
    private val variant: Int,
    private val viewModel: GameRoomViewModel,
) {

    suspend fun run() {
        // Variant 0 feeds radiusFlow straight to its collector; 1 and any other value wrap theirs
        // in a LanguageCollector with a new ref.
        when (variant) {
            0 -> viewModel.store.radiusFlow.collect(ControlStateCollector(viewModel, 0))
            1 -> {
                val ref = kotlin.jvm.internal.e0_2()
                viewModel.store.languageFlow.collect(
                    LanguageCollector(4, ref, ControlStateCollector(viewModel, 1)),
                )
            }

            else -> {
                val ref = kotlin.jvm.internal.e0_2()
                viewModel.store.everyoneFlow.collect(
                    LanguageCollector(4, ref, ControlStateCollector(viewModel, 2)),
                )
            }
        }
    }
}
