/*
 * Calls ChatScreenKt.chatIntro with two stored strings, a double and a modifier, using the
 * composer from invoke and the stored flags with bit 0 set.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import i7.i0_2;
import r1.r_2;
import y7.p;

public final class ValueSliderContent implements p {
    public final String f$0;
    public final double f$1;
    public final r_2 f$2;
    public final String f$3;
    public final int f$4;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // For stored flags 0, chatIntro receives updateChangedFlags(1).
        ChatScreenKt.chatIntro(this.f$0, this.f$1, this.f$2, this.f$3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.f$4 | 1));
        return i0_2.a;
    }

    public ValueSliderContent(String str, double d9, r_2 modifier, String str2, int i) {
        this.f$0 = str;
        this.f$1 = d9;
        this.f$2 = modifier;
        this.f$3 = str2;
        this.f$4 = i;
    }
}
