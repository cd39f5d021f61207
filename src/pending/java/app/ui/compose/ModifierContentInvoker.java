/*
 * Captures a modifier, a fill fraction, a filled flag and a changed mask and replays them into
 * ProgressRings.drawRingFill with the Composer handed to invoke. The second invoke argument only
 * has to be a non-null Integer; the flags are always rebuilt from the stored mask with bit 0 set.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import app.ui.progress.ProgressRings;

public final class ModifierContentInvoker implements y7.p {
    public final r1.r_2 modifier;
    public final float fraction;
    public final boolean filled;
    public final int changed;

    public ModifierContentInvoker(r1.r_2 modifier, float fraction, boolean filled, int changed) {
        this.modifier = modifier;
        this.fraction = fraction;
        this.filled = filled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // For example, a stored mask of 0 reaches updateChangedFlags as 1.
        int updateChangedFlags = androidx.compose.runtime.s3_2.updateChangedFlags(this.changed | 1);
        ProgressRings.drawRingFill(this.modifier, this.fraction, this.filled, composer, updateChangedFlags);
        return i7.i0_2.a;
    }
}
