/*
 * Item body for a lazy list of conversations. Given an item scope, an index, a Composer and
 * changed bits, it fetches the ConversationItem at that index and emits a row for it with a
 * remembered click action. kind 0 shows ScreenComponents.MarketConversationRow with
 * ConversationItemAction case 0; any other kind shows ScreenComponents.ConversationRow with case
 * 1. Both branches share the list and the onItemClick callback captured at construction.
 */
package app.ui.screens;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import com.ixverix.vicinity.data.ConversationItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import java.util.ArrayList;

public final class LazyItemsLambda implements Function4 {
    public final ArrayList conversations;
    public final Function1 onItemClick;
    public final int kind;

    public LazyItemsLambda(ArrayList conversations, Function1 onItemClick, int arg) {
        this.conversations = conversations;
        this.onItemClick = onItemClick;
        this.kind = arg;
    }

    @Override
    public final Object invoke(Object param1, Object param2, Object param3, Object param4) {
        LazyItemScope scope = (LazyItemScope) param1;
        int index = ((Number) param2).intValue();
        Composer composer = (Composer) param3;
        int changed = ((Number) param4).intValue();
        int dirty;
        switch (this.kind) {
            case 0:
                // When the caller left bits 2 and 4 both clear, the scope is compared here, with 4
                // meaning changed and 2 meaning unchanged; bits 16 and 32 play the same role for
                // the index just below.
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.changed(scope) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                // Skipping is allowed only when dirty masked with 147 equals 146. For example,
                // changed 146 keeps both bit groups as given, so dirty is 146 and the item may
                // skip; changed 0 with an unchanged scope and index gives dirty 18, which masks to
                // 18, so the body runs.
                if (!composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    // ArrayList.get throws IndexOutOfBoundsException for an index outside the
                    // list, so the list must still hold every index the lazy list asks for.
                    ConversationItem conversation = (ConversationItem) this.conversations.get(index);
                    // startReplaceGroup and endReplaceGroup must stay paired around the remembered
                    // action and the row call, each branch using its own group key.
                    composer.startReplaceGroup(-710096375);
                    // The action is rebuilt when the callback or the conversation differs from the
                    // last pass, or when the slot is still empty on first composition; otherwise
                    // the stored Function0 is reused.
                    boolean invalid = composer.changed(this.onItemClick) | composer.changed(conversation);
                    Object onClick = composer.rememberedValue();
                    if (invalid || onClick == Composer.Companion.getEmpty()) {
                        onClick = new ConversationItemAction(this.onItemClick, conversation, 0);
                        composer.updateRememberedValue(onClick);
                    }
                    ScreenComponents.MarketConversationRow(conversation, (Function0) onClick, null, composer, 0);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            default:
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.changed(scope) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if (!composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    // This branch follows the same steps as case 0, with its own group key,
                    // ConversationItemAction case 1 and ConversationRow.
                    ConversationItem conversation2 = (ConversationItem) this.conversations.get(index);
                    composer.startReplaceGroup(-942503892);
                    boolean invalid2 = composer.changed(this.onItemClick) | composer.changed(conversation2);
                    Object onClick2 = composer.rememberedValue();
                    if (invalid2 || onClick2 == Composer.Companion.getEmpty()) {
                        onClick2 = new ConversationItemAction(this.onItemClick, conversation2, 1);
                        composer.updateRememberedValue(onClick2);
                    }
                    ScreenComponents.ConversationRow(conversation2, (Function0) onClick2, null, composer, 0);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
