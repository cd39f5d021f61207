/*
 * Turns an accepted incoming-call alert into navigation: it clears the pending call from the inbox
 * view model, then opens the call route built from the alert's conversation id and title. The
 * constructor's argument order sets the kind, and kind 1 also allows calls from that conversation
 * in the profile store before it dismisses the call.
 */
package app.navigation

import container.AppContainer
import navkit.NavController
import app.vicinity.ui.IncomingCallAlert
import app.vicinity.ui.InboxViewModel

/** Accepts a pending call: dismisses it and opens the call route. Kind 1 first allows calls from the peer. */
class CallRouteAction private constructor(
    val kind: Int,
    val helper: InboxViewModel,
    val navigator: NavController,
    val callInfo: IncomingCallAlert,
) : () -> Unit {

    /**
     * Putting the alert first selects kind 1; the helper-first constructor below selects kind 0.
     */
    constructor(callInfo: IncomingCallAlert, helper: InboxViewModel, navigator: NavController) :
        this(1, helper, navigator, callInfo)

    constructor(helper: InboxViewModel, navigator: NavController, callInfo: IncomingCallAlert) :
        this(0, helper, navigator, callInfo)

    override fun invoke() {
        when (kind) {
            0 -> {
                helper.dismissPendingCall()
                val route = "call/" + encodeRouteArg(callInfo.convoId) + "/" + encodeRouteArg(callInfo.title) + "/0/0"
                navigator.navigate(route)
            }
            else -> {
                // This runs before dismissal and navigation, so the permission is stored before
                // the call route opens.
                AppContainer.profileStore.allowCalls(callInfo.convoId)
                helper.dismissPendingCall()
                val route = "call/" + encodeRouteArg(callInfo.convoId) + "/" + encodeRouteArg(callInfo.title) + "/0/0"
                navigator.navigate(route)
            }
        }
    }
}
