package com.ixverix.vicinity.ui.viewmodels

/** An incoming call alert; [key] identifies it by conversation and time. */
data class IncomingCallAlert(val convoId: String, val title: String, val at: Long) {
    /**
     * Alerts from one conversation at different times get distinct keys.
     */
    val key: String get() = "$convoId:$at"
}
