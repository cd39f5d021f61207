/*
 * Renders one row of the room inspector's lazy message list. It takes the ChatMessage at the given
 * index, looks up its sender in the current RoomInspectorState, and wraps a
 * RoomInspectorMessageCard in an AdminCard. The scope and index change flags are merged into dirty
 * so the composer can skip the row when nothing has changed. startReplaceGroup and endReplaceGroup
 * must stay paired on the path that runs the body.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.ixverix.vicinity.data.AdminLookupUser
import com.ixverix.vicinity.data.ChatMessage
import com.ixverix.vicinity.ui.viewmodels.AdminViewModel

import kotlin.Unit
import kotlin.jvm.functions.Function4

class RoomInspectorMessageItem(
    private val items: List<ChatMessage>,
    private val stateDelegate: State<AdminViewModel.RoomInspectorState>,
    private val viewModel: AdminViewModel,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        sourceInformation(composer, "CN(it)178@8834L22:LazyDsl.kt#428nma")
        // Mark scope and index as changed or unchanged unless the caller already knows
        var dirty = changed
        // A zero in bits 1 and 2 means the caller gave no verdict on scope, so the composer
        // compares it itself: 4 means changed and 2 means unchanged.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Worked case: with changed = 128 and scope and index both unchanged, dirty becomes
        // 128|2|16 = 146, so the test is false and the composer may skip. Any changed parameter,
        // or bit 1 set, makes the body run.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(802480018, dirty, -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            val message = items.get(index)
            composer.startReplaceGroup(-331308648)
            sourceInformation(composer,
                "CN(message)*2936@124208L2976,2936@124198L2986:AdminScreen.kt#9a20hj")
            // Reading stateDelegate.value subscribes this row to the state. user is null when
            // roomSenders has no entry for message.sender.
            val user: AdminLookupUser? = stateDelegate.value.roomSenders.get(message.sender)
            AdminCard(rememberComposableLambda(1642999018, true,
                RoomInspectorMessageCard(message, viewModel, user, stateDelegate), composer, 54), composer, 6)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        // Skip path: the composer reuses the row's previous output as it stands.
        composer.skipToGroupEnd()
    }

}
