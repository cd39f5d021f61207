/*
 * Lazily converts a stored dp value to pixels with the captured Density each time it is invoked,
 * and returns the result boxed as a Float.
 */
package app.ui.compose2;

import kotlin.jvm.functions.Function0;
import unit.Density;

public final class DensityFloatAction implements Function0 {
    public final int mode;
    public final Density density;
    public final float dp;

    public DensityFloatAction(Density density, float dp, int mode) {
        this.mode = mode;
        this.density = density;
        this.dp = dp;
    }

    @Override
    public final Object invoke() {
        // Both cases run the same toPx conversion, so mode does not change the result.
        switch (this.mode) {
            case 0:
                return Float.valueOf(this.density.toPx(this.dp));
            default:
                return Float.valueOf(this.density.toPx(this.dp));
        }
    }
}
