/*
 * Captures a modifier, a count and two flag masks so that invoke can later re-run
 * PolishKt.skeletonList with them on the Composer passed as p1.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DelegatingComposable implements y7.p {
    public final r1.r_2 modifier;
    public final int count;
    public final int changed;
    public final int defaults;

    public DelegatingComposable(r1.r_2 modifier, int count, int changed, int defaults) {
        this.modifier = modifier;
        this.count = count;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // y7.p
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).getClass();
        // p2 is only type-checked as Integer; defaults passes through untouched, while changed
        // gets its low bit set, so 0 becomes 1.
        PolishKt.skeletonList(this.modifier, this.count, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return i7.i0_2.a;
    }
}
