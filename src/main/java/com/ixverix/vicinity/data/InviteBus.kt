package com.ixverix.vicinity.data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object InviteBus {

    /**
     * Holds at most one pending invite, starting as null.
     */
    private val _pending = MutableStateFlow<TableInvite?>(null)

    val pending: StateFlow<TableInvite?> = _pending.asStateFlow()

    fun offer(invite: TableInvite?) {
        // A null invite is ignored, so offer can never clear the pending value; consume does that.
        if (invite != null) {
            _pending.compareAndSet(null, invite)
        }
    }

    /**
     * Resets the pending invite to null.
     */
    fun consume() {
        _pending.value = null
    }
}
