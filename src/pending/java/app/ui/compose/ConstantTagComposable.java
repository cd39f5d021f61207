/*
 * Repeats a CelebrationKt.confettiBurst call from a Composer and changed-value pair, always with
 * the fixed value 90, ModifierCompanion.INSTANCE and the stored enabled flag. The passed changed
 * value is only unboxed; the stored flags, with the lowest bit set, go through updateChangedFlags.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s3_2;
import core.Unit;
import functions.Function2;
import ui.ModifierCompanion;

public final class ConstantTagComposable implements Function2 {
    public final boolean enabled;
    public final int changedFlags;

    public ConstantTagComposable(boolean enabled, int changedFlags) {
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        CelebrationKt.confettiBurst(90, s3_2.updateChangedFlags(this.changedFlags | 1), composer, ModifierCompanion.INSTANCE, this.enabled);
        return Unit.INSTANCE;
    }
}
