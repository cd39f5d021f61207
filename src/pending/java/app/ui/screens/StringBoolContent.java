/*
 * Captures a title, two booleans, a click callback and change flags. On invoke it calls
 * ActionButtonKt.ActionButton with them in that order through the given Composer and returns
 * i7.i0_2.a.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StringBoolContent implements y7.p {
    public final String $title;
    public final boolean $loading;
    public final boolean $myTurn;
    public final y7.a_2 $onClick;
    public final int $changed;

    public StringBoolContent(String title, boolean loading, boolean myTurn, y7.a_2 onClick, int changed) {
        this.$title = title;
        this.$loading = loading;
        this.$myTurn = myTurn;
        this.$onClick = onClick;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the captured flags before updateChangedFlags, which marks the call as a
        // forced recomposition; these flags are passed instead of the int given to invoke.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        ActionButtonKt.ActionButton(this.$title, this.$loading, this.$myTurn, this.$onClick, composer, updateChangedFlags);
        return i7.i0_2.a;
    }
}
