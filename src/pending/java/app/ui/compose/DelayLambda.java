/*
 * Stores the arguments of PartyShared.drawSwatch and repeats that call on invoke with the supplied
 * Composer, returning Unit.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DelayLambda implements Function2 {
    public final long color;
    public final boolean enabled;
    public final Function0 action;
    public final Modifier modifier;
    public final int changed;

    public DelayLambda(long color, boolean enabled, Function0 action, Modifier modifier, int changed) {
        this.color = color;
        this.enabled = enabled;
        this.action = action;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Number) changedValue).intValue();
        // The stored changed mask, with bit 0 set and adjusted by updateChangedFlags, is what
        // drawSwatch receives; the changedValue argument is only unboxed.
        PartyShared.drawSwatch(this.color, this.enabled, this.action, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
