/*
 * Composable-lambda body that redraws an incoming-call view from the stored title, enabled state,
 * three click actions and modifier. Kind 0 calls incomingCallOverlay; any other kind calls the
 * chat screen's incomingCallBanner with the same arguments. The second argument is only checked to
 * be a non-null Integer, and its value is not used.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.screens.ChatScreenKt;

import common.Unit;

import modifier.Modifier;

import functions.ClickAction;
import functions.Function2;

public final class ChatTopBarContent implements Function2 {
    public final int kind;
    public final String title;
    public final boolean enabled;
    public final ClickAction onAction;
    public final ClickAction onDismiss;
    public final ClickAction onSecondary;
    public final Modifier modifier;
    /**
     * Changed-flags captured from the original call, reused each time this body is invoked again.
     */
    public final int flags;

    public ChatTopBarContent(String title, boolean enabled, ClickAction onAction, ClickAction onDismiss, ClickAction onSecondary, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.title = title;
        this.enabled = enabled;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.onSecondary = onSecondary;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Bit 0 is ORed into the saved flags before they are normalised by
                // updateChangedFlags, the form Compose restart lambdas use when re-running a
                // composable; the default branch does the same.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AppNavigationKt.incomingCallOverlay(this.title, this.enabled, this.onAction, this.onDismiss, this.onSecondary, this.modifier, composer, updateChangedFlags);
                break;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ChatScreenKt.incomingCallBanner(this.title, this.enabled, this.onAction, this.onDismiss, this.onSecondary, this.modifier, composer, updateChangedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
