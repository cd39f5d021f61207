/*
 * Stores the arguments of PartyShared.drawStageClock and repeats the call with the Composer
 * supplied to invoke. Both branches of the switch make the same call, so kind has no effect on
 * what is drawn.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimerLambda implements Function2 {
    public final int changed;
    public final Modifier modifier;
    public final long time;
    public final int step;
    public final long total;
    /**
     * Kept from the constructor; every value leads to the same drawStageClock call.
     */
    public final int kind;

    public TimerLambda(long time, int step, long total, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.time = time;
        this.step = step;
        this.total = total;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                // Arguments go in constructor order, time, step, total, then the modifier,
                // followed by the mask with bit 0 set.
                PartyShared.drawStageClock(this.time, this.step, this.total, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            default: {
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                PartyShared.drawStageClock(this.time, this.step, this.total, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
