/*
 * Re-invokes ChatScreenKt.chatScreen with the view model, four callbacks and two int values stored
 * at construction, taking the Composer-and-int arguments of a composition callback. There is no
 * kind switch: every call goes to chatScreen.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.vicinity.ui.ChatViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PanelRecomposeLambda implements Function2 {
    public final ChatViewModel state;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final int flags;
    public final int extraFlags;

    public PanelRecomposeLambda(ChatViewModel state, Function0 onClick, Function0 onLongClick, Function0 onDismiss, Function0 onConfirm, int flags, int extraFlags) {
        this.state = state;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        int intParam2 = ((Integer) param2).intValue();
        // Only flags gets bit 1, the force bit, and passes through updateChangedFlags; extraFlags
        // reaches chatScreen unchanged as its last argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ChatScreenKt.chatScreen(this.state, this.onClick, this.onLongClick, this.onDismiss, this.onConfirm, composer, flags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
