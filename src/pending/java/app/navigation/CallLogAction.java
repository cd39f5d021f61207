/*
 * Click handler that opens a call screen for the conversation held by a chat view model, with the
 * route chosen by a kind code. Each branch builds a route of the form call/, then the encoded
 * conversation id, a slash, the encoded display name, and a two-segment suffix, and passes it to
 * the navigation controller. Kinds 0 and 2 end the route with /0/0. Kind 1 and every other value
 * end it with /0/1.
 */
package app.navigation;

import app.closing.ResourceHelpers;
import app.vicinity.ui.ChatViewModel;

import nav.NavController;

import common.Unit;

import functions.ClickAction;

public final class CallLogAction implements ClickAction {
    public final ChatViewModel call;
    public final int kind;
    public final NavController host;

    public CallLogAction(NavController navController, ChatViewModel chatViewModel, int kind) {
        this.kind = kind;
        this.host = navController;
        this.call = chatViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ChatViewModel chatViewModel = this.call;
                // For example, kind 0 joins "call/", the encoded id, "/", the encoded name and
                // "/0/0" into one route string.
                String route = ResourceHelpers.concatParts("call/", AppNavigationKt.encodeRouteArg(chatViewModel.convoId), "/", AppNavigationKt.encodeRouteArg(chatViewModel.displayName), "/0/0");
                NavController.navigate(this.host, route);
                break;
            }
            case 1: {
                ChatViewModel chatViewModel = this.call;
                String route = ResourceHelpers.concatParts("call/", AppNavigationKt.encodeRouteArg(chatViewModel.convoId), "/", AppNavigationKt.encodeRouteArg(chatViewModel.displayName), "/0/1");
                NavController.navigate(this.host, route);
                break;
            }
            case 2: {
                ChatViewModel chatViewModel = this.call;
                String route = ResourceHelpers.concatParts("call/", AppNavigationKt.encodeRouteArg(chatViewModel.convoId), "/", AppNavigationKt.encodeRouteArg(chatViewModel.displayName), "/0/0");
                NavController.navigate(this.host, route);
                break;
            }
            // Any kind other than 0, 1 or 2 lands here and builds the same /0/1 route as kind 1.
            default: {
                ChatViewModel chatViewModel = this.call;
                String route = ResourceHelpers.concatParts("call/", AppNavigationKt.encodeRouteArg(chatViewModel.convoId), "/", AppNavigationKt.encodeRouteArg(chatViewModel.displayName), "/0/1");
                NavController.navigate(this.host, route);
                break;
            }
        }
        // The action yields no value, so the shared Unit instance is returned.
        return Unit.INSTANCE;
    }
}
