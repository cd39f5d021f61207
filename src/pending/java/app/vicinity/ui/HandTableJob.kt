/*
 * Runs one table action chosen by variant: 0 starts the hand table and anything else leaves it.
 * Both actions use the owner controller's API, user id and table id.
 */
package app.vicinity.ui

import kotlinx.coroutines.flow.update

class HandTableJob(
    private val variant: Int,
    private val owner: HandTableController,
) {
    suspend fun run() {
        if (variant == 0) startTable() else leaveTable()
    }

    private suspend fun startTable() {
        val controller = owner
        val state = controller.mutableState
        // If starting fails, busy is cleared and fetchHand is called on the controller. A
        // successful start also schedules the bot turn.
        try {
            val table = controller.api.startHandTable(controller.store.userId, controller.tableId)
            state.update { it.copy(table = table, busy = false) }
            controller.scheduleBotTurn(table)
        } catch (e: Exception) {
            state.update { it.copy(busy = false) }
            HandTableController.fetchHand(controller)
        }
    }

    private suspend fun leaveTable() {
        val controller = owner
        controller.api.leaveHandTable(controller.store.userId, controller.tableId)
    }
}
