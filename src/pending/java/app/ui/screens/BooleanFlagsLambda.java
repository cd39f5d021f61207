/*
 * Re-runs one of two GameTableScreenKt composables with three stored booleans. The variant, passed
 * last to the constructor, selects GoStone for 0 and GlowMark for any other value. Both branches
 * OR 1 into the stored flags and pass the result through updateChangedFlags. The Integer argument
 * is only cast.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BooleanFlagsLambda implements y7.p {
    public final int variant;
    public final boolean $flagOne;
    public final boolean $flagTwo;
    public final boolean $flagThree;
    public final int $flags;

    public BooleanFlagsLambda(boolean z, boolean z2, boolean z3, int i, int i2) {
        this.variant = i2;
        this.$flagOne = z;
        this.$flagTwo = z2;
        this.$flagThree = z3;
        this.$flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only an exact 0 selects GoStone. A variant of 1, or a negative one, falls to default and
        // draws GlowMark.
        switch (i) {
            case 0:
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                GameTableScreenKt.GoStone(this.$flagOne, this.$flagTwo, this.$flagThree, composer, iUpdateChangedFlags);
                return i7.i0_2.a;
            default:
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                GameTableScreenKt.GlowMark(this.$flagOne, this.$flagTwo, this.$flagThree, composer, iUpdateChangedFlags2);
                return i7.i0_2.a;
        }
    }
}
