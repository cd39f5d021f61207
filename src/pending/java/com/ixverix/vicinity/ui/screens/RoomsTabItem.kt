/*
 * Renders one room row of the rooms tab's lazy list. It takes the AdminRoom at the given index and
 * marks it busy when its id is in the current busyIds. It then passes RoomCard three remembered
 * callbacks. OpenRoomAction calls into the view model. ResetTargetAction and DeleteTargetAction
 * only store the room in the caller's reset and delete target states, leaving the follow-up to
 * whatever reads them. Each callback sits in its own remember slot, so it is rebuilt only when its
 * captured inputs change.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.ixverix.vicinity.data.AdminRoom
import com.ixverix.vicinity.ui.viewmodels.AdminViewModel

import kotlin.Unit
import kotlin.jvm.functions.Function4

class RoomsTabItem(
    private val items: List<AdminRoom>,
    private val viewModel: AdminViewModel,
    private val stateDelegate: State<AdminViewModel.RoomsTabState>,
    private val resetTargetDelegate: MutableState<AdminRoom?>,
    private val deleteTargetDelegate: MutableState<AdminRoom?>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        sourceInformation(composer, "CN(it)178@8834L22:LazyDsl.kt#428nma")
        // Mark scope and index as changed or unchanged unless the caller already knows
        var dirty = changed
        // Unless the caller already reported on scope, the composer compares it: 4 for changed, 2
        // for same. Index is handled the same way, with 32 and 16.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The body is skippable only when the masked flags equal 146, meaning scope same (2),
        // index same (16), bit 128 set and bit 1 clear.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(802480018, dirty, -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            val room = items.get(index)
            composer.startReplaceGroup(-105444922)
            sourceInformation(composer,
                "CN(room)*2697@115069L28,2698@115133L22,2699@115192L23,2694@114932L306:AdminScreen.kt#9a20hj")
            // Reading stateDelegate.value ties the row to RoomsTabState, so a change to busyIds
            // recomposes it. A room whose id is absent shows as not busy.
            val busy = stateDelegate.value.busyIds.contains(room.id)

            sourceInformationMarkerStart(composer, -1943059993, "CC(remember):AdminScreen.kt#9igjgp")
            // Kotlin's or does not short-circuit, so both changedInstance calls always run. This
            // keeps the composer's recorded values for viewModel and room in step between
            // compositions.
            val openChanged = composer.changedInstance(viewModel) or composer.changedInstance(room)
            var onOpen: Any? = composer.rememberedValue()
            // Composer.Empty means nothing has been stored in this slot yet. A new action is also
            // built when an input changes, so the row never keeps a callback for an earlier room.
            if (openChanged || onOpen === Composer.Empty) {
                onOpen = OpenRoomAction(viewModel, room)
                composer.updateRememberedValue(onOpen)
            }
            sourceInformationMarkerEnd(composer)

            sourceInformationMarkerStart(composer, -1943057951, "CC(remember):AdminScreen.kt#9igjgp")
            // The reset callback is keyed on room alone. resetTargetDelegate is captured when the
            // action is built and is reused until room changes.
            val resetChanged = composer.changedInstance(room)
            var onReset: Any? = composer.rememberedValue()
            if (resetChanged || onReset === Composer.Empty) {
                onReset = ResetTargetAction(room, resetTargetDelegate)
                composer.updateRememberedValue(onReset)
            }
            sourceInformationMarkerEnd(composer)

            sourceInformationMarkerStart(composer, -1943056062, "CC(remember):AdminScreen.kt#9igjgp")
            // Same rule as the reset slot: a new DeleteTargetAction only when room changes or the
            // slot is empty.
            val deleteChanged = composer.changedInstance(room)
            var onDelete: Any? = composer.rememberedValue()
            if (deleteChanged || onDelete === Composer.Empty) {
                onDelete = DeleteTargetAction(room, deleteTargetDelegate)
                composer.updateRememberedValue(onDelete)
            }
            sourceInformationMarkerEnd(composer)

            // Remembered values come back as Any?. Each slot only ever holds its own action type,
            // all Function0<Unit>, so the casts to () -> Unit hold.
            RoomCard(room, busy, onOpen as () -> Unit, onReset as () -> Unit, onDelete as () -> Unit, composer, 0)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        // Skip path: the previous RoomCard output is reused as it stands.
        composer.skipToGroupEnd()
    }

}
