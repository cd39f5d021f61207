/*
 * Zero-argument action that hands its stored conversation item to a one-argument callback and
 * returns Unit.
 */
package app.ui.screens;

import com.ixverix.vicinity.data.ConversationItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConversationItemAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final ConversationItem item;

    public ConversationItemAction(Function1 function1, ConversationItem conversationItem, int i) {
        this.kind = i;
        this.callback = function1;
        this.item = conversationItem;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so kind changes nothing about the result; the
        // callback's own return value is discarded.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
