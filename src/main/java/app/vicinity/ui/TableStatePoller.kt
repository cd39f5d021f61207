package app.vicinity.ui

import com.ixverix.vicinity.data.GameTableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Live refresh: while the scope is active the table state is reloaded every 2 s,
 * or every 5 s while it is your turn. Chat polls in parallel.
 */
internal fun tableStatePoller(
    currentTable: () -> GameTableState?,
    refreshTable: suspend () -> Unit,
): suspend CoroutineScope.() -> Unit = {
    if (isActive) {
        // The first refresh runs at once, with no delay.
        refreshTable()
        while (true) {
            val table = currentTable()
            // The interval is chosen from the table as it was before the wait.
            delay(if (table != null && table.yourTurn) 5000L else 2000L)
            if (!isActive) break
            refreshTable()
        }
    }
}

/** Polls the table chat every 2.5 s while the scope is active. */
internal fun tableChatPoller(chat: TableChatSession): suspend CoroutineScope.() -> Unit = {
    while (isActive) {
        // fetchChat swallows errors, so a failed poll does not end the loop.
        chat.fetchChat()
        delay(2500L)
    }
}

/** Passes the current table to [onTick] once a second while the scope is active. */
internal fun tableTicker(
    currentTable: () -> GameTableState?,
    onTick: (GameTableState) -> Unit,
): suspend CoroutineScope.() -> Unit = {
    while (isActive) {
        // While there is no table, ticks are skipped.
        currentTable()?.let(onTick)
        delay(1000L)
    }
}
