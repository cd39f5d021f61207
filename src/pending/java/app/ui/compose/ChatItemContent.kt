/*
 * Renders one row of a lazy list, receiving the item scope, the row index, the Composer and the
 * change flags. It first works out whether either parameter has changed. If recomposition can be
 * skipped it jumps to the group end; otherwise it draws the row. Kind 0 rows are shown as a
 * TableChatMessage through ChipListKt.ChatMessageItem, and other kinds as a RoomWhisper through
 * ScreenComponents.WhisperBubble. Each row is told whether its author id equals currentUserId.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.chat.ChipListKt
import app.ui.screens.ScreenComponents
import com.ixverix.vicinity.data.RoomWhisper
import com.ixverix.vicinity.data.TableChatMessage

class ChatItemContent(
    private val currentUserId: String?,
    private val kind: Int,
    private val items: List<*>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val itemScope = p1 as LazyItemScope
        val i = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        // Compose change flags: bits 1-2 for the item scope, bits 4-5 for the index
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // The index flag is computed only when the caller has not already supplied it in bits 4-5.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(i)) 32 else 16)
        }
        // The body runs unless the flags show both inputs unchanged and the composer allows
        // skipping.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            when (kind) {
                0 -> {
                    // items must hold TableChatMessage for kind 0 and RoomWhisper for every other
                    // kind, since the element at i is cast directly.
                    val tableChatMessage = items[i] as TableChatMessage
                    // Distinct replace-group keys keep each branch's composition state separate.
                    composer.startReplaceGroup(-2053412696)
                    // When currentUserId is null, the equality holds only for a message whose
                    // userId is also null.
                    ChipListKt.ChatMessageItem(tableChatMessage, tableChatMessage.userId == currentUserId, composer, 0)
                    composer.endReplaceGroup()
                }

                else -> {
                    val roomWhisper = items[i] as RoomWhisper
                    composer.startReplaceGroup(-1052774721)
                    ScreenComponents.WhisperBubble(
                        roomWhisper,
                        roomWhisper.from == currentUserId,
                        null,
                        composer,
                        0
                    )
                    composer.endReplaceGroup()
                }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
