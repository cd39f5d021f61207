/*
 * Re-invokes HandTableComponents.ActionBar with a HandTable, two booleans, five no-argument
 * callbacks and one single-argument callback, all stored at construction. It takes the
 * Composer-and-int arguments that a composition callback receives and returns Unit. Both branches
 * of the kind switch make the same ActionBar call, so kind does not change the outcome.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.ixverix.vicinity.data.HandTable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HandTableRecomposeLambda implements Function2 {
    public final HandTable table;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onPlay;
    public final Function0 onDiscard;
    public final Function0 onSort;
    public final Function0 onReset;
    public final Function0 onShow;
    public final Function1 onChange;
    public final int flags;
    public final int kind;

    /**
     * kind comes last in the parameter list but is assigned first; flags holds the changed bits
     * and is the only stored value altered before it is passed to ActionBar.
     */
    public HandTableRecomposeLambda(HandTable table, boolean enabled, boolean selected,
            Function0 onPlay, Function0 onDiscard, Function0 onSort,
            Function0 onReset, Function0 onShow,
            Function1 onChange, int flags, int k) {
        this.kind = k;
        this.table = table;
        this.enabled = enabled;
        this.selected = selected;
        this.onPlay = onPlay;
        this.onDiscard = onDiscard;
        this.onSort = onSort;
        this.onReset = onReset;
        this.onShow = onShow;
        this.onChange = onChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        int intParam2 = ((Integer) param2).intValue();
        switch (this.kind) {
            case 0:
                // Setting bit 1, the force bit in Compose's changed-flag convention, makes
                // ActionBar run its body rather than skip. updateChangedFlags adjusts the stored
                // bits, and the result goes in as the final argument after the Composer.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                HandTableComponents.ActionBar(this.table, this.enabled, this.selected, this.onPlay, this.onDiscard, this.onSort, this.onReset, this.onShow, this.onChange, composer, flags);
                break;
            default:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                HandTableComponents.ActionBar(this.table, this.enabled, this.selected, this.onPlay, this.onDiscard, this.onSort, this.onReset, this.onShow, this.onChange, composer, flags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
