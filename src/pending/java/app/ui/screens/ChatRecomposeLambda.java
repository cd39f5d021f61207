/*
 * Re-invokes ScreenComponents.ReactionChips with the map, the two callbacks and the modifier
 * captured at construction. It takes the Composer-and-int arguments of a composition callback and
 * returns Unit. Both branches of the kind switch make the same call.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Map;

public final class ChatRecomposeLambda implements Function2 {
    public final int kind;
    public final Map map;
    public final Function1 onAction;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final int flags;

    /**
     * The last int becomes kind, while flags holds the changed bits handed on to ReactionChips, so
     * passing the two ints in swapped order sends the wrong bits.
     */
    public ChatRecomposeLambda(Map map, Function1 onAction, Function1 onSelect, Modifier modifier, int flags, int arg) {
        this.kind = arg;
        this.map = map;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        int intParam2 = ((Integer) param2).intValue();
        switch (this.kind) {
            case 0: {
                // Setting bit 1, the force bit in Compose's changed-flag convention, makes
                // ReactionChips run its body instead of skipping; updateChangedFlags adjusts the
                // stored bits first.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ScreenComponents.ReactionChips(this.map, this.onAction, this.onSelect, this.modifier, composer, flags);
                break;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ScreenComponents.ReactionChips(this.map, this.onAction, this.onSelect, this.modifier, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
