/*
 * Stores two ints and a modifier and, on invoke, passes them to one of four calls picked by
 * variant: 0 draws PolishKt.skeletonBubbles, 1 UiKt.ActivityMeter, 2 ScreenComponents.StepDots,
 * and any other value calls k0.b_2.b. Both constructors fill the same three fields and differ only
 * in parameter order. The second invoke argument must be a non-null Integer; its value is never
 * read.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import app.ui.screens.ScreenComponents;

public final class RoutedContentInvoker implements y7.p {
    public final int variant;
    public final int primary;
    public final r1.r_2 modifier;
    public final int secondary;

    public RoutedContentInvoker(int primary, r1.r_2 modifier, int secondary, int variant) {
        this.variant = variant;
        this.primary = primary;
        this.modifier = modifier;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int variant = this.variant;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The variant picks which composable this instance renders.
        switch (variant) {
            // Variants 0 to 2 pass primary as the value, secondary with bit 0 set as the flags,
            // then the Composer and the modifier last.
            case 0:
                int updateChangedFlags = androidx.compose.runtime.s3_2.updateChangedFlags(this.secondary | 1);
                PolishKt.skeletonBubbles(this.primary, updateChangedFlags, composer, this.modifier);
                return i7.i0_2.a;
            case 1:
                int updateChangedFlags2 = androidx.compose.runtime.s3_2.updateChangedFlags(this.secondary | 1);
                UiKt.ActivityMeter(this.primary, updateChangedFlags2, composer, this.modifier);
                return i7.i0_2.a;
            case 2:
                int updateChangedFlags3 = androidx.compose.runtime.s3_2.updateChangedFlags(this.secondary | 1);
                ScreenComponents.StepDots(this.primary, updateChangedFlags3, composer, this.modifier);
                return i7.i0_2.a;
            // The roles swap here: primary is the mask that gets bit 0 and is passed first, while
            // secondary is passed unchanged second.
            default:
                k0.b_2.b(androidx.compose.runtime.s3_2.updateChangedFlags(this.primary | 1), this.secondary, composer, this.modifier);
                return i7.i0_2.a;
        }
    }

    /**
     * Same fields as the first constructor, with the modifier taken first instead of the int.
     */
    public RoutedContentInvoker(r1.r_2 modifier, int primary, int secondary, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.primary = primary;
        this.secondary = secondary;
    }
}
