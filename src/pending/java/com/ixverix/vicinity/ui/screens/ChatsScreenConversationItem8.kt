/*
 * Renders one conversation row for each index of a lazy list. It looks up the ConversationItem at
 * that index, builds or reuses a ChatsScreenConversationClick for it, and hands both to
 * ConversationRow. Changes to the item scope and the index are folded into `$dirty`, and the body
 * runs only when shouldExecute agrees; otherwise the group is skipped. The remembered handler
 * lives in the composer slot between the start and end markers, so these calls must stay balanced
 * and in this order.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.ixverix.vicinity.data.ConversationItem

class ChatsScreenConversationItem8(
    private val `$items`: List<ConversationItem>,
    private val `$onConversationClick`: Function1<ConversationItem, Unit>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        `$this$items`: LazyItemScope,
        index: Int,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        sourceInformation(`$composer`, "CN(it)178@8834L22:LazyDsl.kt#428nma")
        // `$dirty` starts from the caller's flags and gains bits only for arguments whose bits in
        // `$changed` are all zero.
        var `$dirty` = `$changed`
        // When both bits under mask 6 are clear, the composer compares the item scope with its
        // stored value and adds 4 if it changed or 2 if not.
        if (`$changed` and 6 == 0) {
            `$dirty` = `$dirty` or (`$composer`.changed(`$this$items`).let {
                if (it) 4 else 2
            })
        }
        // The index is checked the same way under mask 48, adding 32 if it changed or 16 if not.
        if (`$changed` and 48 == 0) {
            `$dirty` = `$dirty` or (`$composer`.changed(index).let {
                if (it) 32 else 16
            })
        }
        // Example: with `$changed` 0 and nothing changed, `$dirty` becomes 2 or 16 = 18, and 18
        // and 147 is 18, not 146, so the first argument is true; a caller passing 146 skips both
        // checks and makes it false.
        if (`$composer`.shouldExecute(`$dirty` and 147 != 146, `$dirty` and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(802480018, `$dirty`, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            // Throws IndexOutOfBoundsException when index is outside `$items`, so the index must
            // come from this same list.
            val conv = `$items`.get(index)
            // This replace group holds the remember slot and the row, and endReplaceGroup below
            // must close it on this path.
            `$composer`.startReplaceGroup(128971854)
            sourceInformation(`$composer`, "CN(convo)*105@4883L30,105@4842L72:ChatsScreen.kt#9a20hj")
            sourceInformationMarkerStart(`$composer`, -1381311669, "CC(remember):ChatsScreen.kt#9igjgp")
            // The click handler is remembered and rebuilt only when the callback or the conversation changes
            val invalid = `$composer`.changed(`$onConversationClick`) or `$composer`.changed(conv)
            var onClick = `$composer`.rememberedValue()
            // Composer.Empty means nothing is stored in this slot yet, so the first composition
            // always builds a handler.
            if (invalid || onClick === Composer.Empty) {
                onClick = ChatsScreenConversationClick(`$onConversationClick`, conv)
                `$composer`.updateRememberedValue(onClick)
            }
            sourceInformationMarkerEnd(`$composer`)
            // The cast is needed because rememberedValue returns Any?, and this slot only ever
            // holds a ChatsScreenConversationClick.
            @Suppress("UNCHECKED_CAST")
            ConversationRow(conv, onClick as Function0<Unit>, null, `$composer`, 0, 4)
            `$composer`.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        // Reached when shouldExecute declines, so the row composed earlier is kept as it is.
        `$composer`.skipToGroupEnd()
    }
}
