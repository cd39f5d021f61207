/*
 * Holds a kind value, three boolean flags, a click action and changed flags, so that
 * GameBoards.drawBarChip can be called again as a function of a Composer and a changed value. The
 * changed value passed in is unboxed and discarded. The stored flags, with the lowest bit set, go
 * through updateChangedFlags before the draw call.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s3_2;
import core.Unit;
import functions.ClickAction;
import functions.Function2;

public final class FlaggedComposable implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final boolean selected;
    public final boolean checked;
    public final ClickAction content;
    public final int changedFlags;

    public FlaggedComposable(int kind, boolean enabled, boolean selected, boolean checked, ClickAction content, int changedFlags) {
        this.kind = kind;
        this.enabled = enabled;
        this.selected = selected;
        this.checked = checked;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Throws ClassCastException if the first argument is not a Composer. The unboxing below
        // throws if the second argument is not a Number.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int iUpdateChangedFlags = s3_2.updateChangedFlags(this.changedFlags | 1);
        GameBoards.drawBarChip(this.kind, this.enabled, this.selected, this.checked, this.content, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
