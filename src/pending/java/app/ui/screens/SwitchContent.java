/*
 * Calls ScreenComponents.showStarCount with a stored int and boolean, the composer from invoke,
 * the stored flags with bit 0 set and a trailing stored int; both selector branches make the
 * identical call.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import i7.i0_2;
import y7.p;

public final class SwitchContent implements p {
    public final int $r8$classId;
    public final int f$0;
    public final boolean f$1;
    public final int f$2;
    public final int f$3;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.f$2;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.$r8$classId) {
            case 0:
                int i2 = this.f$0;
                ScreenComponents.showStarCount(i2, this.f$1, composer, RecomposeScopeImplKt.updateChangedFlags(1 | i), this.f$3);
                return i0_2.a;
            default:
                int i3 = this.f$0;
                ScreenComponents.showStarCount(i3, this.f$1, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.f$3);
                return i0_2.a;
        }
    }

    /**
     * Parameters map out of order: z8 goes to f$1, i to f$0, i2 (the flags) to f$2, i3 to f$3, and
     * i8 to the selector.
     */
    public SwitchContent(boolean z8, int i, int i2, int i3, int i8) {
        this.$r8$classId = i8;
        this.f$0 = i;
        this.f$1 = z8;
        this.f$2 = i2;
        this.f$3 = i3;
    }
}
