/*
 * Re-runs one of two picker composables with a stored selection callback and action. Variant 0
 * calls HandTableComposables.suitPicker, and any other value calls
 * ScreenComponents.rogueColorPicker. Both branches take the Composer from the first argument and
 * pass the stored flags with the lowest bit set.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ValueChangeLambda implements y7.p {
    public final int variant;
    public final y7.l_2 $onSelect;
    public final y7.a_2 $action;
    public final int $flags;

    public ValueChangeLambda(y7.l_2 function1, y7.a_2 clickAction, int i, int i2) {
        this.variant = i2;
        this.$onSelect = function1;
        this.$action = clickAction;
        this.$flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                // Both pickers take the action first and the selection callback second, the
                // reverse of the constructor's order.
                HandTableComposables.suitPicker(this.$action, this.$onSelect, composer, iUpdateChangedFlags);
                return i7.i0_2.a;
            default:
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                ScreenComponents.rogueColorPicker(this.$action, this.$onSelect, composer, iUpdateChangedFlags2);
                return i7.i0_2.a;
        }
    }
}
