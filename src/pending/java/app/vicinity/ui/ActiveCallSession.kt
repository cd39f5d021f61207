/*
 * Bundles an active call's info with the view model driving it.
 */
package app.vicinity.ui

data class ActiveCallSession(
    val info: ActiveCallInfo,
    val viewModel: CallViewModel,
)
