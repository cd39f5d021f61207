package com.ixverix.vicinity.ui.viewmodels

/**
 * Identifies a call and the options its [CallViewModel] is created with.
 */
data class ActiveCallInfo(
    val callId: String,
    val title: String,
    val privateRoom: Boolean,
    val autoVideo: Boolean,
)
