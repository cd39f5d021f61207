/*
 * Re-invokes HandRail with a stored table, item list and callback whenever it is called with a
 * Composer, passing the saved flags with bit 0 set.
 */
package app.ui.screens;

import com.ixverix.vicinity.data.HandTable;
import java.util.List;

public final class HandTableList implements y7.p {
    /**
     * Both branches make the same call, so any variant produces the same output.
     */
    public final int variant;
    public final HandTable table;
    public final List items;
    public final int changed;
    public final y7.l_2 callback;

    public HandTableList(HandTable handTable, List list, y7.l_2 function1, int i, int i2) {
        this.variant = i2;
        this.table = handTable;
        this.items = list;
        this.callback = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                HandTableComposables.HandRail(this.table, this.items, this.callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
            default:
                HandTableComposables.HandRail(this.table, this.items, this.callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return i7.i0_2.a;
        }
    }
}
