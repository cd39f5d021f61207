/*
 * Function2 that calls one of two functions with the captured enabled flag, onBack callback and
 * changed bits: kind 0 calls a0_2.e, and any other kind calls a.a_2.i. The Composer arrives as the
 * first argument, and Unit is returned.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import f8.a0_2;

import i7.Unit;

import y7.Function2;

public final class ContentUpdater implements Function2 {

    public final int kind;

    public final boolean enabled;

    public final Function2 onBack;

    public final int changed;

    public ContentUpdater(boolean enabled, Function2 onBack, int changed, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object value, Object flags) {
        int i = this.kind;
        Composer composer = (Composer) value;
        ((Number) flags).intValue();
        switch (i) {
            case 0:
                // The low bit of changed is set, and the result goes through updateChangedFlags
                // before the call; the flags argument is read but has no effect.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                a0_2.e(this.enabled, this.onBack, composer, updatedFlags);
                break;
            default:
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                a.a_2.i(this.enabled, this.onBack, composer, updatedFlags2);
                break;
        }
        return Unit.a;
    }
}
