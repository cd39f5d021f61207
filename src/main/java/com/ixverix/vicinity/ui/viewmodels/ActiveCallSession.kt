package com.ixverix.vicinity.ui.viewmodels

/**
 * Live call session — the call's [ActiveCallInfo] plus its
 * [CallViewModel], exposed through [ActiveCall.session].
 */
data class ActiveCallSession(
    val info: ActiveCallInfo,
    val viewModel: CallViewModel,
)
