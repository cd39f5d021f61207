/*
 * Captures a text value, its change callback, a placeholder, a modifier and three flag ints. On
 * invoke it calls ScreenComponentsKt.InputField or InputRow with them through the given Composer
 * and returns i7.i0_2.a.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ConfigContent implements y7.p {
    // 0: InputField, otherwise: InputRow
    public final int $variant;
    public final String $value;
    public final y7.l_2 $onValueChange;
    public final String $placeholder;
    public final r1.r_2 $fieldModifier;
    public final int $$dirty;
    public final int $$dirty1;
    public final int $$dirty2;

    public ConfigContent(String value, y7.l_2 onValueChange, String placeholder, r1.r_2 fieldModifier, int dirty, int dirty1, int dirty2, int variant) {
        this.$variant = variant;
        this.$value = value;
        this.$onValueChange = onValueChange;
        this.$placeholder = placeholder;
        this.$fieldModifier = fieldModifier;
        this.$$dirty = dirty;
        this.$$dirty1 = dirty1;
        this.$$dirty2 = dirty2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // InputField takes its refreshed flags as the second int, so $$dirty1 gets bit 0
                // and updateChangedFlags, while $$dirty and $$dirty2 are passed as stored.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$dirty1 | 1);
                ScreenComponentsKt.InputField(this.$$dirty, updateChangedFlags, this.$$dirty2, composer, this.$value, this.$placeholder, this.$fieldModifier, this.$onValueChange);
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // InputRow takes the refreshed flags in third position instead, so here $$dirty2
                // is the one updated and the first two ints go through unchanged.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$dirty2 | 1);
                ScreenComponentsKt.InputRow(this.$$dirty, this.$$dirty1, updateChangedFlags, composer, this.$value, this.$placeholder, this.$fieldModifier, this.$onValueChange);
                break;
            }
        }
        return i7.i0_2.a;
    }
}
