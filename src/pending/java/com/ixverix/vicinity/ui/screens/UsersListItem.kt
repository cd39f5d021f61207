/*
 * Renders one user row of the admin users list by taking the AdminUser at the given index and
 * wrapping a UsersListUserCard in an AdminCard. isGod and busyIds are plain values fixed when this
 * item function is built. They change only when a new UsersListItem is created, not by state reads
 * inside the row. viewModel and onRequestBan pass straight through to the card for its actions.
 */
package com.ixverix.vicinity.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.ixverix.vicinity.data.AdminUser
import com.ixverix.vicinity.ui.viewmodels.AdminViewModel

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4

class UsersListItem(
    private val items: List<AdminUser>,
    private val isGod: Boolean,
    private val busyIds: Set<String>,
    private val viewModel: AdminViewModel,
    private val onRequestBan: Function2<String, String, Unit>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        sourceInformation(composer, "CN(it)178@8834L22:LazyDsl.kt#428nma")
        // Mark scope and index as changed or unchanged unless the caller already knows
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // As with the other rows, a masked value of 146 (scope and index both unchanged, bit 128
        // set, bit 1 clear) lets the composer skip the row.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(802480018, dirty, -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            // Throws if index lies outside items.
            val user = items.get(index)
            composer.startReplaceGroup(-595108571)
            sourceInformation(composer, "CN(user)*1645@66562L5229,1645@66552L5239:AdminScreen.kt#9a20hj")
            // The card content is a remembered composable lambda capturing user, isGod, busyIds,
            // viewModel and onRequestBan.
            AdminCard(rememberComposableLambda(684259923, true,
                UsersListUserCard(user, isGod, busyIds, viewModel, onRequestBan), composer, 54), composer, 6)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        composer.skipToGroupEnd()
    }

}
