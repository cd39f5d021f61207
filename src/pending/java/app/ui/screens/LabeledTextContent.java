/*
 * Calls ScreenComponents.VicinityField with a stored string, l_2 callback, modifier and two ints,
 * passing the composer from invoke and the stored flags with bit 0 set.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import i7.i0_2;
import r1.r_2;
import y7.l_2;
import y7.p;

public final class LabeledTextContent implements p {
    public final int f$0;
    public final String f$1;
    public final l_2 f$2;
    public final r_2 f$3;
    public final int f$4;
    public final int f$5;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        int i = this.f$0;
        ScreenComponents.VicinityField(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return i0_2.a;
    }

    /**
     * Constructor order is not field order: i3 is the flags word kept in f$0, while i and i2
     * become VicinityField's fourth and fifth arguments.
     */
    public LabeledTextContent(String str, l_2 function1, r_2 modifier, int i, int i2, int i3) {
        this.f$1 = str;
        this.f$2 = function1;
        this.f$3 = modifier;
        this.f$4 = i;
        this.f$5 = i2;
        this.f$0 = i3;
    }
}
