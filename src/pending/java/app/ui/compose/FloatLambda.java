/*
 * Keeps the arguments of UiKt.PulseRings and repeats that call on invoke using the given Composer.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatLambda implements Function2 {
    public final long color;
    public final Modifier modifier;
    public final float scale;
    public final int changed;
    /**
     * Passed to PulseRings as given, unlike changed, which gets bit 0 set and goes through
     * updateChangedFlags first.
     */
    public final int flags;

    public FloatLambda(float scale, Modifier modifier, long color, int changed, int flags) {
        this.scale = scale;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Number) changedValue).intValue();
        UiKt.PulseRings(this.scale, this.modifier, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
